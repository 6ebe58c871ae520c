/*
 * Handles banner taps on the home fragment by opening either a web page or a product screen, based
 * on the map stored for that banner.
 */
package com.ml.milimall.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.home.ProductActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.Map;

class BannerClickListener implements OnBannerListener {
    final Fragment1 owner;

    final List banners;

    BannerClickListener(Fragment1 fragment1, List list) {
        this.owner = fragment1;
        this.banners = list;
    }

    @Override
    public void OnBannerClick(int position) {
        String content = (String) ((Map) banners.get(position - 1)).get("ad_goods_id");
        Intent intent;
        // A missing, empty or "0" ad_goods_id means a link banner: ad_link and ad_name go to
        // H5Activity as link and title. Any other id opens ProductActivity with that goods_id.
        if (TextUtils.isEmpty(content) || "0".equals(content)) {
            content = (String) ((Map) banners.get(position - 1)).get("ad_link");
            String title = (String) ((Map) banners.get(position - 1)).get("ad_name");
            intent = new Intent(owner.activity, H5Activity.class);
            intent.putExtra("title", title);
            intent.putExtra("link", content);
            owner.startActivity(intent);
            return;
        }
        intent = new Intent(owner.activity, ProductActivity.class);
        intent.putExtra("goods_id", content);
        owner.startActivity(intent);
    }
}
