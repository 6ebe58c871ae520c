/*
 * View contract for a comment list that gets paged comments and a per-item result with its
 * position.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.CommentListData;

import java.util.Map;

public interface CommentView extends BaseView {

    public void successData(BasePageData<CommentListData> data);

    public void commSuccess(Map<String,String> map,int position);
}
