/*
 * Drives a list of repair and return records. getDataList posts the state and page and hands the
 * reply to PageDataCallback. showDel opens a DeleteItemDialog, and submitDel posts a refund_id
 * delete whose reply DeleteRefundCallback turns into a toast plus either delSuccess or
 * successData(null).
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.DeleteDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RepairListPresenter extends BasePresenter<DeleteDataView> {

    public RepairListPresenter(DeleteDataView view) {
        attach(view);
    }

    /**
     * Progress appears only when showLoading is 1, and page goes out as its decimal text.
     */
    public void getDataList(String state, int page, int showLoading) {
        if (showLoading == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> param = new HashMap<>();
        param.put("state", state);
        param.put("page", page + "");
        param = AppUtils.getParams(param, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-service/member-repair-list", new PageDataCallback(this),
                param);
    }

    public void showDel(Activity activity, String content, int pos) {

        new DeleteItemDialog(this, activity, R.layout.dialog_clean_layout,
                false, activity, content, pos);
    }

    /**
     * pos is not sent to the server. It is kept in DeleteRefundCallback so a success can report
     * which row to remove.
     */
    public void submitDel(String id, int pos) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("refund_id", id);
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-service/del-member-return", new DeleteRefundCallback(this, pos),
                params);
    }
}
