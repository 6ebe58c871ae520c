// Stand-in for youth banner 1.x (com.youth.banner.listener.OnBannerListener), written from the
// app's implementers. The position counts from 1 (the first image is 1).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
