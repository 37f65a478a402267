/*
 * The known server settings of one mail provider: IMAP host and security (the IMAP port is always
 * 993), SMTP host, port and security, and whether the provider accepts the account password for
 * IMAP/SMTP sign-in (false: an app password is needed).
 */
package unnamed;

public final class ProviderPreset {
    public final String imapHost;
    public final Security imapSecurity;
    public final String smtpHost;
    public final int smtpPort;
    public final Security smtpSecurity;
    public final boolean passwordLogin;

    public ProviderPreset(String imapHost, Security imapSecurity, String smtpHost, int smtpPort, Security smtpSecurity,
            boolean passwordLogin) {
        this.imapHost = imapHost;
        this.imapSecurity = imapSecurity;
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.smtpSecurity = smtpSecurity;
        this.passwordLogin = passwordLogin;
    }
}
