/*
 * After a camera animation finishes, shifts the camera by the value DateUtils.dpToPx returns for
 * -100 unless the activity's toMove flag is set; a cancelled animation does nothing.
 */
package app.map;

import com.braratro.ondemandonduty.ui.map.MapBaseActivity;
import com.google.android.gms.maps.GoogleMap;

import app.common.DateUtils;

public class MapCallback implements GoogleMap.CancelableCallback {
    public final MapBaseActivity activity;

    public MapCallback(MapBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (!activity.toMove) {
            float pixelDy = -100f;
            activity.adjustCameraForOffset(DateUtils.dpToPx(pixelDy, activity));
        }
    }

    @Override
    public void onCancel() {

    }
}
