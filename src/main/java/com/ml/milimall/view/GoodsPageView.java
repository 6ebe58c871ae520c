/*
 * View contract for a page that receives paged data as string maps.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;

import java.util.Map;

/**
 * 显示界面内容
 */
public interface GoodsPageView extends BaseView {
    public void successData(BasePageData<Map<String, String>> data);
}
