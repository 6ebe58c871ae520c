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
import com.ml.milimall.presenter.ForgotPwPresenter;
import com.ml.milimall.view.SmsCodeView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.SendCodeTimer;
import com.ml.milimall.utils.ToastUtils;

/**
 * Resets the password with an SMS code. When the "is_change" extra is true, the title reads as
 * modify password.
 */
public class ForgetPWActivity extends BaseActivity2<ForgotPwPresenter> implements SmsCodeView {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.forget_num_iv)
    ImageView forgetNumIv;
    @BindView(R.id.forget_pw_et)
    EditText forgetPwEt;
    @BindView(R.id.forget_pw_iv)
    ImageView forgetPwIv;
    @BindView(R.id.forget_mobile_et)
    EditText forgetMobileEt;
    @BindView(R.id.forget_code_et)
    EditText forgetCodeEt;
    @BindView(R.id.forget_send_code)
    TextView forgetSendCode;

    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.code_body)
    LinearLayout codeBody;

    private SendCodeTimer countDownTimer;
    private boolean isChangePw;

    @OnClick(R.id.close_iv)
    public void clickClose(){
        finish();
    }
    @OnClick(R.id.forget_send_code)
    public void clickCodeBtn(){
        String phone = forgetMobileEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMToast(context, getString(R.string.text_input_mobile_num), 2);
        } else {
            if (!AppUtils.isUSMobile(phone)) {
                ToastUtils.showMToast(context, getString(R.string.text_input_true_mobile), 2);
                return;
            }
            countDownTimer = new SendCodeTimer(forgetSendCode, getString(R.string.text_resend_code), 60);
            countDownTimer.start();
            // Type "2" identifies this flow to the presenter; BindWxLoginActivity sends "7".
            presenter.sendMsg(phone,"2");
        }
    }


    @OnClick(R.id.submit_btn)
    public void clickSubmitBtn(){
        String phone = forgetMobileEt.getText().toString();
        String code = forgetCodeEt.getText().toString();
        String pw = forgetPwEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showMToast(context, getString(R.string.text_input_mobile_num), 2);
                return;
            }
            // Checks run in order: US phone format, code, non-empty password, then
            // AppUtils.isPassWord; the first failure shows its toast.
            if (AppUtils.isUSMobile(phone)) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMToast(context, getString(R.string.text_input_code), 2);
                } else if (TextUtils.isEmpty(pw)) {
                    ToastUtils.showMToast(context, getString(R.string.text_pw_not_null), 2);
                } else if (AppUtils.isPassWord(pw)) {
                    presenter.submitData(phone,code, pw);
                } else {
                    ToastUtils.showMToast(context, getString(R.string.text_pw_is_true), 2);
                }

            } else {
                ToastUtils.showMToast(context, getString(R.string.text_input_true_mobile), 2);
            }
    }

    @Override
    public ForgotPwPresenter initPresenter() {
        return new ForgotPwPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_pw);
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        // Defaults to false, so without the extra the screen keeps its reset-password title.
        isChangePw = getIntent().getBooleanExtra("is_change",false);
        if (isChangePw) {
            titleTv.setText(R.string.text_modify_pw);
        }

        forgetNumIv.setOnClickListener(new ForgetPwClearClickListener(this));

        forgetPwIv.setTag(1);
        forgetPwIv.setOnClickListener(new ForgetPwToggleClickListener(this));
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
