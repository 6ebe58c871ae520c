/*
 * Login screen that checks the account and password fields before handing them to LoginPresenter2.
 * It also offers WeChat OAuth through UMShareAPI, password reset and registration. The "isBack"
 * extra decides where the screen goes when it closes: when it is false, closing or a successful
 * registration opens MainActivity first. initView creates shareApi, and onActivityResult forwards
 * all results other than a successful registration to it so the OAuth flow can complete.
 */
package com.ml.milimall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.LoginPresenter2;
import com.ml.milimall.view.SilentView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.SpanUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity2<LoginPresenter2> implements SilentView {
	@BindView(R.id.login_mobile_et)
	EditText  loginMobileEt;
	@BindView(R.id.login_num_iv)
	ImageView loginNumIv;
	@BindView(R.id.login_pw_et)
	EditText  loginPwEt;
	@BindView(R.id.login_pw_iv)
	ImageView loginPwIv;
	@BindView(R.id.login_forget_pw)
	TextView  loginForgetPw;
	@BindView(R.id.login_register_pw)
	TextView  loginRegisterPw;
	@BindView(R.id.login_agreement)
	TextView  loginAgreement;
	@BindView(R.id.login_wchat)
	ImageView loginWchat;

	UMAuthListener wechatAuthListener = new LoginWechatAuthListener(this);
	UMAuthListener authListener = new LoginAuthListener(this);
	UMShareAPI     shareApi;
	/**
	 * True when the caller asked to be returned to; read from the "isBack" extra, defaulting to
	 * false.
	 */
	boolean        fromBack;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		shareApi = UMShareAPI.get(activity);
		fromBack = getIntent().getBooleanExtra("isBack", false);
	}

	@OnClick(R.id.close_iv)
	public void clickClose() {
		if (!fromBack) {
			openActivity(MainActivity.class);
		}
		finish();
	}

	@OnClick(R.id.login_forget_pw)
	public void clickForgetPw() {
		openActivity(ForgetPWActivity.class);
	}

	@OnClick(R.id.login_register_pw)
	public void clickRegister() {
		// Request code 555 is matched in onActivityResult, where a result code of 555 is treated
		// as a successful registration.
		openActivityForResult(RegisterActivity.class, 555);
	}

	@OnClick(R.id.submit_btn)
	public void clickSubmitBtn() {
		String account = loginMobileEt.getText().toString();
		String pwStr = loginPwEt.getText().toString();
		// Checks run in order, so an empty account is reported even when the password is empty
		// too; only when both are filled does the presenter receive them, along with fromBack.
		if (TextUtils.isEmpty(account)) {
			DialogHelper.showMToast(activity, getString(R.string.text_input_mobile_num), 2);
		} else if (TextUtils.isEmpty(pwStr)) {
			DialogHelper.showMToast(activity, getString(R.string.text_pw_not_null), 2);
		} else {
			presenter.submitData(account, pwStr, fromBack);
		}
	}

	@OnClick(R.id.login_wchat)
	public void clickWchatLogin() {
		shareApi.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, wechatAuthListener);
	}

	@Override
	public LoginPresenter2 initPresenter() {
		return new LoginPresenter2(this);
	}

	@Override
	public void netWorkConnected() {

	}

	@Override
	public void initDataSync() {
		super.initDataSync();
		AppUtils.save(null, AppUtils.defaultBank(activity));
		String agreementStr = loginAgreement.getText().toString();
		// Colors from the first "《" to the end of the text; for "Agree to 《Terms》" startIndex is 9
		// and endIndex is 16. Without that character the text is left as it is.
		int endIndex = agreementStr.length();
		int startIndex = agreementStr.indexOf("《");
		if (startIndex != -1) {
			SpannableString spannableString = SpanUtils.setColorFont(agreementStr, getResources().getColor(R.color.cl_lanse), startIndex, endIndex);
			loginAgreement.setText(spannableString);
		}
		loginNumIv.setOnClickListener(new LoginClearClickListener(this));
		loginPwIv.setTag(1);
		loginPwIv.setOnClickListener(new LoginPwToggleClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 555; any other combination, such as a registration that returns a
		// different result code, falls through to shareApi like any other result.
		if (requestCode == 555 && resultCode == 555) {
			if (!fromBack) {
				openActivity(MainActivity.class);
			}
			finish();
		} else {
			shareApi.onActivityResult(requestCode, resultCode, data);
		}
	}

}
