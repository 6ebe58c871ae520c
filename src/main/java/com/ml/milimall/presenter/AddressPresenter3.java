/*
 * Builds the billing address form and posts it, showing submit progress first and leaving the
 * reply to SubmitCallback4. A single method serves both adding and editing, choosing the endpoint
 * by whether an address id was given.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SubmitAckView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter3 extends BasePresenter<SubmitAckView> {

    public AddressPresenter3(SubmitAckView view) {
        this.attach(view);
    }

    /**
     * 新增或修改账单地址
     */
    public void submitData(String id, String name, String surname, String address1, String address2, String city,
                          String area, String code, String mobile, String email) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap();
        String url = "https://backend.shop.example/api/web/index.php/v1/member-account/add-bill-address";
        // A null or empty id means a new address. A non-empty id switches to the edit endpoint and
        // is also sent as bill_address_id.
        if (!TextUtils.isEmpty(id)) {
            url = "https://backend.shop.example/api/web/index.php/v1/member-account/edit-bill-address";
            params.put("bill_address_id", id);
        }
        params.put("bill_true_name", name);
        params.put("bill_surname", surname);
        params.put("bill_address1", address1);
        params.put("bill_address2", address2);
        params.put("bill_city", city);
        params.put("bill_area", area);
        params.put("bill_zipcode", code);
        params.put("bill_mobile", mobile);
        params.put("bill_email", email);
        // The map goes through AppUtils.getParams with true, and the map it returns is the one
        // that gets posted.
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn(url, new SubmitCallback4(this), params);
    }

}
