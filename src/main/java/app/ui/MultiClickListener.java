/*
 * Each click runs one of three actions chosen by kind: it closes a dialog, sends the activity a
 * back press through its dispatcher, or animates the map to the driver's known location. The
 * target is stored untyped and cast again on every click.
 */
package app.ui;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.braratro.ondemandonduty.ui.offline.OfflineActivity;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import talberen.TalbeRenFragment;
import talberen.CenterOnLocationCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One handler shared by three targets, chosen by kind. 0 closes a ConfirmationDialog, 1 acts on an
 * OfflineActivity, and any other value centres a TalbeRenFragment map. target must match
 * kind or the cast fails.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ConfirmationDialog) this.target).dismiss();
                return;
            case 1:
                ComponentActivity offlineActivity = (OfflineActivity) this.target;
                // Going through the OnBackPressedDispatcher runs any registered back callbacks
                // before the default back behaviour, the same way a hardware back press would.
                offlineActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                TalbeRenFragment talbeRenFragment = (TalbeRenFragment) this.target;
                DriverLocation driverLocation = talbeRenFragment.getDriverLocation();
                // With no known driver location the click does nothing.
                if (driverLocation != null) {
                    double latitude = driverLocation.getLatitude();
                    DriverLocation currentLocation = talbeRenFragment.getDriverLocation();
                    Intrinsics.checkNotNull(currentLocation);
                    double longitude = currentLocation.getLongitude();
                    // Centres on the driver's latitude and longitude at zoom level 14.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14.0f);
                    GoogleMap map = talbeRenFragment.getMap();
                    // The map must already exist: a null map throws here instead of being skipped
                    // like a null location.
                    Intrinsics.checkNotNull(map);
                    // The camera callback gets the fragment and 100 and runs when the animation
                    // finishes or is cancelled.
                    map.animateCamera(cameraUpdate, new CenterOnLocationCallback(talbeRenFragment, 100));
                    return;
                }
                return;
        }
    }
}
