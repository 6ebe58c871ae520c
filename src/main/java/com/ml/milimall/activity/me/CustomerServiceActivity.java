/*
 * Customer service screen: initDataAsync asks ContactPresenter for the service settings, and
 * successData shows the phone, email and service time and keeps the whole map. The phone and FAQ
 * click handlers read that stored map, so before data arrives they only toast that nothing has
 * been loaded. The online message row opens OnlineMsgActivity without needing the map.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.ContactPresenter;
import com.ml.milimall.view.ContactView;
import com.ml.milimall.utils.DialogHelper;

import java.util.Map;

public class CustomerServiceActivity extends BaseActivity2<ContactPresenter> implements ContactView {
    @BindView(R.id.customer_phone_tv)
    TextView customerPhoneTv;
    @BindView(R.id.customer_email_tv)
    TextView customerEmailTv;
    @BindView(R.id.customer_email)
    TextView customerEmail;
    @BindView(R.id.online_msg_ll)
    LinearLayout onlineMsgLl;
    /**
     * Null until successData gets a non-null map; read by clickPhone and clickFAQ.
     */
    private Map<String, String> serviceInfo;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_service);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this,getString(R.string.text_customer_service));
        presenter.getData();
    }

    @Override
    public void netWorkConnected() {

    }

    /**
     * A null map is ignored, leaving any earlier values and serviceInfo unchanged.
     */
    @Override
    public void successData(Map<String, String> info) {
        if (info != null) {
            serviceInfo = info;
            customerPhoneTv.setText(info.get("site_mobile"));
            customerEmail.setText(info.get("site_email"));
            serviceTime.setText(info.get("web_service_time"));
        }

    }


    /**
     * Bound to both the phone text and the title row. A missing or empty site_mobile gives a
     * not-configured toast; otherwise DialogHelper shows the call dialog for that number.
     */
    @OnClick({R.id.customer_phone_tv, R.id.customer_title_ll})
    public void clickPhone() {
        if (serviceInfo == null) {
            toast(getString(R.string.text_not_get_data));
        } else {
            if (TextUtils.isEmpty(serviceInfo.get("site_mobile"))) {
                toast(getString(R.string.text_sys_not_set_customer_service));
            } else {
                DialogHelper.showCallPhoneDialgo(context, serviceInfo.get("site_mobile"));
            }
        }
    }

    @OnClick(R.id.online_msg_ll)
    public void clickMsg() {
        startActivity(new Intent(context, OnlineMsgActivity.class));
    }

    /**
     * Opens H5Activity with the FAQ title and the web_help_url link, after the same two checks as
     * clickPhone: data has loaded, and the URL is not empty.
     */
    @OnClick(R.id.submit_btn)
    public void clickFAQ() {
        if (serviceInfo == null) {
            toast(getString(R.string.text_not_get_data));
        } else {
            if (TextUtils.isEmpty(serviceInfo.get("web_help_url"))) {
                toast(getString(R.string.text_sys_not_set_link));
            } else {
                Intent intent = new Intent(context, H5Activity.class);
                intent.putExtra("title", getString(R.string.text_faq));
                intent.putExtra("link", serviceInfo.get("web_help_url"));
                startActivity(intent);
            }
        }
    }

    @Override
    public ContactPresenter initPresenter() {
        return new ContactPresenter(this);
    }
}
