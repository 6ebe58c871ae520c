/*
 * Presenter for an address list screen that also submits changes. It posts requests through
 * HttpUtils and hands each reply to a callback object that updates the attached SubmitAndListView.
 * getData loads the list, showDel opens a confirm dialog for one address, and submitDel posts the
 * deletion.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SubmitAndListView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressPresenter2 extends BasePresenter<SubmitAndListView>{

    public AddressPresenter2(SubmitAndListView view) {
        attach(view);
    }

    /**
     * The loading indicator appears only when loadMore is 1, so other values refresh quietly. The
     * map starts empty, so the request carries only what AppUtils.getParams adds.
     */
    public void getData(int maId,int loadMore) {
        if(loadMore==1)view.showProgress(Progress.LOADING);
        Map<String,String> map = new HashMap<>();
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/member-account/member-address",new DataListCallback(this),map);
    }

    /**
     * haId goes to DeleteAddressDialog with the shared clean layout, and false is passed for
     * cancelable.
     */
    public void showDel(Activity activity, String haId) {
        new DeleteAddressDialog(this,activity, R.layout.dialog_clean_layout,false,haId);
    }

    /**
     * A submit indicator is shown before ma_id is posted, and SubmitCallback3 receives the reply
     * together with this presenter.
     */
    public void submitDel(String ma_id) {
        view.showProgress(Progress.SUBMIT);
        Map<String,String> map = new HashMap<>();
        map.put("ma_id",ma_id);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/member-account/member-address-delete",new SubmitCallback3(this),map);
    }
}
