/*
 * Activates the newly fetched remote config once the fetch started by activateConfig succeeds. A
 * failed fetch activates nothing, so the current values stay in place.
 */
package app.firebase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ActivateResultListener implements OnCompleteListener {

    public final RemoteConfigManager manager;

    public ActivateResultListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task result) {
        if (result.isSuccessful()) {
            manager.remoteConfig.activate();
        }
    }
}
