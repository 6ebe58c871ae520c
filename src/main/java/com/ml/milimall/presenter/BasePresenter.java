/*
 * Holds the view a presenter reports to and an Activity that its callbacks use to look up strings.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

public abstract class BasePresenter<T> {

    public T view;
    public Activity activity;

    public void attach(T view) {
        this.view = view;
    }

    /**
     * The callbacks check for a null view, so replies that arrive after this are dropped.
     */
    public void detach(){
        this.view = null;
    }
}
