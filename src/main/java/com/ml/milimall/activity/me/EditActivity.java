/*
 * Nickname editing screen: the title bar's right text is set to save and given a
 * NicknameSubmitListener, and submitData posts the change to the member update endpoint.
 */
package com.ml.milimall.activity.me;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class EditActivity extends BaseActivity2 {
    @BindView(R.id.input_et)
    EditText inputEt;
    @BindView(R.id.base_title_right_tv)
    TextView baseTitleRightTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit);
    }

    /**
     * Returns null; this screen talks to the network directly through HttpUtils.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this,getString(R.string.text_update_nick));
        baseTitleRightTv.setText(getString(R.string.text_save));
        baseTitleRightTv.setOnClickListener(new NicknameSubmitListener(this));
    }

    /**
     * Shows the submit progress, puts type and member_name into a map and lets AppUtils.getParams
     * turn it into the final request properties. It then posts asynchronously, and
     * SubmitDataCallback, built with this activity, receives the response.
     */
    public void submitData(String type, String member_name) {
        showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("member_name", member_name);
        Map<String, String> properties = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://api.store.example/api/web/index.php/v1/member/member-update",
                new SubmitDataCallback(this), properties);
    }

}
