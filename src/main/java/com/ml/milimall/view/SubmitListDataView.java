/*
 * View contract that receives a list of maps and a submit success signal.
 */
package com.ml.milimall.view;

import java.util.List;
import java.util.Map;

public interface SubmitListDataView extends BaseView {

    public void successData(List<Map<String, String>> data);

    public void submitSuccess();
}
