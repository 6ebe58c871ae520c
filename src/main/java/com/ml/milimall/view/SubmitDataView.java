/*
 * View contract that receives paged map data and a separate submit success signal.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;

import java.util.Map;

public interface SubmitDataView extends BaseView {

    public void successData(BasePageData<Map<String, String>> data);

    public void submitSuccess();

}
