package com.braratro.ondemandonduty.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.location.DriverLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.JobAwareActivity;

/**
 * The base of the screens with a map (order list, order detail): it finds the map fragment, keeps
 * the GoogleMap once it is ready and moves the camera to the driver's last known location.
 * Subclasses extend onMapReady and call super first.
 */
public abstract class MapBaseActivity extends JobAwareActivity implements OnMapReadyCallback {

  public static final float DRIVER_ZOOM = 15f;

  public GoogleMap googleMap;

  /** The driver's last location as the screen's observers receive it; null until one arrives. */
  public DriverLocation driverLocation;

  /** The panel laid over the lower part of the map; its height is the map's bottom padding. */
  public View marginPanel;

  /** True while the camera moves to the driver; the bounds offset is then not applied. */
  public boolean toMove;

  /** The markers drawn on the map, cleared with it. */
  public List<Marker> markers = new ArrayList<>();

  /** The marker added last. */
  public Marker marker;

  /** Set once the map is ready and the bottom sheet laid out. */
  public boolean isMapReady;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    if (mapFragment != null) {
      mapFragment.getMapAsync(this);
    }
  }

  @SuppressLint("MissingPermission")
  @Override
  public void onMapReady(GoogleMap map) {
    googleMap = map;
    map.getUiSettings().setMyLocationButtonEnabled(false);
    map.getUiSettings().setMapToolbarEnabled(false);
    if (hasLocationPermission()) {
      map.setMyLocationEnabled(true);
    }
    moveToDriverLocation();
  }

  public boolean hasLocationPermission() {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
  }

  /** Moves the camera to the driver's last known location, if the map and a location exist. */
  public void moveToDriverLocation() {
    Location location = lastKnownLocation();
    if (googleMap == null || location == null) {
      return;
    }
    toMove = true;
    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
        new LatLng(location.getLatitude(), location.getLongitude()), DRIVER_ZOOM));
  }

  /** Shifts the camera vertically by the given pixels, to keep the markers above the panel. */
  public void adjustCameraForOffset(int pixelDy) {
    if (googleMap != null) {
      googleMap.animateCamera(CameraUpdateFactory.scrollBy(0, pixelDy));
    }
  }

  @SuppressLint("MissingPermission")
  public Location lastKnownLocation() {
    if (!hasLocationPermission()) {
      return null;
    }
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    Location location = null;
    for (String provider : manager.getProviders(true)) {
      Location last = manager.getLastKnownLocation(provider);
      if (last != null && (location == null || last.getTime() > location.getTime())) {
        location = last;
      }
    }
    return location;
  }
}
