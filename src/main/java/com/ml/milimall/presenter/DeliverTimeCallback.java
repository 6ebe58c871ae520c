/*
 * Handles the reply to a request made from the order list and, on success, calls
 * presenter.showDeliverTime. The callback stores every argument that call needs: context, both
 * item lists, index, the target TextView and time. It adds the fixed value 2 when it makes the
 * call. Errors and non-success replies hide the progress indicator and toast either the server
 * message or a generic submit-failure string.
 */
package com.ml.milimall.presenter;

import android.content.Context;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.List;

class DeliverTimeCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final OrderListPresenter presenter;
    final Context context;
    /**
     * Raw List types; the callback never reads the elements and only passes both lists through to
     * showDeliverTime.
     */
    final List items;
    final List selectedItems;
    final int index;
    /**
     * This TextView is distinct from presenter.view, which is the screen's view used for progress
     * and toasts.
     */
    final TextView view;
    final String time;

    DeliverTimeCallback(OrderListPresenter presenter, Context context, List items,
                        List selectedItems,
                        int index, TextView view, String time) {
        this.presenter = presenter;
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        this.index = index;
        this.view = view;
        this.time = time;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // ret_code 1 is the only case that reopens the time selection; a null body falls to the
        // generic failure text.
        if (response != null && response.getRet_code() == 1) {
            presenter.showDeliverTime(context, items, selectedItems,
                    index, view, 2, time);
        } else {
            String info = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(info);
        }
    }

}
