/*
 * View contract for a profile screen that receives a string map.
 */
package com.ml.milimall.view;

import java.util.Map;

public interface ProfileView extends BaseView {
    public void successData(Map<String, String> data);

}
