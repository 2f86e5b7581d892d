// Stand-in for the old Google Places client: the parcelable form of a Place that the autocomplete
// screen returns as bytes. It carries the id, the name and the position.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceEntity implements Place, Parcelable {

    public static final Parcelable.Creator<PlaceEntity> CREATOR = new Parcelable.Creator<PlaceEntity>() {
        @Override
        public PlaceEntity createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            return new PlaceEntity(id, name, new LatLng(latitude, longitude));
        }

        @Override
        public PlaceEntity[] newArray(int size) {
            return new PlaceEntity[size];
        }
    };

    private final String id;
    private final String name;
    private final LatLng latLng;

    public PlaceEntity(String id, String name, LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latLng must not be null");
        }
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);
    }

    @Override
    public String toString() {
        return "PlaceEntity{id=" + id + ", name=" + name + ", latLng=" + latLng + "}";
    }
}
