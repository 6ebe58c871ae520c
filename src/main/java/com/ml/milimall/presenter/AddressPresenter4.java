/*
 * Loads the member's billing addresses and deletes one address after the user confirms. getData
 * and submitDel each set a progress state on the attached view, pass their parameters through
 * AppUtils.getParams and post asynchronously. DataListCallback2 and DeleteAddressCallback receive
 * the replies and report back through the view. showDel only builds the confirmation dialog; the
 * delete request itself is sent by submitDel.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SubmitListDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter4 extends BasePresenter<SubmitListDataView> {


    public AddressPresenter4(SubmitListDataView view) {
        // Binds the view that the callbacks later read as presenter.view; they return early when
        // it is null.
        attach(view);
    }

    /**
     * 获取账单地址
     *
     * @param page         页码
     * @param progressType 1代表显示菊花, 2代表不显示
     */
    public void getData(int page, int progressType) {
        // Only 1 shows the loading indicator; any other value, such as 2, sends the request
        // silently.
        if (progressType == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> paramMap = new HashMap<>();
        // getParams hands back the map to send, so the result is reassigned instead of reusing the
        // local map.
        paramMap = AppUtils.getParams(paramMap, true);
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/member-account/bill-address", new DataListCallback2(this), paramMap);
    }

    /**
     * 显示删除地址对话框
     */
    public void showDel(Activity activity, String key) {
        // Building the dialog is the whole action here; the address key is stored in the dialog's
        // content field rather than shown.
        new DeleteAddressDialog2(this, activity, R.layout.dialog_clean_layout, false, activity, key);
    }

    /**
     * 点击删除
     */
    public void submitDel(String billAddressId) {
        // SUBMIT state rather than LOADING; DeleteAddressCallback hides it on both the error and
        // the response path.
        view.showProgress(Progress.SUBMIT);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("bill_address_id", billAddressId);

        paramMap = AppUtils.getParams(paramMap, true);
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/member-account/del-bill-address", new DeleteAddressCallback(this), paramMap);
    }
}
