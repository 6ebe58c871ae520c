// Stand-in for the Places SDK's place likelihood
// (com.google.android.libraries.places.api.model.PlaceLikelihood): a place and how likely the
// device is there.
package com.google.android.libraries.places.api.model;

public abstract class PlaceLikelihood {

    public abstract Place getPlace();

    public abstract double getLikelihood();

    public static PlaceLikelihood newInstance(final Place place, final double likelihood) {
        return new PlaceLikelihood() {
            @Override
            public Place getPlace() {
                return place;
            }

            @Override
            public double getLikelihood() {
                return likelihood;
            }
        };
    }
}
