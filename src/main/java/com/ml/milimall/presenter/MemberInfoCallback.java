/*
 * Delivers the member info reply to the ProfileView. On ret_code 1 it passes the data map to
 * successData; any other result shows a message and then calls successData with null. Errors and
 * failed replies both hide the progress first, and nothing happens once the presenter has no view.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.ProfileView;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

//会员信息回调
class MemberInfoCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String,String>>> {
    final MemberInfoPresenter presenter;
    MemberInfoCallback(MemberInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        ((ProfileView) presenter.view).hideProgress();
        ((ProfileView) presenter.view).toast(presenter.activity.getString(R.string.text_getdata_fail));
        ((ProfileView) presenter.view).successData(null);

    }

    @Override
    public void onResponse(ResponseBean<Map<String,String>> response) {

        if (presenter.view == null) return;
        ((ProfileView) presenter.view).hideProgress();
        // Both failure paths, here and in onError, end with successData(null), so the view must
        // accept a null map.
        if (response != null && response.getRet_code() == 1) {
            ((ProfileView) presenter.view).successData(response.getData());

        }else {
            String msg;
            if (response == null){
                msg = presenter.activity.getString(R.string.text_getdata_fail);
            }else {
                msg = response.getMsg();
            }
            presenter.view.toast(msg);
            ((ProfileView) presenter.view).successData(null);
        }
    }
}
