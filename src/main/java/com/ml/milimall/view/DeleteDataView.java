/*
 * View contract for a paged list that receives data and the position of a deleted item.
 */
package com.ml.milimall.view;

import com.ml.milimall.entity.BasePageData;

import java.util.Map;

public interface DeleteDataView extends BaseView {
    public void delSuccess(int delItemPosition);

    public void successData(BasePageData<Map<String, String>> data);
}
