/*
 * View contract for the user's comment list: paged data plus the position of an item that
 * succeeded.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.MyCommentData;

public interface MyCommentView extends BaseView {


    public void successData(BasePageData<MyCommentData> data);

    public void commSuccess(int itemPosition);

}
