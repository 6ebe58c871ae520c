/*
 * Sends the goods-comment requests for a CommentView: listing a page of evaluations, posting a
 * reply, and posting a click on a comment. Each method builds a plain field map, passes it through
 * AppUtils.getParams and posts it asynchronously. The matching callback hides the progress and
 * reports back to the view.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.CommentView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsCommentPresenter extends BasePresenter<CommentView> {

    public GoodsCommentPresenter(CommentView commentView) {
        attach(commentView);
    }

    public void getData(String gened_type, String goods_commonid1, int page, int loadFlag) {
        // Only loadFlag 1 shows the loading indicator; other values fetch without it.
        if (loadFlag == 1)
            view.showProgress(Progress.LOADING);
        Map<String, String> map = new HashMap<>();
        map.put("type", gened_type);
        map.put("goods_id", goods_commonid1);
        // The page number is sent as text, so page 3 becomes "3".
        map.put("page", page + "");
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://manage.shop.example/api/web/index.php/v1/goods/evaluate", new CommentListCallback(this), params);
    }


    public void submitCommData(String goods_id1, String geval_id, String commTxt, String identity) {
        view.showProgress(Progress.SUBMIT);
        HttpUtils.HttpCallback callback = new CommentReplyCallback(this);
        String reply = "https://manage.shop.example/api/web/index.php/v1/member/goods-comment-reply";
        Map<String, String> map = new HashMap<>();
        map.put("geval_id", geval_id);
        map.put("goods_id", goods_id1);
        map.put("message", commTxt);
        // to_geval_id is sent only when identity is non-empty, so a null or empty identity leaves
        // the key out of the request.
        if(!TextUtils.isEmpty(identity)) {
            map.put("to_geval_id", identity);
        }
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn(reply, callback, params);
    }

    public void submitLinkData(String goods_id, String gened_type, String geval_id) {
        // The reply to this click goes to LinkCommentCallback2, which reports success to the view
        // as commSuccess with no data and type 2.
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("type", gened_type);
        map.put("geval_id", geval_id);
        map.put("goods_id", goods_id);
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://manage.shop.example/api/web/index.php/v1/member/click-goods-comment", new LinkCommentCallback2(this), params);

    }
}
