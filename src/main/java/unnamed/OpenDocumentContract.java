/*
 * Activity result contract that lets the user pick an existing document to open (the MIME types
 * are given when the launcher starts it); kind tells the screens' uses apart.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

public final class OpenDocumentContract extends ActivityResultContracts.OpenDocument {
    public final byte kind;

    public OpenDocumentContract(byte kind) {
        this.kind = kind;
    }
}
