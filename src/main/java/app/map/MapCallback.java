package app.map;

import com.braratro.ondemandonduty.ui.map.MapBaseActivity;

import app.common.DateUtils;

public class MapCallback implements i6.b_2.a_2 {
    public final MapBaseActivity activity;

    public MapCallback(MapBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // The offset applies only while toMove is false. -100 is converted by DateUtils.dpToPx for
        // this activity first.
        if (!activity.toMove) {
            float pixelDy = -100f;
            activity.adjustCameraForOffset(DateUtils.dpToPx(pixelDy, activity));
        }
    }

    @Override
    public void a() {

    }
}
