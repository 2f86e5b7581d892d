/*
 * Reacts to a broadcast by checking NetworkStatus: status 0 opens the data roaming settings
 * screen, status 2 queues an UploadIntentService job with action ALL and an empty external_id, and
 * any other status does nothing.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braratro.ondemandonduty.service.fileupload.UploadIntentService;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkStatus.getConnectivityStatus(context) == 0) {
            Intent intent2 = new Intent();
            // NEW_TASK is needed because a receiver's context is not an Activity.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setAction("android.settings.DATA_ROAMING_SETTINGS");
            context.startActivity(intent2);
        } else if (NetworkStatus.getConnectivityStatus(context) == 2) {
            Intent intent3 = new Intent(context, UploadIntentService.class);
            intent3.putExtra("external_id", "");
            intent3.putExtra("action", "ALL");
            UploadIntentService.enqueueWork(context, intent3);
        }
    }

}
