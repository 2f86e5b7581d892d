/*
 * Fixed in-app update options used by AppUpdateStarter: update type 1, which is
 * AppUpdateType.IMMEDIATE, with asset pack deletion disallowed. The activity argument is ignored.
 */
package app.driver2;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public class FallbackMediaHandler extends com.google.android.play.core.appupdate.AppUpdateOptions {
    public FallbackMediaHandler(OrderListActivity activity) {
    }

    @Override
    public int appUpdateType() {
        return 1;
    }

    @Override
    public boolean allowAssetPackDeletion() {
        return false;
    }
}
