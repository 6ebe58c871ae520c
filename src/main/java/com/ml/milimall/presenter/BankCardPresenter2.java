/*
 * Loads the bank card list, shows a delete confirmation dialog and posts deletions. Each request
 * builds its parameters through AppUtils.getParams with true. Each hands the reply to a callback
 * holding this presenter: GoodsListCallback for the list and SubmitBankCallback for a deletion.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SubmitMarketListView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class BankCardPresenter2 extends BasePresenter<SubmitMarketListView> {

    public BankCardPresenter2(SubmitMarketListView view) {
        this.attach(view);
    }

    /**
     * The page argument is not sent. Only load matters here: a value of 1 shows the loading
     * indicator, and any other value loads without one.
     */
    public void getData(int page, int load) {
        if (load == 1) view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap();
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://backend.shop.example/api/web/index.php/v1/member-account/bank-card", new GoodsListCallback(this), params);
    }

    public void showDel(Activity activity, String tip) {
        new DelBankDialog(this, activity, R.layout.dialog_clean_layout, false, activity, tip);
    }

    public void submitDel(String bankcardId) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap();
        params.put("bank_card_id", bankcardId);
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://backend.shop.example/api/web/index.php/v1/member-account/del-bank-card", new SubmitBankCallback(this), params);
    }

}
