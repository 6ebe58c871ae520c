// Stand-in for the Places SDK's place (com.google.android.libraries.places.api.model.Place),
// written from the app's callers: id, name and position, parcelable so that the autocomplete
// screen can hand it back; Place.builder() makes one (as in the SDK).
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place implements Parcelable {

    /**
     * Only three fields exist here; the SDK's Place.Field has many more, such as ADDRESS, so code
     * naming them will not compile against this stub.
     */
    public enum Field {
        ID, NAME, LAT_LNG
    }

    public abstract String getId();

    public abstract String getName();

    public abstract LatLng getLatLng();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private String id;
        private String name;
        private LatLng latLng;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Values(id, name, latLng);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeParcelable(getLatLng(), flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            LatLng latLng = source.readParcelable(LatLng.class.getClassLoader());
            return new Values(id, name, latLng);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public String toString() {
        return "Place{id=" + getId() + ", name=" + getName() + ", latLng=" + getLatLng() + "}";
    }

    private static final class Values extends Place {

        private final String id;
        private final String name;
        private final LatLng latLng;

        Values(String id, String name, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.latLng = latLng;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
