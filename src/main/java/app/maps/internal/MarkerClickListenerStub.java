/*
 * Handles marker-click transactions by matching the clicked marker against a fragment's collection
 * list. For code 1 it reads the marker delegate, reaches the fragment through the adapter's
 * listener and walks every item. An item matches when its file address equals the marker snippet,
 * its name equals the title, and its latitude and longitude strings pass a text check against the
 * marker's coordinates. Matching items are highlighted and marked clicked and all other items are
 * cleared, so the stored clicked flag is what carries state from one click to the next.
 */
package app.maps.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.braratro.ondemandonduty.R;

import java.util.Objects;

import app.maps.MapHandle;
import app.maps.MarkerClickListenerAdapter;
import app.text.StringUtils;
import callback.CallbackHolder;
import talberen.TalbeRenFragment;
import ge.Intrinsics;
import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelHelper;
import ipc.RemoteStub;

public abstract class MarkerClickListenerStub extends RemoteStub implements MarkerClickListener {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        MarkerDelegate marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
        MapHandle.MarkerClickListener listener = ((MarkerClickListenerAdapter) this).listener;
        // If no marker was obtained, requireNonNull throws NullPointerException before any item is
        // touched.
        Objects.requireNonNull(marker, "null reference");
        // The listener must be a CallbackHolder whose target is a TalbeRenFragment.
        TalbeRenFragment fragment = (TalbeRenFragment) ((CallbackHolder) listener).target;
        // For an empty list lastIndex is -1, so the loop never runs and the reply is still
        // written.
        int lastIndex = fragment.collectionListData.size() - 1;
        for (int index = 0; index <= lastIndex; index++) {
            String fileAddress = fragment.collectionListData.get(index).getFile_address();
            String snippet;
            try {
                // The snippet is fetched again for every item, one remote call each; a
                // RemoteException is rethrown unchecked as RuntimeRemoteException, which ends the
                // loop with earlier items already changed.
                snippet = marker.getSnippet();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The checks run in the order snippet, title, latitude, longitude, and the first one
            // that fails drops through to the clearing code after the nested ifs.
            if (Intrinsics.areEqual(fileAddress, snippet)) {
                String name = fragment.collectionListData.get(index).getName();
                String title;
                try {
                    title = marker.getTitle();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                if (Intrinsics.areEqual(name, title)) {
                    String latitude = fragment.collectionListData.get(index).getLatitude();
                    LatLng position;
                    try {
                        position = marker.getPosition();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // The marker latitude is compared as its String.valueOf text, e.g. 12.5
                    // becomes "12.5", so whether an item matches depends on how its stored
                    // latitude text is written.
                    if (StringUtils.contains(latitude, String.valueOf(position.latitude), false, 2)) {
                        String longitude = fragment.collectionListData.get(index).getLongitude();
                        LatLng position1;
                        try {
                            position1 = marker.getPosition();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        if (StringUtils.contains(longitude, String.valueOf(position1.longitude), false, 2)) {
                            // After a match is highlighted the recycler view is looked up through
                            // fragment.Y, which must be non-null here or the call through the cast
                            // throws NullPointerException.
                            fragment.collectionListData.get(index).setShowBackground(true);
                            View view = fragment.Y;
                            RecyclerView.Adapter<?> adapter = ((RecyclerView) (view == null ? null
                                    : view.findViewById(R.id.recyclerview_collection))).getAdapter();
                            if (adapter != null) {
                                adapter.a.b();
                            }
                            View view1 = fragment.Y;
                            ((RecyclerView) (view1 == null ? null
                                    : view1.findViewById(R.id.recyclerview_collection))).j0(index);
                            // a second click on the same marker opens navigation to it
                            if (fragment.collectionListData.get(index).isClicked()) {
                                // The destination is the item's latitude, a comma, then its
                                // longitude, e.g. daddr=12.5,77.6 for stored values "12.5" and
                                // "77.6".
                                StringBuilder builder = android.support.v4.media.c_2.a("http://maps.google.com/maps?daddr=");
                                StringBuilder builder1 = builder.append(fragment.collectionListData.get(index).getLatitude())
                                        .append(',');
                                Uri uri = Uri.parse(builder1.append(fragment.collectionListData.get(index).getLongitude())
                                        .append("").toString());
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                Activity activity = fragment.w();
                                // When w() yields null the intent is dropped and nothing is
                                // started.
                                if (activity != null) {
                                    activity.startActivity(intent);
                                }
                            }
                            // Setting clicked only after the check is what makes the first click
                            // only highlight; continue keeps the clearing below from undoing this
                            // item.
                            fragment.collectionListData.get(index).setClicked(true);
                            continue;
                        }
                    }
                }
            }
            // Every item that fails a check loses both flags, so clicking a different marker
            // resets the earlier selection.
            fragment.collectionListData.get(index).setShowBackground(false);
            fragment.collectionListData.get(index).setClicked(false);
        }
        reply.writeNoException();
        int state = ParcelHelper.state;
        // the click is reported as not consumed
        reply.writeInt(0);
        return true;
    }
}
