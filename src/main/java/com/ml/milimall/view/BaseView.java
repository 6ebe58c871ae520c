/*
 * Shared by every view interface here. It declares a toast, three ways to show progress (by text
 * or by Progress value, optionally cancelable) and one way to hide it.
 */
package com.ml.milimall.view;

import com.ml.milimall.activity.base.Progress;

/**
 * UI界面基础接口
 * <p/>
 * 用于UI界面类 显示相关的接口
 */
public interface BaseView {

    public void toast(CharSequence content);

    public void showProgress(String content);

    public void showProgress(Progress progress, boolean canCancel);

    public void showProgress(Progress progress);

    public void hideProgress();

}
