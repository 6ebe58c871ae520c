/*
 * View contract for a screen that receives contact data as a string map.
 */
package com.ml.milimall.view;

import java.util.Map;

public interface ContactView extends BaseView {

    public void successData(Map<String, String> mapData);
}
