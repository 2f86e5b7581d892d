/*
 * Shows a bottom sheet with a map centred on one route stop, so the user can pan the map and save
 * the camera's centre as that stop's new position. setupDialog inflates and binds the layout, gets
 * the view model, reads the stop from the "active_point" JSON argument and asks for the map.
 * onMapReady then stores the map, adds a marker and zooms to the stop. Saving reads the camera
 * target, rounds it to six decimals and sends it with the stop and route ids through the view
 * model's API client. A place search only moves the camera, and dismissing removes the map
 * fragment from the activity.
 */
package com.braratro.ondemandonduty.ui.proof.changelocation;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.utilities.LockableBottomSheetBehavior;

import app.common.DateUtils;
import app.common.LoadingDialogManager;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.location.places.Place;

import app.payment.MultiActionObserver;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import app.ui.base.ViewModelFactory;

import app.di.AppComponent;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.Single;

import com.google.gson.Gson;

import com.google.android.gms.maps.CameraUpdateFactory;

import helpers.MapBuilder;

import api.ApiServices;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import locationupdate.ChangeLocationViewModel;
import locationupdate.LocationUpdateObserver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import com.google.android.gms.maps.CameraUpdate;

import io.reactivex.schedulers.Schedulers;

import sheetdialog.SheetShowListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import com.google.android.gms.common.internal.Preconditions;

@Instrumented
public class ChangeLocationDialogFragment extends BottomSheetDialogFragment implements OnMapReadyCallback {

    public static final int ZERO = 0;
    public View dialogView;

    public Point activePoint;
    /**
     * Stop position parsed at the end of setupDialog; onMapReady reads it for the marker and the
     * first camera move.
     */
    public LatLng location = null;
    /**
     * Request code that onActivityResult checks to recognise the place picker's result.
     */
    public int placePickerRequestCode = 1;
    public ChangeLocationViewModel viewModel;
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Stays null until onMapReady runs, and onSaveLocationClick does nothing while it is null.
     */
    public GoogleMap map = null;
    public LoadingDialogManager dialogHelper;
    /**
     * Declared as the base CoordinatorLayout type; setupDialog stores a
     * LockableBottomSheetBehavior here, and the sheet callback checks that type before setting its
     * lock.
     */
    public CoordinatorLayout.Behavior bottomSheetBehavior;
    /**
     * Ties the sheet's state to the dialog: swiping the sheet hidden dismisses the fragment, and
     * reaching the fully expanded state sets the behavior's locked flag.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                ChangeLocationDialogFragment.this.dismiss();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                if (bottomSheetBehavior instanceof LockableBottomSheetBehavior) {
                    ((LockableBottomSheetBehavior) bottomSheetBehavior).locked = true;
                }
            }
        }
    };

    /**
     * Sends the map's current centre, not the marker, as the stop's new position. The pattern
     * keeps at most six fraction digits, so a latitude of 52.12345678 formats as "52.123457" and
     * parses back to 52.123457.
     */
    @OnClick
    public void onSaveLocationClick() {
        // Fixed symbols keep the '.' separator so the formatted value parses back in any locale
        DecimalFormat numberFormat = new DecimalFormat("##.######", DecimalFormatSymbols.getInstance(Locale.US));
        if (map != null) {
            // The loading dialog is shown before the request starts; onExitClick is where this
            // class hides it.
            dialogHelper.show();
            ChangeLocationViewModel vm = viewModel;
            LatLng latLng = map.getCameraPosition().target;
            double latitude = Double.parseDouble(numberFormat.format(latLng.latitude));
            double longitude = Double.parseDouble(numberFormat.format(latLng.longitude));
            String poiId = activePoint.getPoiId();
            String routeId = activePoint.getOrderJobId();
            // Called before vm.config is read further down for the proxy URL.
            vm.fetchConfig();
            // This local map shadows the GoogleMap field for the rest of the method and holds the
            // request parameters.
            HashMap<String, String> map = new HashMap<>();
            // Shared parameters from the view model's login response go in first, then the
            // position and ids.
            MapBuilder.putRequestParams(vm.loginResponse, map, "imsi", "action", "poipos");
            // The values are the rounded doubles, so the request carries at most six fraction
            // digits.
            map.put("lat", String.valueOf(latitude));
            map.put("lon", String.valueOf(longitude));
            map.put("poi", poiId);
            map.put("route", routeId);
            CompositeDisposable disposables = vm.disposables;
            ApiServices apiServices = vm.apiClient;
            String proxyUrl = vm.config.getProxyUrl();
            // The request runs on the IO scheduler and its result is delivered on the main thread
            // to the observer.
            Single<Response<ResponseBody>> single = apiServices.firstService.fetchText(proxyUrl, map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The observer gets the route id, stop id and rounded coordinates so it can handle the
            // response for this stop.
            LocationUpdateObserver o = new LocationUpdateObserver(vm, routeId, poiId, latitude, longitude);
            single.subscribe(o);
            // Adding the observer to the view model's CompositeDisposable means that clearing the
            // container disposes a request that is still pending.
            disposables.add(o);
        }
    }

    @OnClick
    public void onExitClick() {
        // Hides the loading dialog first, then dismisses, which runs onDismiss and removes the map
        // fragment.
        dialogHelper.hide();
        dismiss();
    }

    /**
     * Builds the Places autocomplete intent by hand and starts it for a result with
     * placePickerRequestCode, so the reply arrives in onActivityResult.
     */
    @OnClick
    public void onSearchButtonClick(View view) {
        try {
            // Builds the Places autocomplete intent by hand
            Intent intent = new Intent("com.google.android.gms.location.places.ui.AUTOCOMPLETE");
            intent.setPackage("com.google.android.gms");
            intent.putExtra("gmscore_client_jar_version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            intent.putExtra("mode", 1);
            intent.putExtra("origin", 2);
            Activity activity = getActivity();
            Resources.Theme theme = activity.getTheme();
            TypedValue primaryColor = new TypedValue();
            TypedValue primaryDarkColor = new TypedValue();
            // The theme's primary colours are passed to the picker only when the theme resolves
            // them.
            if (theme.resolveAttribute(android.R.attr.colorPrimary, primaryColor, true)
                    && !intent.hasExtra("primary_color")) {
                intent.putExtra("primary_color", primaryColor.data);
            }
            if (theme.resolveAttribute(android.R.attr.colorPrimaryDark, primaryDarkColor, true)
                    && !intent.hasExtra("primary_color_dark")) {
                intent.putExtra("primary_color_dark", primaryDarkColor.data);
            }
            int clientVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // This throws when Play services are missing or need an update; then the intent is not
            // started and the catch blocks below end the method.
            GoogleApiAvailability.getInstance().verifyGooglePlayServicesIsAvailable(activity, 12451000);
            startActivityForResult(intent, placePickerRequestCode);
        } catch (GooglePlayServicesNotAvailableException e) {

        } catch (GooglePlayServicesRepairableException e) {

        }
    }

    /**
     * The order of steps matters. Binding and injection come before the view model lookup, which
     * needs viewModelFactory. The view must be the dialog's content before its parent, the sheet
     * container, has layout params to cast.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        dialogView = View.inflate(getContext(), R.layout.fragment_dialog_fix_position, null);
        ButterKnife.bind(this, dialogView);
        AppComponent.inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangeLocationViewModel.class);
        // updateResult is observed with this fragment as lifecycle owner, so updates stop when the
        // fragment is destroyed.
        viewModel.updateResult.observe(this, new MultiActionObserver(this, 4));
        dialogHelper = new LoadingDialogManager(getContext());
        dialog.setContentView(dialogView);
        dialog.setOnShowListener(SheetShowListener.INSTANCE);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
        // Replaces the sheet's default behavior with the lockable one that the state callback
        // locks on full expansion.
        bottomSheetBehavior = new LockableBottomSheetBehavior();
        params.setBehavior(bottomSheetBehavior);
        ((View) dialogView.getParent()).setLayoutParams(params);
        // -1 is MATCH_PARENT, so the content fills the sheet's height; the peek height below sets
        // the collapsed size.
        dialogView.getLayoutParams().height = -1;
        ((BottomSheetBehavior) bottomSheetBehavior).setBottomSheetCallback(bottomSheetCallback);
        ((BottomSheetBehavior) bottomSheetBehavior).setPeekHeight(450);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The stop arrives as a Gson-serialised Point under "active_point".
            activePoint = GsonInstrumentation.fromJson(new Gson(),
                    bundle.getString("active_point"), Point.class);
        }
        DateUtils.setStatusBarColor(
                getActivity(),
                getActivity().getWindow(),
                getResources().getColor(R.color.colorPrimaryDark));
        // The map fragment is looked up in the activity's platform fragment manager, not in this
        // fragment's child manager; onDismiss removes it from that same manager.
        MapFragment mapFragment = (MapFragment) getActivity()
                .getFragmentManager().findFragmentById(R.id.location_map);
        mapFragment.getMapAsync(this);
        // Point stores its coordinates as strings, so they are parsed to doubles here.
        location = new LatLng(Double.parseDouble(activePoint.getLatitude()),
                Double.parseDouble(activePoint.getLongitude()));
    }

    /**
     * Stores the map, which enables saving. It then applies the raw style, a marker and a zoom 15
     * camera on the stop, so saving without panning sends the stop's own position rounded.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setMapStyle(MapStyleOptions
                .loadRawResourceStyle(getContext(), R.raw.map_style));
        // 1 is GoogleMap.MAP_TYPE_NORMAL.
        map.setMapType(1);
        map.addMarker(new MarkerOptions()
                .position(location));
        map.moveCamera(CameraUpdateFactory
                .newLatLngZoom(location, 15.0f));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == placePickerRequestCode) {
            // On success the chosen place is rebuilt from the "selected_place" bytes with
            // PlaceEntity's creator. The camera is moved to it at the current zoom, and the next
            // save sends that centre.
            if (resultCode == Activity.RESULT_OK) {
                FragmentActivity activity = getActivity();
                Preconditions.checkNotNull(data, "intent must not be null");
                Preconditions.checkNotNull(activity, "context must not be null");
                Parcelable.Creator creator = PlaceEntity.CREATOR;
                byte[] placeBytes = data.getByteArrayExtra("selected_place");
                Place place = (Place) (placeBytes != null ? SafeParcelableSerializer.deserializeFromBytes(placeBytes, creator) : null);
                // The marker options are built but never added to the map
                new MarkerOptions().position(place.getLatLng());
                GoogleMap googleMap = map;
                if (googleMap != null) {
                    LatLng target = place.getLatLng();
                    CameraUpdate cameraUpdate;
                    cameraUpdate = CameraUpdateFactory.newLatLng(target);
                    Objects.requireNonNull(cameraUpdate, "null reference");
                    googleMap.moveCamera(cameraUpdate);
                }
            } else if (resultCode == 2) {
                FragmentActivity activity = getActivity();
                Preconditions.checkNotNull(data, "intent must not be null");
                Preconditions.checkNotNull(activity, "context must not be null");
                Parcelable.Creator creator = Status.CREATOR;
                byte[] statusBytes = data.getByteArrayExtra("status");
                Status status = (Status) (statusBytes != null ? SafeParcelableSerializer.deserializeFromBytes(statusBytes, creator) : null);
                Log.e("string", status != null ? String.valueOf(status.getStatusMessage()) : "no status");
            }
        }
    }

    /**
     * Sets the status bar back to transparent, undoing the colour set in setupDialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        DateUtils.setStatusBarColor(getActivity(),
                getActivity().getWindow(),
                Color.TRANSPARENT);
    }

    /**
     * Removes the map fragment from the activity, if it is still there, before the base dismissal
     * runs.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        MapFragment mapFragment = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.location_map);
        if (mapFragment != null) {
            getActivity().getFragmentManager().beginTransaction().remove(mapFragment).commit();
        }
        // Hands over to the parent's dismiss handling
        super.onDismiss(dialog);
    }

}
