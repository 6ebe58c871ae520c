/*
 * Runs the registration screen. It checks the phone number before requesting a code, and checks
 * the number, code and password before submitting; both requests go to the presenter. A failed
 * code send arrives through the SmsCodeView callback sendCodeFail, which stops the countdown.
 * WeChat sign-up starts from clickWchatLogin through UMShareAPI, and its result reaches the
 * activity through onActivityResult.
 */
package com.ml.milimall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.LoginPresenter;
import com.ml.milimall.view.SmsCodeView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.SendCodeTimer;
import com.ml.milimall.utils.SpanUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *
 *      注册页面
 */

public class RegisterActivity extends BaseActivity2<LoginPresenter> implements  SmsCodeView  {


    @BindView(R.id.reg_mobile_et)
    EditText regMobileEt;
    @BindView(R.id.reg_num_iv)
    ImageView regNumIv;
    @BindView(R.id.reg_code_et)
    EditText regCodeEt;
    @BindView(R.id.reg_send_code)
    TextView regSendCode;
    @BindView(R.id.code_body)
    LinearLayout codeBody;
    @BindView(R.id.reg_pw_et)
    EditText regPwEt;
    @BindView(R.id.reg_pw_iv)
    ImageView regPwIv;
    @BindView(R.id.reg_to_login)
    TextView regToLogin;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.reg_agreement)
    TextView regAgreement;
    @BindView(R.id.login_wchat)
    ImageView loginWchat;
    /**
     * Holds the countdown from the most recent code request; it is null until the first request
     * and is stopped on failure or destroy.
     */
    private SendCodeTimer sendCodeTimer;

    /**
     * Read from the isBack extra and false when absent; it decides whether leaving opens
     * LoginActivity, and it is passed along with the WeChat data.
     */
    boolean isBack;


    @Override
    public void netWorkConnected() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        shareApi = UMShareAPI.get(context);
        isBack = getIntent().getBooleanExtra("isBack", false);
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initDataSync() {
        super.initDataSync();
        AppUtils.save(null,AppUtils.defaultBank(context));
        String regAg = regAgreement.getText().toString();
        int fontLen = regAg.length();
        int position = regAg.indexOf("《");
        if (position != -1) {
            SpannableString spanString = SpanUtils.setColorFont(regAg, getResources().getColor(R.color.cl_lanse), position, fontLen);
            regAgreement.setText(spanString);
        }
        regNumIv.setOnClickListener(new ClearPhoneClickListener(this));
        // The password icon's tag starts at 1 before its toggle listener is attached.
        regPwIv.setTag(1);
        regPwIv.setOnClickListener(new TogglePasswordClickListener(this));
    }

    @OnClick(R.id.reg_send_code)
    public void clickCodeBtn() {
        String regNumTxt = regMobileEt.getText().toString();
        //校验
        if (TextUtils.isEmpty(regNumTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_input_mobile_num),2);
            return;
        }
        // The number checks run in order: an empty field and a failing isUSMobile each show their
        // own toast and stop.
        if (!AppUtils.isUSMobile(regNumTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_input_true_mobile),2);
            return;
        }
        // The countdown starts before the request is sent, so a failed send relies on sendCodeFail
        // to stop it.
        sendCodeTimer = new SendCodeTimer(regSendCode, getString(R.string.text_resend_code), 60);
        sendCodeTimer.start();
        presenter.sendMsg(regNumTxt, "1");
    }

    @OnClick(R.id.submit_btn)
    public void clickSubmitBtn() {
        String regNumTxt = regMobileEt.getText().toString();
        String regCodeTxt = regCodeEt.getText().toString();
        String regPwTxt = regPwEt.getText().toString();
        //校验
        if (TextUtils.isEmpty(regNumTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_input_mobile_num),2);
            return;
        }
        if (!AppUtils.isUSMobile(regNumTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_input_true_mobile),2);
            return;
        }
        // Checks stop at the first failure, in the order number, code, password presence, password
        // format; a valid number with an empty code shows only the code prompt.
        if (TextUtils.isEmpty(regCodeTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_input_code),2);
            return;
        }
        if (TextUtils.isEmpty(regPwTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_pw_not_null),2);
            return;
        }
        if (!AppUtils.isPassWord(regPwTxt)) {
            DialogHelper.showMToast(context, getString(R.string.text_pw_is_true),2);
            return;
        }
        presenter.submitData(regNumTxt, regCodeTxt, regPwTxt);
    }

    @OnClick({R.id.reg_to_login, R.id.reg_close_iv})
    public void clickToLogin() {
        // Both the to-login text and the close icon land here; with isBack set, LoginActivity
        // opens with isBack true before this screen finishes.
        if (isBack){
            Intent intent = new Intent(context,LoginActivity.class);
            intent.putExtra("isBack",true);
            startActivity(intent);

        }
        finish();
    }

    @Override
    public void sendCodeFail() {
        if (sendCodeTimer == null)return;
        sendCodeTimer.stop();
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity is torn down.
        if (sendCodeTimer != null) {
            sendCodeTimer.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so that it can deliver the WeChat authorization
        // outcome to the listener.
        shareApi.onActivityResult(requestCode,resultCode,data);
        // Only when both the request code and the result code are 555 is that result passed up to
        // the caller and this screen closed.
        if (requestCode==555 && resultCode==555){
            setResult(555);
            finish();
        }

    }

    /**
     * Set in initView; clickWchatLogin depends on it.
     */
    UMShareAPI shareApi;
    /**
     * Receives the outcome of the doOauthVerify call started in clickWchatLogin.
     */
    UMAuthListener shareListener = new ThirdPartyAuthListener(this);

    @OnClick(R.id.login_wchat)
    public void clickWchatLogin()
    {
        shareApi.doOauthVerify(context,SHARE_MEDIA.WEIXIN, shareListener);
    }
    /**
     * Handles the WeChat profile data for registration by submitting openid and unionid together
     * with isBack.
     */
    UMAuthListener wechatAuthListener = new RegisterWechatAuthListener(this);
}
