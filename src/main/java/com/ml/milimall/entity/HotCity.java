/*
 * Creates a City with a fixed literal as its third constructor argument and passes the other three
 * arguments through unchanged.
 */
package com.ml.milimall.entity;

public class HotCity extends City {
    public HotCity(String cityName, String cityCode, String mediaId) {
        super(cityName, cityCode, "热门国家", mediaId);
    }
}
