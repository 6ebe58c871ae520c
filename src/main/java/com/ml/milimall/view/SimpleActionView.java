package com.ml.milimall.view;

/**
 * 简单的操作界面接口
 */
public interface SimpleActionView extends BaseView {

}
