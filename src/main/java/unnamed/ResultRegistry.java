/*
 * The activity's result registry as ComponentActivity makes it: launching a contract's request
 * answers synchronously when the contract can, asks for permissions, starts an intent sender, or
 * starts the activity for a result. The maps set in the constructor are the registry's bookkeeping
 * as the first commit lays it out (request codes and keys both ways, lifecycle containers,
 * launched keys, callbacks, parsed and pending results); ActivityResultRegistry keeps its working
 * copies of them itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * onLaunch is the only override; ActivityResultRegistry assigns the request code for each launched
 * key and later routes the answer to that key's callback by the same code.
 */
public final class ResultRegistry extends ActivityResultRegistry {
    /**
     * Must be set before the first launch: onLaunch uses it both as the context the contract
     * builds its intent from and as the activity that starts the request.
     */
    public BaseActivity activity;
    public LinkedHashMap requestCodeToKey;
    public LinkedHashMap keyToRequestCode;
    public LinkedHashMap keyToLifecycleContainers;
    public ArrayList launchedKeys;
    public LinkedHashMap keyToCallback;
    public LinkedHashMap parsedPendingResults;
    public Bundle pendingResults;

    @Override
    public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
        Activity activity = this.activity;
        // A non-null synchronous result means the contract can answer without starting anything,
        // so no intent is built.
        ActivityResultContract.SynchronousResult<O> synchronousResult = contract.getSynchronousResult(activity, input);
        if (synchronousResult != null) {
            // Posting to the main looper delivers the value after launch returns, instead of
            // calling the caller's callback from inside launch.
            new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, synchronousResult.getValue()));
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        Bundle optionsBundle = null;
        // Gives the extras the activity's class loader when they have none, so Parcelables of the
        // app's own classes in them can be unparceled.
        if (intent.getExtras() != null && intent.getExtras().getClassLoader() == null) {
            intent.setExtrasClassLoader(activity.getClassLoader());
        }
        // An options bundle carried inside the intent takes precedence over the options argument,
        // and it is removed so it does not reach the started activity as an extra.
        if (intent.hasExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE)) {
            optionsBundle = intent.getBundleExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE);
            intent.removeExtra(ActivityResultContracts.StartActivityForResult.EXTRA_ACTIVITY_OPTIONS_BUNDLE);
        } else if (options != null) {
            optionsBundle = options.toBundle();
        }
        if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS);
            // A missing permissions array becomes an empty one; the answer comes back through
            // onRequestPermissionsResult under this request code.
            ActivityCompat.requestPermissions(activity, permissions != null ? permissions : new String[0], requestCode);
        } else if (ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST.equals(intent.getAction())) {
            IntentSenderRequest request = intent.getParcelableExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST, IntentSenderRequest.class);
            try {
                // The fill-in intent, flag mask and flag values come from the request; the extra
                // flags are 0.
                ActivityCompat.startIntentSenderForResult(activity, request.getIntentSender(), requestCode,
                        request.getFillInIntent(), request.getFlagsMask(), request.getFlagsValues(), 0, optionsBundle);
            } catch (IntentSender.SendIntentException e) {
                // A send failure becomes a RESULT_CANCELED answer carrying the exception under
                // EXTRA_SEND_INTENT_EXCEPTION, posted like the synchronous case, so the callback
                // sees it instead of launch throwing.
                new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, Activity.RESULT_CANCELED,
                        new Intent().setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                                .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION, e)));
            }
        } else {
            // Any other intent is an ordinary activity start; its result comes back through
            // onActivityResult with this request code.
            ActivityCompat.startActivityForResult(activity, intent, requestCode, optionsBundle);
        }
    }
}
