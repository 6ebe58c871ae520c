/*
 * Payment-success screen: once data loading starts, it sets its title, sets result 557, shows the
 * expected delivery time from the data extra and hands submit-button clicks to
 * PaySuccessFinishListener. It creates no presenter.
 */
package com.ml.milimall.activity.s_car;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BasePresenter;

import java.util.Map;

public class PaySuccessActivity extends BaseActivity2 {
    @BindView(R.id.pay_result_money)
    TextView payResultMoney;
    @BindView(R.id.pay_result_time)
    TextView payResultTime;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Override
    public void netWorkConnected() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_pay_success));
        // PlaceOrderActivity answers result 557 on request 557 by setting result 555 and finishing
        // itself.
        setResult(557);
        Map datamap = (Map) getIntent().getSerializableExtra("data");
        // Without the data extra the time text keeps its layout value; otherwise shipping_time
        // fills the text_before_delivery format.
        if (datamap != null) {
            String beforeDelivery = getString(R.string.text_before_delivery);
            this.payResultTime.setText(String.format(beforeDelivery, datamap.get("shipping_time")));
        }
        this.submitBtn.setOnClickListener(new PaySuccessFinishListener(this));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
