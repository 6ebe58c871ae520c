/*
 * View contract that gets paged data with a code, a submit acknowledgement, and a separate map of
 * counts.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;

import java.util.Map;

public interface CountDataView extends BaseView {

    public void successData(BasePageData<Map<String, String>> data, int code);

    public void submitSuccess();

    public void successCountData(Map<String, String> stringStringMap);
}
