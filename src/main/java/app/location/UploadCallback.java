/*
 * Bridges an upload result to UploadIntentService. On success it enqueues work carrying the
 * external id and action given at construction, and on error it does nothing.
 */
package app.location;

import android.content.Intent;

import app.driver.ResultCallback;

import com.braratro.ondemandonduty.service.LocationReceiverService;
import com.braratro.ondemandonduty.service.fileupload.UploadIntentService;

public class UploadCallback implements ResultCallback<String> {
    public final LocationReceiverService locationService;
    public final String externalId;
    public final String action;

    public UploadCallback(LocationReceiverService __locationService, String __externalId, String __action){
        this.locationService=__locationService;
        this.externalId=__externalId;
        this.action=__action;
    }
    @Override
    public void onResult(String path) {
        Intent intent = new Intent(locationService, UploadIntentService.class);
        intent.putExtra("external_id", this.externalId);
        intent.putExtra("action", this.action);
        UploadIntentService.enqueueWork(this.locationService, intent);
    }
    @Override
    public void onError(Exception exception) {
        // Errors are ignored
    }

}
