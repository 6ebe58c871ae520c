/*
 * Lets the city list and the hot-city grid report a tapped city or ask to start locating.
 */
package com.ml.milimall.adapter;

import com.ml.milimall.entity.City;

public interface CityInnerListener {

    //点城市的时候选中城市
    void dismiss(int position, City data);

    //启动定位
    void locate();
}
