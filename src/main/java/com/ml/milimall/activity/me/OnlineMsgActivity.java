/*
 * Screen where a user writes a message with a title, content and contact email, then submits it
 * through ComplaintPresenter. initView sets the layout and initDataAsync sets the title. The
 * generated binding wires the submit button to clickSubmit, which validates the three fields
 * before anything is sent.
 */
package com.ml.milimall.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.ComplaintPresenter;
import com.ml.milimall.view.PlainView;
import com.ml.milimall.utils.AppUtils;

public class OnlineMsgActivity extends BaseActivity2<ComplaintPresenter> implements PlainView {

  @BindView(R.id.online_title_et)
  EditText onlineTitleEt;
  @BindView(R.id.online_content_et)
  EditText onlineContentEt;
  @BindView(R.id.online_email_et)
  EditText onlineEmailEt;
  @BindView(R.id.submit_btn)
  TextView submitBtn;

  @Override
  public void initDataAsync() {
    super.initDataAsync();
    setTitle(this, getString(R.string.text_msg));

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_online_msg);
  }

  @Override
  public ComplaintPresenter initPresenter() {
    return new ComplaintPresenter(this);
  }

  @Override
  public void netWorkConnected() {

  }

  @OnClick(R.id.submit_btn)
  public void clickSubmit() {

    String title = onlineTitleEt.getText().toString();
    String content = onlineContentEt.getText().toString();
    String email = onlineEmailEt.getText().toString();
    // Checks run in this order: title present, content present, email present, email format. The
    // first failure shows its toast and nothing is sent. Text isn't trimmed, so a field holding
    // only spaces passes the emptiness checks, since TextUtils.isEmpty is true only for null or
    // length 0.
    if (TextUtils.isEmpty(title)) {
      toast(getString(R.string.text_ple_input_title));
    } else if (TextUtils.isEmpty(content)) {
      toast(getString(R.string.text_ple_input_content));
    } else if (TextUtils.isEmpty(email)) {
      toast(getString(R.string.text_ple_enter_email));
    } else if (!AppUtils.isEmail(email)) {
      toast(getString(R.string.text_ple_enter_true_email));
    } else {
      // The presenter takes the email before the content, which is not the order the fields are
      // read.
      presenter.submitData(title, email, content);
    }
  }
}
