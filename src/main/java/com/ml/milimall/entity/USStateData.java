package com.ml.milimall.entity;

/**
 * One US state of assets/us_state.json; the state pickers show its English name.
 */
public class USStateData {
    private String name_en;

    public String getName_en() {
        return name_en;
    }
}
