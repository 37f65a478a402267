/*
 * One-argument functions of the settings backup, chosen by kind: kind 28 sets up the backup's JSON
 * codec (unknown keys are ignored, so a backup written by a newer version still decodes far enough
 * for its format number to be checked; the text is indented for people to read), kind 29 turns a
 * backed-up identity into an account identity, cleaned like the account's own texts (names
 * without control characters, trimmed and capped at 200 characters, signatures capped at 4000).
 */
package unnamed;

import com.raldevex.mailctrl.data.accounts.Identity;
import com.raldevex.mailctrl.data.settings.BackupIdentity;
import com.raldevex.mailctrl.data.settings.SettingsBackup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

public final class IdFunction implements Function1 {
    public final byte kind;

    public IdFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 28: {
                JsonBuilder builder = (JsonBuilder) value;
                builder.setIgnoreUnknownKeys(true);
                builder.setPrettyPrint(true);
                return Unit.INSTANCE;
            }
            default: {
                BackupIdentity identity = (BackupIdentity) value;
                return new Identity(StringUtils.trim(identity.email).toString(),
                        SettingsBackup.sanitizeText(SettingsBackup.INSTANCE, identity.name),
                        StringUtils.truncate(4000, identity.signature));
            }
        }
    }
}
