/*
 * The app's activity-scoped view model: it lives across configuration changes and reaches the
 * app component (MailCtrlApp's container) through its Application.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
