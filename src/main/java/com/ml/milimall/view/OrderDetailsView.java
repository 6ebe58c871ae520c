/*
 * View contract for a screen that receives order detail data.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.OrderDetailsData;

public interface OrderDetailsView extends BaseView {

    public void successData(OrderDetailsData data);
}
