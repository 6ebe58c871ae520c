/*
 * Shows a review message built from the count passed in the intent, and closes when the submit
 * button is tapped.
 */
package com.ml.milimall.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BasePresenter;

public class WishReviewActivity extends BaseActivity2 {


    @BindView(R.id.review_tv)
    TextView reviewTv;

    private String count;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.wish_review_layout);
        // count is read here, before initDataAsync formats it into the text.
        count=getIntent().getStringExtra("count");

    }

    @OnClick(R.id.submit_btn)
    public void clickSubmit() {
        finish();
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this,"");
        // The text that comes from the layout is used as the format pattern, and count fills its
        // placeholder.
        String reviewString=reviewTv.getText().toString();

        reviewTv.setText(String.format(reviewString,count));
        // Result code 555 is set as soon as the text is shown, so the caller receives it whichever
        // way this screen is closed.
        setResult(555);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void netWorkConnected() {

    }
}
