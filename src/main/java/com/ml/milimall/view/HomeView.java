/*
 * View contract for the home screen that gets home data and a single word string.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.HomeData;

public interface HomeView extends BaseView {

    public void successData(HomeData homeData);

    public void successWord(String word);
}
