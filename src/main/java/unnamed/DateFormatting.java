/*
 * BouncyCastle's OpenPGP API date formatter (UTC, used in signature-chain descriptions).
 */
package unnamed;

import java.util.Date;
import org.bouncycastle.openpgp.api.util.UTCUtil;

public final class DateFormatting {
    private DateFormatting() {
    }

    public static String format(Date date) {
        return UTCUtil.format(date);
    }
}
