package com.ml.milimall.view;

/**
 * 界面没有需要显示的内容的接口
 */
public interface SilentView extends BaseView {
}
