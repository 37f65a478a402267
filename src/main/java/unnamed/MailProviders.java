/*
 * Works out the IMAP and SMTP settings for an email address by looking up the domain part of the
 * address. The static block fills a domain-to-preset map and two domain sets once, before any
 * method runs. resolveAccount and appPasswordUrl both start from normalizeDomain, so one rule
 * decides the domain everywhere. There are three outcomes: a fixed setup for the personalDomains,
 * a stored preset, or host names guessed from the domain. sanitizePassword uses the same domain
 * test to decide whether to change a password.
 */
package unnamed;

import com.raldevex.mailctrl.mail.ServerConfig;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * No instances are needed; every member is static, and all lookups read maps and sets that are
 * never changed after the static block.
 */
public abstract class MailProviders {
    public static final Security sslMode = Security.SSL;
    public static final Security startTlsMode = Security.STARTTLS;
    /**
     * Keyed by lower-cased domain; several domains of one provider point at the same
     * ProviderPreset.
     */
    public static final xu1 providers;
    /**
     * Checked before providers in resolveAccount, so a domain here never reaches the preset
     * lookup.
     */
    public static final Set personalDomains;
    public static final Set googleDomains;

    /**
     * The known-preset branch always uses IMAP port 993, because a preset carries no IMAP port of
     * its own. If normalizeDomain gives "example.org" and that domain has no preset, the result is
     * imap.example.org:993 and smtp.example.org:465, both SSL. An empty domain gives empty host
     * strings rather than "imap." or "smtp.".
     */
    public static AccountPreset resolveAccount(String input) {
        String email = StringsKt.trim(input).toString();
        String domain = normalizeDomain(email);
        // This branch uses empty hosts, ports 1143 and 1025 and SecurityMode.NONE for both
        // servers, whatever the address is.
        if (personalDomains.contains(domain)) {
            return new AccountPreset(new ServerConfig("", 1143, Security.NONE, email), new ServerConfig("", 1025, Security.NONE, email), false, true, true, true);
        }
        ProviderPreset preset = (ProviderPreset) providers.get(domain);
        return preset != null ? new AccountPreset(new ServerConfig(preset.imapHost, 993, preset.imapSecurity, email), new ServerConfig(preset.smtpHost, preset.smtpPort, preset.smtpSecurity, email), preset.passwordLogin, 24) : new AccountPreset(new ServerConfig(domain.length() == 0 ? "" : "imap.".concat(domain), 993, sslMode, email), new ServerConfig(domain.length() == 0 ? "" : "smtp.".concat(domain), 465, sslMode, email), true, 56);
    }

    /**
     * Covers only the Google, Yahoo and Apple domain groups that are also in providers. Every
     * other domain, including other preset domains, returns null, so callers must handle null.
     */
    public static String appPasswordUrl(String email) {
        switch (normalizeDomain(email)) {
            case "gmail.com":
            case "googlemail.com":
                return "https://myaccount.google.com/apppasswords";
            case "yahoo.com":
            case "yahoo.co.uk":
            case "yahoo.fr":
            case "yahoo.de":
            case "ymail.com":
            case "rocketmail.com":
                return "https://login.yahoo.com/account/security/app-passwords";
            case "icloud.com":
            case "me.com":
            case "mac.com":
                return "https://account.apple.com/account/manage";
            default:
                return null;
        }
    }

    // Google app passwords are shown in groups; only for those domains the separators are dropped.
    public static String sanitizePassword(String email, String password) {
        // For other domains the password comes back unchanged, even when it is null. A null
        // password for a Google domain throws on password.length().
        if (googleDomains.contains(normalizeDomain(email))) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < password.length(); i++) {
                char charAt = password.charAt(i);
                // Every character for which zu.N returns true is dropped, and all others are kept
                // in order.
                if (!zu.N(charAt)) {
                    builder.append(charAt);
                }
            }
            return builder.toString();
        }
        return password;
    }

    static {
        // sslMode and startTlsMode are declared above this block, so they are already set when the
        // presets are built here. providers, personalDomains and googleDomains are assigned at the
        // end, so they are not usable until the block finishes.
        xu1 builder = new xu1();
        // The last flag is false only for this preset. resolveAccount passes it on as the
        // password-login flag.
        ProviderPreset gmailPreset = new ProviderPreset("imap.gmail.com", sslMode, "smtp.gmail.com", 465, sslMode, false);
        builder.put("gmail.com", gmailPreset);
        builder.put("googlemail.com", gmailPreset);
        ProviderPreset yahooPreset = new ProviderPreset("imap.mail.yahoo.com", sslMode, "smtp.mail.yahoo.com", 465, sslMode, true);
        Iterator yahooDomains = lv.a0(new String[]{"yahoo.com", "yahoo.co.uk", "yahoo.fr", "yahoo.de", "ymail.com", "rocketmail.com"}).iterator();
        while (yahooDomains.hasNext()) {
            builder.put((String) yahooDomains.next(), yahooPreset);
        }
        ProviderPreset applePreset = new ProviderPreset("imap.mail.me.com", sslMode, "smtp.mail.me.com", 587, startTlsMode, true);
        Iterator appleDomains = lv.a0(new String[]{"icloud.com", "me.com", "mac.com"}).iterator();
        while (appleDomains.hasNext()) {
            builder.put((String) appleDomains.next(), applePreset);
        }
        ProviderPreset fastmailPreset = new ProviderPreset("imap.fastmail.com", sslMode, "smtp.fastmail.com", 465, sslMode, true);
        Iterator fastmailDomains = lv.a0(new String[]{"fastmail.com", "fastmail.fm"}).iterator();
        while (fastmailDomains.hasNext()) {
            builder.put((String) fastmailDomains.next(), fastmailPreset);
        }
        // Both posteo domains get separate but identical presets, so their settings match while
        // the objects differ.
        builder.put("posteo.de", new ProviderPreset("posteo.de", sslMode, "posteo.de", 465, sslMode, true));
        builder.put("posteo.net", new ProviderPreset("posteo.de", sslMode, "posteo.de", 465, sslMode, true));
        builder.put("mailbox.org", new ProviderPreset("imap.mailbox.org", sslMode, "smtp.mailbox.org", 465, sslMode, true));
        ProviderPreset gmxNetPreset = new ProviderPreset("imap.gmx.net", sslMode, "mail.gmx.net", 465, sslMode, true);
        Iterator gmxNetDomains = lv.a0(new String[]{"gmx.net", "gmx.de", "gmx.at", "gmx.ch"}).iterator();
        while (gmxNetDomains.hasNext()) {
            builder.put((String) gmxNetDomains.next(), gmxNetPreset);
        }
        Iterator gmxComDomains = lv.a0(new String[]{"gmx.com", "gmx.co.uk", "gmx.fr", "gmx.us"}).iterator();
        while (gmxComDomains.hasNext()) {
            // A new preset is built on each pass, unlike the GMX .net group, which shares one
            // instance. The values are the same for all four domains.
            builder.put((String) gmxComDomains.next(), new ProviderPreset("imap.gmx.com", sslMode, "mail.gmx.com", 465, sslMode, true));
        }
        // Across every entry, SMTP port 587 goes with STARTTLS and port 465 with SSL.
        builder.put("web.de", new ProviderPreset("imap.web.de", sslMode, "smtp.web.de", 587, startTlsMode, true));
        builder.put("zoho.com", new ProviderPreset("imap.zoho.com", sslMode, "smtp.zoho.com", 465, sslMode, true));
        builder.put("disroot.org", new ProviderPreset("disroot.org", sslMode, "disroot.org", 465, sslMode, true));
        builder.put("riseup.net", new ProviderPreset("mail.riseup.net", sslMode, "mail.riseup.net", 465, sslMode, true));
        builder.put("telenet.be", new ProviderPreset("imap.telenet.be", sslMode, "smtp.telenet.be", 587, startTlsMode, true));
        builder.put("skynet.be", new ProviderPreset("imap.proximus.be", sslMode, "relay.proximus.be", 587, startTlsMode, true));
        builder.put("proximus.be", new ProviderPreset("imap.proximus.be", sslMode, "relay.proximus.be", 587, startTlsMode, true));
        providers = builder.b();
        personalDomains = fj.M0(new String[]{"proton.me", "protonmail.com", "protonmail.ch", "pm.me"});
        googleDomains = fj.M0(new String[]{"gmail.com", "googlemail.com"});
    }

    /**
     * Lower-casing uses Locale.ROOT, so the key does not depend on the device locale and matches
     * the lower-case literals in the map and sets.
     */
    public static String normalizeDomain(String email) {
        return StringsKt.trim(StringsKt.substringAfterLast(email, '@', "")).toString().toLowerCase(Locale.ROOT);
    }
}
