/*
 * Callback through which a city picker reports a pick, a location request, or a cancel.
 */
package com.ml.milimall.adapter;

import com.ml.milimall.entity.City;

/**
 * 城市选择回调
 */

public interface CityPickerCallback {

    void onPick(int position, City data);      //选中

    void onLocate();        //请求定位

    void onCancel();        //取消
}
