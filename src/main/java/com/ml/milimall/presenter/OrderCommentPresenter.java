/*
 * Posts an order review built from three scores, text and tags, with optional image files. Submit
 * progress is shown first, and the presence of files decides both the request form and the reply
 * handler.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.EmptyView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单评价
 */
public class OrderCommentPresenter extends BasePresenter<EmptyView> {

    public OrderCommentPresenter(EmptyView view) {
        attach(view);
    }

    /**
     * 提交评价. With no files the plain form is sent; otherwise files and fileKeys are matched by
     * index.
     */
    public void submitData(String orderId, String content, String speedScore, String serviceScore,
                           String goodsScore, String tags, String[] fileKeys, File[] files) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("content", content);
        map.put("speed_score", speedScore);
        map.put("service_score", serviceScore);
        map.put("goods_score", goodsScore);
        map.put("tags", tags);
        // All six fields go in even when null or empty. The built map goes through
        // AppUtils.getParams with true before either post.
        Map<String, String> params = AppUtils.getParams(map, true);
        String url = "https://shop.example/api/web/index.php/v1/member-order/member-order-evaluate";
        // Only a null array takes the plain post with ExitCallback. An empty array still goes
        // through the file post with SubmitFinishCallback.
        if (files == null) {
            HttpUtils.postAsyn(url, new ExitCallback(this), params);
        } else {
            try {
                HttpUtils.postAsyn(url, new SubmitFinishCallback(this), files, fileKeys, params);
            } catch (IOException e) {
                // An IOException from the file post is only printed here.
                e.printStackTrace();
            }
        }
    }
}
