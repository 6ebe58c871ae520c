/*
 * Sends the address form to the server, either as a new address or as an edit of an existing one.
 * submitData shows progress, picks the endpoint, fills the request map and posts it
 * asynchronously. AddressSubmitCallback hides the progress and reports the result to the view.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.SubmitResultView;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址新增、修改
 */
public class AddressPresenter extends BasePresenter<SubmitResultView> {

    /**
     * The view is attached at construction, so submitData may be called at once.
     */
    public AddressPresenter(SubmitResultView view) {
        this.attach(view);
    }

    /**
     * 新增或修改收货地址
     */
    public void submitData(String addressId, String surname, String name, String community, String address1,
                           String address2, String city, String state, String zipCode, String mobile, String email,
                           String latitude, String longitude) {
        // Hidden again by AddressSubmitCallback in both its error and its response path.
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        String url = "http://shop-api.example/api/web/index.php/v1/member-account/member-address-add";
        // An empty addressId adds a new address; otherwise the address with that ma_id is edited.
        if (!TextUtils.isEmpty(addressId)) {
            url = "http://shop-api.example/api/web/index.php/v1/member-account/member-address-edit";
            params.put("ma_id", addressId);
        }
        params.put("ma_surname", surname);
        params.put("ma_true_name", name);
        params.put("ma_area_info", community);
        params.put("ma_address1", address1);
        params.put("ma_address2", address2);
        params.put("ma_city", city);
        params.put("ma_area", state);
        params.put("ma_zipcode", zipCode);
        params.put("ma_mobile", mobile);
        params.put("ma_email", email);
        // The coordinates may be null when no place was picked on the map; they go out empty.
        params.put("latitude", latitude == null ? "" : latitude);
        params.put("longitude", longitude == null ? "" : longitude);
        // The map is replaced by what AppUtils.getParams returns, and that is what gets posted.
        params = AppUtils.getParams(params, true);
        // Returns at once; the result arrives later in AddressSubmitCallback.
        HttpUtils.postAsyn(url, new AddressSubmitCallback(this), params);
    }

}
