/*
 * View contract for placing an order. It receives order data, a selected date item, a discount
 * value, and place and time options.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.PlaceOrderData;
import com.ml.milimall.entity.PlaceTimeData;

import java.util.List;
import java.util.Map;

public interface PlaceOrderView extends BaseView {

    public void successData(PlaceOrderData data);

    public void selectDate(Map<String, String> itemData);

    public void successDiscount(String value);

    public void successPlaceData(List<PlaceTimeData> mPlaceTimeDatas);
}
