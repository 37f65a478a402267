/*
 * Makes the notifier's secret: a random token kept in the private "notify_secret" preferences
 * (made on first use). Notifications put it into the intents that open a message, so the
 * activity can tell those intents from ones other apps send.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public final class NotifierLambda implements Factory {
    public final byte kind;
    public MailNotifier owner;

    public NotifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SharedPreferences prefs = owner.app.getSharedPreferences("notify_secret", 0);
        synchronized (NotifierLambda.class) {
            String secret = prefs.getString("secret", null);
            if (secret == null) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                secret = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
                prefs.edit().putString("secret", secret).commit();
            }
            return secret;
        }
    }
}
