/*
 * View contract for the market screen. It receives market classes, market maps, paged goods and
 * cart data, and it is called when a market or class is selected and when a cart dialog position
 * needs updating.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.entity.ShoppingCarDataRoot;

import java.util.List;
import java.util.Map;

public interface ShoppingMarketView extends BaseView {

    public void successMarketClass(List<MarketClass> mMarketClasses);

    public void successMarketData(List<Map<String, String>> maps);

    public void successGoodsData(BasePageData<Map<String, String>> data);

    public void successCarData(ShoppingCarDataRoot data);

    public void selectMarket(int marketId);

    /**
     * Both the selected class object and its list position are passed on.
     */
    public void selectClassId(MarketClass marketClass, int position);

    public void carDialogUpdate(int chartPosition);
}
