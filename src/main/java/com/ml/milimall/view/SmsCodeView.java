/*
 * View contract that is told when sending an SMS code fails.
 */
package com.ml.milimall.view;

public interface SmsCodeView extends BaseView {


    public void sendCodeFail();
}
