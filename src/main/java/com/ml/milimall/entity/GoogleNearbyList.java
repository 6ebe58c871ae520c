/*
 * Describes one place entry: a name, a vicinity string, a plus_code string map and a geometry
 * object. The geometry's location is itself a string map, so coordinates arrive as strings keyed
 * by name, and reading them as numbers needs an explicit parse.
 */
package com.ml.milimall.entity;

import java.util.Map;

public class GoogleNearbyList {

    private MLocation geometry;
    private Map<String, String> plus_code;
    private String name;
    private String vicinity;

    /**
     * Non-static inner class, so each MLocation keeps a reference to an enclosing GoogleNearbyList
     * and must be created as outer.new MLocation().
     */
    public class MLocation {
        /**
         * Package-private, so other classes in this package can read it directly as well as
         * through the getter.
         */
        Map<String, String> location;

        public Map<String, String> getLocation() {
            return location;
        }

        public void setLocation(Map<String, String> location) {
            this.location = location;
        }
    }

    public MLocation getGeometry() {
        return geometry;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getPlus_code() {
        return plus_code;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setGeometry(MLocation geometry) {
        this.geometry = geometry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlus_code(Map<String, String> plus_code) {
        this.plus_code = plus_code;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    /**
     * MLocation does not override toString, so geometry prints as the default Object text, and its
     * location values do not appear.
     */
    @Override
    public String toString() {
        return "GoogleNearbyList{" +
                "geometry=" + geometry +
                ", name='" + name + '\'' +
                ", plus_code=" + plus_code +
                ", vicinity='" + vicinity + '\'' +
                '}';
    }
}
