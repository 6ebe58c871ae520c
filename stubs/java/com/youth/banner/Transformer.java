// Stand-in for youth banner 1.x (com.youth.banner.Transformer): the page animations the app names
// (DepthPage, given to Banner.setBannerAnimation).
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {

    public static final Class<? extends PageTransformer> DepthPage = DepthPageTransformer.class;
}
