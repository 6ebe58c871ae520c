package com.ml.milimall.view;

/**
 * 简单操作页面接口
 */
public interface EmptyView extends BaseView {

}
