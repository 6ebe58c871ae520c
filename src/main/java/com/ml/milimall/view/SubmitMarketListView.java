/*
 * View contract that receives a data list of maps and a submit success signal.
 */
package com.ml.milimall.view;

import java.util.List;
import java.util.Map;

public interface SubmitMarketListView extends BaseView {


    public void successData(List<Map<String, String>> dataList);

    public void submitSuccess();
}
