/*
 * Loads and edits the member profile shown in a PersonalInfoView. getData fetches member info,
 * submitData sends one changed field, and submitUploadImg uploads a new avatar file. All three
 * build parameters through AppUtils.getParams with true and post asynchronously.
 * MemberUpdateCallback and UploadImgCallback call getData(2) after a success to reload the
 * profile.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.PersonalInfoView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MemberPresenter extends BasePresenter<PersonalInfoView> {

    public MemberPresenter(PersonalInfoView view){
        attach(view);
    }

    public void getData(int loadType){
        // Only loadType 1 shows the loading indicator: getData(1) shows it, while getData(2)
        // reloads without it.
        if(loadType == 1)view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap<>();
        Map<String,String> result = AppUtils.getParams(params,true);
        HttpUtils.postAsyn("http://api.example/api/web/index.php/v1/member/member-info",new KeyValueCallback(this),result);
    }

    /**
     *提交修改信息
     */
    public void submitData(String type, String key, String value, String height){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // key is used as the parameter name, so the caller decides which field is set.
        params.put(key, value);
        // Only type "5" adds country_en_name, and its value comes from the height argument.
        if("5".equals(type))params.put("country_en_name",height);
        Map<String,String> result = AppUtils.getParams(params,true);
        HttpUtils.postAsyn("http://api.example/api/web/index.php/v1/member/member-update",new MemberUpdateCallback(this),result);
    }

    /**
     * 更新用户头像
     */
    public void submitUploadImg(String imgPath){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        // The avatar request always sends type 1, with the image posted under the form name
        // "file".
        params.put("type", "1");
        Map<String,String> result = AppUtils.getParams(params,true);
        try {
            HttpUtils.postAsyn("http://api.example/api/web/index.php/v1/member/member-update",new UploadImgCallback(this),new File(imgPath),"file",result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
