/*
 * Handles clicks on a point's popup menu by opening one of three dialog fragments, for the
 * packages, files or notes of that point. Each branch serializes its list to JSON with Gson
 * through GsonInstrumentation, stores it in the fragment's argument bundle under its own key, and
 * shows the fragment on the host activity's support fragment manager. The dialogs get only that
 * JSON string, so they must read the same key and parse the list back.
 */
package app.order.detail;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailAdapter;
import com.braratro.ondemandonduty.ui.orderpackages.ShowPackagesDialogFragment;
import com.braratro.ondemandonduty.ui.proof.showfiles.ShowFilesDialogFragment;
import com.braratro.ondemandonduty.ui.proof.shownotes.ShowNotesDialogFragment;

import java.util.List;

public final class PointMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Point point;
    public final OrderDetailAdapter adapter;

    public PointMenuItemListener(OrderDetailAdapter adapter, Point point) {
        this.adapter = adapter;
        this.point = point;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int itemId = it.getItemId();
        boolean handled = true;
        // Item ids 1, 2 and 3 select packages, files and notes; these must match the ids the menu
        // was built with.
        if (itemId == 1) {
            // Packages are looked up on the adapter by the point's POI id, while files and notes
            // come straight from the point.
            List<PointPackage> packages = adapter.getPackagesForPoint(point.getPoiId());
            // The adapter's host is cast to OrderDetailActivity, so this throws if the adapter is
            // hosted elsewhere.
            FragmentActivity activity = (OrderDetailActivity) adapter.host;
            ShowPackagesDialogFragment fragment = new ShowPackagesDialogFragment();
            Bundle bundle = new Bundle();
            // The key package_list is what the packages dialog reads its JSON from.
            bundle.putString("package_list", GsonInstrumentation.toJson(new Gson(), packages));
            fragment.setArguments(bundle);
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        } else if (itemId == 2) {
            List<PointProof> filePointProofs = point.getFilePointProofs();
            FragmentActivity activity = (OrderDetailActivity) adapter.host;
            ShowFilesDialogFragment fragment = new ShowFilesDialogFragment();
            Bundle bundle = new Bundle();
            // Files travel under file_list as JSON of the point's file proofs.
            bundle.putString("file_list", GsonInstrumentation.toJson(new Gson(), filePointProofs));
            fragment.setArguments(bundle);
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        } else if (itemId == 3) {
            List<PointProof> notePointProofs = point.getNotePointProofs();
            FragmentActivity activity = (OrderDetailActivity) adapter.host;
            ShowNotesDialogFragment fragment = new ShowNotesDialogFragment();
            Bundle bundle = new Bundle();
            // Notes travel under notes_list as JSON of the point's note proofs.
            bundle.putString("notes_list", GsonInstrumentation.toJson(new Gson(), notePointProofs));
            fragment.setArguments(bundle);
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        } else {
            // Any other id is reported unhandled so the menu can pass the click on.
            handled = false;
        }
        return handled;
    }
}
