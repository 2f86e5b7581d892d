/*
 * Click handler bound to one status row: each click hands that row's CheckStatusList to the
 * adapter's listener. The listener is read from the adapter at click time rather than at
 * construction, and the clicked view itself is ignored.
 */
package app.cancelreason;

import android.view.View;

import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusAdapter;

public final class CheckStatusClickListener implements View.OnClickListener {

    public final OtherStatusAdapter adapter;
    public final CheckStatusList checkStatus;

    public CheckStatusClickListener(OtherStatusAdapter adapter, CheckStatusList checkStatusList) {
        this.adapter = adapter;
        this.checkStatus = checkStatusList;
    }

    @Override
    public final void onClick(View view) {
        OtherStatusAdapter adapter = this.adapter;
        adapter.listener.onStatusSelected(this.checkStatus);
    }
}
