/*
 * Shows the confirmation after a replacement or refund request. The layout's own success text is
 * kept only when the "isReplacement" extra is true; otherwise the refund success text replaces it.
 * The submit button gets its click listener here rather than through the binding class.
 */
package com.ml.milimall.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BasePresenter;

public class ReplacementSuccessActivity extends BaseActivity2 {


    @BindView(R.id.success_tv)
    TextView successTv;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replacement_success);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, "");
        // A missing extra reads as false, so callers that omit it get the refund message.
        if (!getIntent().getBooleanExtra("isReplacement", false))
            successTv.setText(getString(R.string.text_refund_apply_success_submit));

        submitBtn.setOnClickListener(new ReplacementSuccessClickListener(this));

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    public void netWorkConnected() {
    }
}
