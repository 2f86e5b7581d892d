/*
 * Clears the selection flags on the fragment's own cash collection models, then has the list's
 * adapter redraw every row and scrolls the list to its first row.
 */
package permission;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.profile.TalbeRenModel;

import java.util.List;

import talberen.TalbeRenFragment;

/**
 * A tap on the cash-center map (not on a marker) clears every highlighted row and scrolls the
 * list back to its top.
 */
public final class MapEventListener implements GoogleMap.OnMapClickListener {
    public final TalbeRenFragment fragment;

    public MapEventListener(TalbeRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        List<TalbeRenModel> collections = fragment.getCashCollections();
        // The tap can come before the collections are loaded or after the fragment's view is gone;
        // either way there is nothing to reset.
        if (collections == null || fragment.getView() == null) {
            return;
        }
        for (TalbeRenModel model : collections) {
            model.setShowBackground(false);
            model.setClicked(false);
        }
        RecyclerView recyclerView = fragment.getView().findViewById(R.id.recyclerview_collection);
        // A full redraw is needed because the flags were changed on the models directly, which the
        // adapter cannot see; with no adapter set there are no rows to redraw.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        recyclerView.smoothScrollToPosition(0);
    }
}
