/*
 * Handles the server reply to the bind-mobile request sent by BindMobilePresenter.submitData. On
 * ret_code 1 it saves any returned token, sets result code 555, toasts the server message and
 * finishes the activity. On any other code, or a null body, it shows a failure toast and leaves
 * the screen open. Both paths hide the progress indicator first, and both return early when the
 * presenter's view is null.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.SpUtils;

import java.util.Map;

class BindMobileCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {

    final BindMobilePresenter presenter;

    BindMobileCallback(BindMobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        // Returns without any UI work when the presenter's view is null; the same guard opens
        // onResponse.
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_register_fail), 2);
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> response) {
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        if(response !=null && response.getRet_code()==1){
            if(response.getData()!=null){
                String token = response.getData().get("token");
                // The token is saved and result 555 is set only when the data map holds a
                // non-empty "token". A success without one still toasts and finishes, but leaves
                // the result code unset.
                if(!TextUtils.isEmpty(token)){
                    SpUtils.put(presenter.activity,"token",token);
                    presenter.activity.setResult(555);
                }
            }
            presenter.view.toast(response.getMsg());
            presenter.activity.finish();
        }else{
            // A null body falls back to the local register-fail string; otherwise the server's own
            // message is shown.
            String message = response==null?presenter.activity.getString(R.string.text_register_fail):response.getMsg();
            DialogHelper.showMToast(presenter.activity, message, 2);
        }
    }
}
