package app.firebase;

import tasks.ResultHandler;
import tasks.TaskResult;

public final class ActivateResultListener implements ResultHandler {

    public final RemoteConfigManager manager;

    public ActivateResultListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete(TaskResult result) {
        // Only a successful task notifies the config; a failed activation is dropped without
        // logging.
        if (result.isSuccessful()) {
            manager.remoteConfig.onActivated();
        }
    }
}
