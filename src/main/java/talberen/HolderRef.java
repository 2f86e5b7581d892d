package talberen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.profile.TalbeRenModel;

import java.util.List;

/**
 * Holds the fragment it was built with, for use by map callbacks.
 */
public final class HolderRef implements GoogleMap.OnMarkerClickListener {
	public final TalbeRenFragment holder;

	public HolderRef(TalbeRenFragment argument) {
		this.holder = argument;
	}

	/**
	 * Highlights the rows whose address, name and coordinates match the tapped marker and scrolls
	 * to them; every other row is cleared. A second tap on the same marker opens navigation to it.
	 * The click is not consumed, so the map still shows the info window.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		List<TalbeRenModel> collections = holder.getCashCollections();
		View view = holder.getView();
		if (collections == null || view == null) {
			return false;
		}
		RecyclerView recyclerView = view.findViewById(R.id.recyclerview_collection);
		for (int index = 0; index < collections.size(); index++) {
			TalbeRenModel model = collections.get(index);
			if (model.getFile_address().equals(marker.getSnippet()) && model.getName().equals(marker.getTitle())
					&& model.getLatitude().contains(String.valueOf(marker.getPosition().latitude))
					&& model.getLongitude().contains(String.valueOf(marker.getPosition().longitude))) {
				model.setShowBackground(true);
				if (recyclerView.getAdapter() != null) {
					recyclerView.getAdapter().notifyDataSetChanged();
				}
				recyclerView.smoothScrollToPosition(index);
				if (model.isClicked() && holder.getActivity() != null) {
					Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + model.getLatitude() + "," + model.getLongitude());
					holder.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
				model.setClicked(true);
				continue;
			}
			model.setShowBackground(false);
			model.setClicked(false);
		}
		return false;
	}
}
