/*
 * View contract that is only told when a submission has succeeded.
 */
package com.ml.milimall.view;

public interface SubmitAckView extends BaseView {
    public void submitSuccess();
}
