/*
 * Handles the reply to the upload of one queued offline item through the shared OfflineManager. On
 * a reply it logs the request and response, may broadcast an order refresh, and then acts on the
 * HTTP status: a 2xx reply deletes the item from the offline table and calls notifySyncFinished,
 * and any other status clears the offline-upload preference and reports an error. A transport
 * failure also clears that preference, logs the throwable and reports it, and leaves the item
 * stored.
 */
package app.driver;

import com.google.gson.Gson;
import io.reactivex.observers.DisposableSingleObserver;
import timber.log.Timber;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;

import app.common.DateUtils;

import retrofit2.Response;

@Instrumented
public class OfflineSyncObserver extends DisposableSingleObserver {

    public final OfflineManager offlineManager;
    public final OfflineItem offlineItem;

    public OfflineSyncObserver(OfflineManager offlineManager, OfflineItem offlineItem) {
        this.offlineManager = offlineManager;
        this.offlineItem = offlineItem;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast assumes the Single emits a Retrofit Response whose body is a String; the body
        // is serialised with Gson only for the network log.
        Response stringResponse = (Response<String>) t;
        // A failure while logging or broadcasting only clears the upload-state flag; the status
        // handling below still runs.
        try {
            offlineManager.logNetwork("Offline", 1, offlineItem.getExternalId(),  DateUtils.toMap(offlineItem.getRequest()), GsonInstrumentation.toJson(new Gson(), stringResponse.body()));
            // Only items with API code 9 broadcast an order refresh, and only if logging above did
            // not throw.
            if(offlineItem.getApiName() == 9){
             OfflineManager.broadcastRefreshOrders(offlineManager);
            }
        } catch (Exception exception) {
            offlineManager.prefs.setOfflineUploadState(false);
        }

        // For example, 204 deletes the item, while 404 and 503 both reach the two error branches,
        // which do the same thing and leave the row in the table.
        if (stringResponse.code() >= 200 && stringResponse.code() < 300) {
            // The row is deleted by its local id, not by the external id used in the log.
            offlineManager.offlineRepository.offlineItemDao.deleteById(this.offlineItem.getId());
            String message = " Storing offline message deleted offlineItemId" + this.offlineItem.getId();
            Timber.i(message, new Object[0]);
            this.offlineManager.notifySyncFinished();
        } else if (stringResponse.code() >= 400 && stringResponse.code() < 500) {
            this.offlineManager.prefs.setOfflineUploadState(false);
            this.offlineManager.reportError("UPDATE OFFLINE STATUS " + offlineItem.getApiName() + " API", new Exception(stringResponse.message()));
        } else {
            this.offlineManager.prefs.setOfflineUploadState(false);
            this.offlineManager.reportError("UPDATE OFFLINE STATUS " + offlineItem.getApiName() + " API", new Exception(stringResponse.message()));
        }
    }

    @Override
    public void onError(Throwable th) {
        // A transport error never reaches the delete, so the item stays queued.
        this.offlineManager.prefs.setOfflineUploadState(false);
        offlineManager.logNetwork("Offline", 1, offlineItem.getExternalId(), DateUtils.toMap(offlineItem.getRequest()), GsonInstrumentation.toJson(new Gson(), th));
        this.offlineManager.reportError("UPDATE OFFLINE STATUS " + offlineItem.getApiName() + " API", th);
        Timber.e("Exception " + th, new Object[0]);
    }
}
