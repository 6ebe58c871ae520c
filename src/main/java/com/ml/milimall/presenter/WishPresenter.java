/*
 * Submits a wish as a multipart post with title, brand and content fields plus either one file or
 * several. Both overloads show progress and build the same fields. They differ only in endpoint,
 * in callback class, and in how the files are attached.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.SimpleActionView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WishPresenter extends BasePresenter<SimpleActionView>
{

    public WishPresenter(SimpleActionView view)
    {
        attach(view);
    }

    /**
     * 提交心愿
     */
    public void submitData(String title, String desc, String purpose, File file)
    {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("wish_title", title);
        map.put("wish_brand", desc);
        // desc is sent as wish_brand and purpose as wish_content.
        map.put("wish_content", purpose);
        /**
         * 添加公共参数
         **/
        Map<String, String> params = AppUtils.getParams(map, true);
        try
        {
            // The single file is attached under the part name file.
            HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/wish-wall/add-wish-wall",
                    new WishReleaseCallback(this), file, "file", params);
        }
        catch (IOException e)
        {
            // An IOException from postAsyn is only printed, and the method returns normally.
            e.printStackTrace();
        }

    }


    /**
     * 提交心愿(多文件)
     */
    public void submitData(String title, String desc, String purpose, String[] filename, File[]
            files)
    {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("wish_title", title);
        map.put("wish_brand", desc);
        map.put("wish_content", purpose);
        /**
         * 添加公共参数
         **/
        Map<String, String> params = AppUtils.getParams(map, true);
        try
        {
            // Both arrays are passed unchanged to postAsyn along with the fields, and
            // WishPublishCallback handles the result.
            HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/wish-wall/add-wish-wall-new",
                    new WishPublishCallback(this), files, filename, params);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

    }

}
