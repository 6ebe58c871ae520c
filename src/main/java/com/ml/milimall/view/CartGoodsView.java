/*
 * View contract for a goods screen with a cart. It receives paged goods data and cart contents,
 * and is told which cart dialog position to update.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.ShoppingCarDataRoot;

import java.util.Map;

public interface CartGoodsView extends BaseView {

    public void successGoodsData(BasePageData<Map<String, String>> goodsData);

    public void successCarData(ShoppingCarDataRoot carData);

    public void carDialogUpdate(int position);
}
