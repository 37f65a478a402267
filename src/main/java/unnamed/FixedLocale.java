/*
 * The English locale BouncyCastle's ASN.1 time types format dates with.
 */
package unnamed;

import org.bouncycastle.asn1.LocaleUtil;

import java.util.Locale;

public final class FixedLocale {
    private FixedLocale() {
    }

    public static final Locale locale = LocaleUtil.EN_Locale;
}
