/*
 * View contract for a settings screen that receives a string map.
 */
package com.ml.milimall.view;

import java.util.Map;

public interface SettingsView extends BaseView {

    public void successData(Map<String, String> stringStringMap);

}
