/*
 * A message being sent: a MimeMessage whose header update (Date, Message-ID, MIME headers) can be
 * run on its own before the message is written out, for example to sign or copy the exact bytes.
 */
package unnamed

import javax.mail.Session
import javax.mail.internet.MimeMessage

open class OutgoingMimeMessage(session: Session?) : MimeMessage(session) {
    public override fun updateHeaders() {
        super.updateHeaders()
    }
}
