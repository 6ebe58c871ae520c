/*
 * View contract for a screen that receives a single product's data.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.ProductData;

public interface ProductView extends BaseView {

    public void successData(ProductData data);

}
