/*
 * View contract for a screen that receives paged goods data as maps.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;

import java.util.Map;

public interface GoodsDataView extends BaseView {

    public void successGoodsData(BasePageData<Map<String, String>> data);
}
