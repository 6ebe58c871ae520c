// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshFooter): the
// footer that SmartRefreshLayout shows below its content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Told when loading more starts (true) and ends (false). */
    void onLoading(boolean loading);

    /** Told when the layout enters or leaves the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
