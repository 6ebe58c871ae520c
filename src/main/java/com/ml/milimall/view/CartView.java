/*
 * View contract for a screen that receives the full shopping cart data.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.ShoppingCarDataRoot;

public interface CartView extends BaseView {


    public void successData(ShoppingCarDataRoot data);
}
