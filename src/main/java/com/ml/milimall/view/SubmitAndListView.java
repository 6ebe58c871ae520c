/*
 * View contract that receives a list of maps and a submit success signal.
 */
package com.ml.milimall.view;

import java.util.List;
import java.util.Map;

public interface SubmitAndListView extends BaseView {
    public void successData(List<Map<String, String>> maps);

    public void submitSuccess();

}
