/*
 * Loads pages of member messages into a GoodsPageView. getDataList posts the page number as text
 * through AppUtils.getParams and hands the reply to PageDataCallback3. It shows the loading
 * indicator only when loadFlag is 1.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.GoodsPageView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageListPresenter extends BasePresenter<GoodsPageView> {

    public MessageListPresenter(GoodsPageView plainView) {
        attach(plainView);
    }

    public void getDataList(int page, int loadFlag) {
        if (loadFlag == 1)
            view.showProgress(Progress.LOADING);
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("https://manage.shop.example/api/web/index.php/v1/member/member-messages", new PageDataCallback3(this), map);
    }
}
