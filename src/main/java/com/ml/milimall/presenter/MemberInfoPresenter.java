/*
 * Requests member info for the attached ProfileView and hands the reply to MemberInfoCallback.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.ProfileView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

//会员信息
public class MemberInfoPresenter extends BasePresenter<ProfileView> {

    public MemberInfoPresenter(ProfileView view) {
        attach(view);
    }


    public void getData(int loading){
        // Only loading == 1 shows the progress indicator, and any other value fetches without it.
        // The callback still calls hideProgress in both cases.
        if (loading == 1){
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> maps = new HashMap<>();
        maps = AppUtils.getParams(maps, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member/member-info", new MemberInfoCallback(this),maps);
    }
}
