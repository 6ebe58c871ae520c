/*
 * Opens the multi-image picker from PicSelectAdapter's add button, with camera capture and
 * full-size preview enabled. The adapter's context must be an Activity for the cast below to
 * succeed. The picker is started with request code 10000.
 */
package com.ml.milimall.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;

class PicAddClickListener implements View.OnClickListener{

    final PicSelectAdapter adapter;

    PicAddClickListener(PicSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int s =0;
        // With three entries the limit is 5 - 3 = 2. With four entries it is 1 when the last entry
        // is empty and 0 otherwise.
        if (4 == adapter.mData.size()){
            //最后一个是空字符串时，最多还能选一个，否则不能再选
            boolean isNull = TextUtils.isEmpty(adapter.mData.get(adapter.mData.size() - 1));
            s = isNull ? 1 : 0;
        }else {
            s = 5 - adapter.mData.size();
        }

        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)//设置是否单选
                .setMaxSelectCount(s) // 图片的最大选择数量
                .setViewImage(true) // 是否点击放大图片查看
                .start((Activity) adapter.mContext, 10000);
    }
}
