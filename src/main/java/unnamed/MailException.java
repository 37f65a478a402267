/*
 * Checked mail exception whose getCause reports only the ioCause field, which is null until
 * assigned.
 */
package unnamed;

import java.io.IOException;

public class MailException extends Exception {
   public IOException ioCause;

   public MailException(String message) {
      super(message);
   }

   @Override
   public final Throwable getCause() {
      return this.ioCause;
   }
}
