/*
 * Activity result contract that lets the user pick where to create a document; the MIME type of
 * the new document is set through the mimeType field before the launcher starts it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

public final class CreateDocumentContract extends ActivityResultContracts.CreateDocument {
    public String mimeType = "*/*";

    public CreateDocumentContract() {
        super("*/*");
    }

    @Override
    public Intent createIntent(Context context, String input) {
        return super.createIntent(context, input).setType(mimeType);
    }
}
