/*
 * Handles map-click transactions for a screen that shows a collection list beside the map. For
 * code 1 it reads the clicked position, reaches the owning fragment through the wrapping adapter's
 * listener, resets two flags on every list item, then works on the fragment's recycler view before
 * writing an empty success reply.
 */
package app.maps.internal;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.profile.TalbeRenModel;

import java.util.List;

import app.maps.MapClickListenerAdapter;
import talberen.TalbeRenFragment;
import talberen.TalbeRenMapClickListener;
import ipc.ParcelHelper;
import ipc.RemoteStub;

public abstract class MapClickListenerStub extends RemoteStub implements MapClickListener {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false marks any code other than 1 as not handled by this stub.
        if (code != 1) {
            return false;
        }
        LatLng latLng = ParcelHelper.createParcelable(data, LatLng.CREATOR);
        // This stub must be a MapClickListenerAdapter wrapping a TalbeRenMapClickListener,
        // or this cast throws ClassCastException.
        TalbeRenFragment fragment =
                ((TalbeRenMapClickListener) ((MapClickListenerAdapter) this).listener).fragment;
        // a click on the map clears every highlighted collection item
        List<TalbeRenModel> collectionListData = fragment.collectionListData;
        for (TalbeRenModel model : collectionListData) {
            model.setShowBackground(false);
            model.setClicked(false);
        }
        // If fragment.Y is null the lookup gives null and the call through the cast throws
        // NullPointerException, so the fragment's view must exist when a click arrives.
        View view = fragment.Y;
        RecyclerView.Adapter<?> adapter = ((RecyclerView) (view == null ? null
                : view.findViewById(R.id.recyclerview_collection))).getAdapter();
        if (adapter != null) {
            adapter.a.b();
        }
        View view1 = fragment.Y;
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.recyclerview_collection))).j0(0);
        // The success header is the whole reply, since this listener returns no value.
        reply.writeNoException();
        return true;
    }
}
