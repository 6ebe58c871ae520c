/*
 * View contract for an order list. It receives paged orders and root order data, the position of
 * an item to remove after deletion, and a list of place and time options.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.Frag3RootData;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.entity.PlaceTimeData;

import java.util.List;

public interface OrderListView extends BaseView {

    public void successData(BasePageData<OrderData> orderData);

    public void successOrderData(Frag3RootData frag3RootData);

    public void delSuccess(int currentItemPosition);

    public void successPlaceData(List<PlaceTimeData> placeTimeData);
}
