package com.ml.milimall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BindMobilePresenter;
import com.ml.milimall.view.SmsFailView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.SendCodeTimer;
import com.ml.milimall.utils.ToastUtils;

import java.util.Map;

public class BindWxLoginActivity extends BaseActivity2<BindMobilePresenter> implements SmsFailView {
    @BindView(R.id.reg_close_iv)
    ImageView regCloseIv;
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
    @BindView(R.id.reg_to_login)
    TextView regToLogin;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.reg_agreement)
    TextView regAgreement;

    private Map<String,String> openIdInfo;
    private SendCodeTimer countDownTimer;

    @Override
    public BindMobilePresenter initPresenter() {
        return new BindMobilePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_wxlogin);
        // Expects a map with openid, unionid, name, gender and iconurl keys from the launching
        // intent.
        openIdInfo = (Map<String, String>) getIntent().getSerializableExtra("data");
    }

    @OnClick(R.id.reg_send_code)
    public void clickCodeBtn(){
        String phone = regMobileEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMToast(context, getString(R.string.text_input_mobile_num), 2);
        } else {
            if (!AppUtils.isUSMobile(phone)) {
                ToastUtils.showMToast(context, getString(R.string.text_input_true_mobile), 2);
                return;
            }
            // The countdown starts before the request is sent, and sendCodeFail stops it if
            // sending fails.
            countDownTimer = new SendCodeTimer(regSendCode, getString(R.string.text_resend_code), 60);
            countDownTimer.start();
            // Type "7" identifies this binding flow to the presenter; ForgetPWActivity sends "2".
            presenter.sendMsg(phone,"7");
        }
    }


    @OnClick(R.id.submit_btn)
    public void clickSubmit(){
        String phone = regMobileEt.getText().toString();
        String code = regCodeEt.getText().toString();


            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showMToast(context, getString(R.string.text_input_mobile_num), 2);
                return;
            }
            // Checks run in order: a non-empty phone, then isUSMobile, then a non-empty code.
            if (AppUtils.isUSMobile(phone)) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMToast(context, getString(R.string.text_input_code), 2);
                } else {
                    presenter.submitData(phone,code,openIdInfo.get("openid"),
                            openIdInfo.get("unionid"),openIdInfo.get("name"),openIdInfo.get("gender"),
                            openIdInfo.get("iconurl"));
                }
            } else {
                ToastUtils.showMToast(context, getString(R.string.text_input_true_mobile), 2);
            }
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
    }

    @Override
    public void sendCodeFail() {
        // Null when no code has been requested in this activity instance.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.stop();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
        super.onDestroy();
    }
}
