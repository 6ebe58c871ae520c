/*
 * Presenter for the wish-wall screen. It posts paged list, count and like requests through
 * HttpUtils with params from AppUtils.getParams. Each reply goes to a callback that holds this
 * presenter and reports to the CountDataView. showShareDialog opens ShareWishDialog, whose share
 * button uses the static view2Bitmap to capture the panel as an image.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.CountDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishPresenter2 extends BasePresenter<CountDataView>{

    public WishPresenter2(CountDataView view) {
        attach(view);
    }

    /**
     * Draws the view into a new bitmap of its current size: first the background drawable, or
     * white if there is none, then the view itself. RGB_565 has no alpha channel, and a fresh
     * bitmap starts all black, so the fill keeps uncovered areas from coming out black. A null
     * view returns null. A view not yet laid out has width or height 0, and Bitmap.createBitmap
     * then throws IllegalArgumentException.
     */
    public static Bitmap view2Bitmap(View view)
    {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            bgDrawable.draw(canvas);
        }
        else{
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * tab is sent as type and also given to PagedDataCallback. pageNum is sent as page, and
     * loading shows only when loadMore is 1.
     */
    public void getData(int tab,int pageNum,int loadMore) {
        if(loadMore==1)view.showProgress(Progress.LOADING);
        Map<String,String> map = new HashMap<>();
        map.put("type",""+tab);
        map.put("page",""+pageNum);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/wish-wall/index",new PagedDataCallback(this,tab),map);
    }

    /**
     * Fetches the counts without showing any progress; CountCallback handles the reply.
     */
    public void getDataCount() {
        Map<String,String> map = new HashMap<>();
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/wish-wall/wish-count",new CountCallback(this),map);
    }

    public void showShareDialog(Activity activity, int tabIndex, List<Map<String, String>> list) {
        new ShareWishDialog(this, activity, R.layout.dialog_share_wish_layout,true,tabIndex,activity,list);
    }

    /**
     * Shows a submit indicator, then posts type and the wish wall id; DataSubmitCallback handles
     * the result.
     */
    public void submitLike(String type, String id) {
        view.showProgress(Progress.SUBMIT);
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("wish_wall_id",id);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/wish-wall/click-wish-wall",new DataSubmitCallback(this),map);
    }
}
