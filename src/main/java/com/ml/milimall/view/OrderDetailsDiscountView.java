/*
 * View contract for order details with discounts. It gets the order data, date selections with a
 * time and source, a discount value, and a list of place and time options.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.OrderDetailsData;
import com.ml.milimall.entity.PlaceTimeData;

import java.util.List;
import java.util.Map;

public interface OrderDetailsDiscountView extends BaseView {

    public void successData(OrderDetailsData orderDetailsData);

    public void selectDate(Map<String, String> itemData, int time, String from);

    public void successDiscount(String value);

    public void successPlaceData(List<PlaceTimeData> mPlaceTimeDatas);
}
