/*
 * View contract for a screen that receives personal information as a string map.
 */
package com.ml.milimall.view;

import java.util.Map;

public interface PersonalInfoView extends BaseView {

    public void successData(Map<String, String> info);
}
