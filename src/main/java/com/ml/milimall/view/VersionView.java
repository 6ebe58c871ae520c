/*
 * View contract for a screen that receives version data.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.VersionData;

public interface VersionView extends BaseView {


    public void successData(VersionData data);
}
