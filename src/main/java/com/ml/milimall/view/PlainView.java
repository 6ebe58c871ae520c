package com.ml.milimall.view;

/**
 * 简单的显示界面只需要toast内容,progress 等没有其他的显示信息
 */
public interface PlainView extends BaseView {

}
