/*
 * Loads pages of the user's wish wall and deletes wishes. getDataList posts a page number and
 * hands the reply to PageDataCallback2. showDel opens DeleteWishDialog for one wish id. submitDel
 * posts a wish id, and WishDeleteCallback reports the result.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SubmitDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class WishWallPresenter extends BasePresenter<SubmitDataView> {

    public WishWallPresenter(SubmitDataView view) {
        attach(view);
    }

    public void getDataList(int page, int state) {

        // Only state 1 shows the loading indicator. For example, state 2 with page 3 posts "3"
        // with no indicator.
        if (state == 1)
            view.showProgress(Progress.LOADING);

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");

        params = AppUtils.getParams(params, true);

        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member/wish-wall-list", new PageDataCallback2(this), params);
    }


    public void showDel(Activity activity, String wishId) {
        // The new dialog is not kept, so building it is all this method does. The wish id travels
        // as the dialog's text argument.
        new DeleteWishDialog(this, activity, R.layout.dialog_clean_layout,
                false, activity, wishId);
    }

    public void submitDel(String wishId) {

        // WishDeleteCallback hides this indicator on each path that still has a view.
        view.showProgress(Progress.SUBMIT);

        Map<String, String> params = new HashMap<String, String>();
        params.put("wish_wall_id", wishId);

        params = AppUtils.getParams(params, true);

        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member/del-wish-wall", new WishDeleteCallback(this), params);
    }
}
