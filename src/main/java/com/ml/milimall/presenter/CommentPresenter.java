/*
 * Fetches pages of the member's product reviews and sends a click action on a single review. Both
 * requests go through AppUtils.getParams and are posted asynchronously. MyCommentCallback hands
 * the view either a page or null. LinkCommentCallback reports success together with the list
 * position that the caller passed in.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.MyCommentView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenter extends BasePresenter<MyCommentView> {


    public CommentPresenter(MyCommentView view) {
        attach(view);
    }

    /**
     * @param page         页码
     * @param progressType 1代表显示菊花, 2代表不显示
     */
    public void getData(String type, int page, int progressType) {
        if (progressType == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("type", type);//评价类型
        // The map holds only strings, so the page number is concatenated; page 3 is sent as "3".
        paramMap.put("page", page + "");// 当页数

        paramMap = AppUtils.getParams(paramMap, true);
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/member-account/evaluate", new MyCommentCallback(this), paramMap);
    }


    /**
     * position is not sent to the server; LinkCommentCallback keeps it so the view's commSuccess
     * knows which row the reply belongs to.
     */
    public void submitLinkData(String goods_id, String type, String geval_id, int position) {
        view.showProgress(Progress.SUBMIT);

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("type", type);
        paramMap.put("geval_id", geval_id);//评论id
        paramMap.put("goods_id", goods_id);//商品id

        paramMap = AppUtils.getParams(paramMap, true);
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/member/click-goods-comment", new LinkCommentCallback(this, position), paramMap);
    }
}
