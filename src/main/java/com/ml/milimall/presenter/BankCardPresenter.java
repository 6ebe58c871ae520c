/*
 * Sends a bank card form to the server as one asynchronous POST. It picks the edit endpoint when a
 * card id is given and the add endpoint otherwise, and BankCardSubmitCallback handles the reply.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SimpleSubmitView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class BankCardPresenter extends BasePresenter<SimpleSubmitView> {

    public BankCardPresenter(SimpleSubmitView view) {
        attach(view);
    }

    public void submitData(String bankId, String name, String num, String dateStr, String utilsId, String safeNum) {

        view.showProgress(Progress.SUBMIT);

        String url = null;
        Map<String, String> params = new HashMap<String, String>();

        // A null or empty bankId means a new card, and only the edit request carries bank_card_id.
        // For example, bankId "7" sends an edit for card 7, while "" sends an add.
        if (!TextUtils.isEmpty(bankId)) {
            url = "https://api.shop.example/api/web/index.php/v1/member-account/edit-bank-card";
            params.put("bank_card_id", bankId);
        } else {
            url = "https://api.shop.example/api/web/index.php/v1/member-account/add-bank-card";
        }

        params.put("bank_true_name", name);
        params.put("bank_card_no", num);
        params.put("end_time", dateStr);
        params.put("ma_id", utilsId);
        params.put("cvc", safeNum);

        // The map returned by AppUtils.getParams replaces the one built above, so the returned map
        // is the one that is posted.
        params = AppUtils.getParams(params, true);

        HttpUtils.postAsyn(url, new BankCardSubmitCallback(this), params);
    }
}
