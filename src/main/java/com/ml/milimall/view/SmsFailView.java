/*
 * View contract that is told when sending an SMS code fails.
 */
package com.ml.milimall.view;

public interface SmsFailView extends BaseView {

    public void sendCodeFail();
}
