package app.driver2;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public class FallbackMediaHandler extends android.support.v4.media.b_2 {
    /**
     * The activity argument is unused; both overrides return fixed values.
     */
    public FallbackMediaHandler(OrderListActivity activity) {
    }

    @Override
    public int m() {
        return 1;
    }

    @Override
    public boolean l() {
        return false;
    }
}
