/*
 * View contract for a screen that receives account details as a string map.
 */
package com.ml.milimall.view;

import java.util.Map;

public interface AccountInfoView extends BaseView {

    public void successData(Map<String, String> map);
}
