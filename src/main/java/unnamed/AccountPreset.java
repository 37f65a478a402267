/*
 * What MailProviders works out for an address: the IMAP and SMTP settings to start from, whether
 * the account password works for sign-in (false: the provider wants an app password), whether the
 * servers run on this device (a local bridge, so the user types its host), whether the server
 * settings must be shown open for editing, and whether the settings come from a known provider
 * rather than guessed host names.
 */
package unnamed;

import com.raldevex.mailctrl.mail.ServerConfig;

public final class AccountPreset {
    public final ServerConfig imap;
    public final ServerConfig smtp;
    public final boolean passwordLogin;
    public final boolean localBridge;
    public final boolean showServers;
    public final boolean known;

    public AccountPreset(ServerConfig imap, ServerConfig smtp, boolean passwordLogin, boolean localBridge,
            boolean showServers, boolean known) {
        this.imap = imap;
        this.smtp = smtp;
        this.passwordLogin = passwordLogin;
        this.localBridge = localBridge;
        this.showServers = showServers;
        this.known = known;
    }

    /**
     * With Kotlin's default mask: bit 3 leaves localBridge, bit 4 showServers and bit 5 known at
     * their default false; a known flag not left to its default is true (a provider preset).
     */
    public AccountPreset(ServerConfig imap, ServerConfig smtp, boolean passwordLogin, int mask) {
        this(imap, smtp, passwordLogin, false, false, (mask & (1 << 5)) == 0);
    }
}
