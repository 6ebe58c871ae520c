/*
 * Shows the comments for one goods item, with two filter tabs, page-by-page loading through the
 * refresh footer, and a bottom box for posting a comment. The field pageIndex holds the tab, 1 for
 * all comments and 2 for comments with pictures, and is sent to the presenter as text; the page
 * number is passed as a separate argument. Switching tabs or posting successfully clears
 * commentList and requests page 1, and successData appends each page it receives. evaluateState
 * comes from the response header and decides whether clickIssue may post.
 */
package com.ml.milimall.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.CommentListAdapter;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.CommentListData;
import com.ml.milimall.presenter.GoodsCommentPresenter;
import com.ml.milimall.view.CommentView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.GlideImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity2<GoodsCommentPresenter>
        implements CommentView, OnRefreshLoadMoreListener {

    @BindView(R.id.base_title_iv)
    ImageView baseTitleIv;
    @BindView(R.id.comm_score_tv)
    TextView commScoreTv;
    @BindView(R.id.comm_score_bar)
    CBRatingBar commScoreBar;
    @BindView(R.id.comm_tab_all)
    TextView commTabAll;
    @BindView(R.id.comm_tab_pic)
    TextView commTabPic;
    @BindView(R.id.wish_head_tab)
    LinearLayout wishHeadTab;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.issue_btn)
    TextView issueBtn;
    @BindView(R.id.comment_bottom_rl)
    RelativeLayout commentBottomRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    View empty;

    String goodsId;
    List<CommentListData> commentList = new ArrayList<>();
    private CommentListAdapter commentAdapter;
    /**
     * Despite its name, this is the tab filter (1 or 2), not the page number.
     */
    private int pageIndex = 1;
    /**
     * Holds the last response; onLoadMore reads its page counters to pick the next page.
     */
    private BasePageData pageData;
    /**
     * Stays "-1" until a response header supplies evaluate_state, and clickIssue refuses to post
     * while it is "-1".
     */
    private String evaluateState = "-1";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_list);

        goodsId = getIntent().getStringExtra("goods_id");
    }

    @Override
    public GoodsCommentPresenter initPresenter() {
        return new GoodsCommentPresenter(this);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        commTabAll.setTextColor(getResources().getColor(R.color.cl_red));
        commScoreBar.setCanTouch(false);
        // clickIssue parses this tag; an empty tag yields an empty pid and an empty orderId.
        commentEt.setTag("");

        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsFooter ftView = new ClassicsFooter(context);
        refreshLayout.setRefreshFooter(ftView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, which is why onRefresh does nothing; only load-more is active.
        refreshLayout.setEnableRefresh(false);

        listRv.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentListAdapter(commentList, commentEt);
        listRv.setAdapter(commentAdapter);
        // Loads page 1 of the "all" tab, with 1 as the last argument.
        presenter.getData(pageIndex + "", goodsId, 1, 1);

        commentAdapter.setOnItemChildClickListener(new CommentLikeClickListener(this));
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Offline, the footer is simply stopped and no request is made.
        if (AppUtils.isConnected(context)) {
            int currentPage = 1;
            if (pageData != null) {
                BasePageData.Pages pages = pageData.getPages();
                // Example: with currPage 2 of 3, page 3 is requested. With currPage 3 of 3, the
                // footer is closed and marked as having no more data.
                if (pages.getCurrPage() < pages.getTotalPage()) {
                    currentPage = pages.getCurrPage() + 1;
                    presenter.getData(pageIndex + "", goodsId, currentPage, 3);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // With no response received yet, page 1 is requested again.
                presenter.getData(pageIndex + "", goodsId, 1, 3);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.comm_tab_all)
    public void clickTabAll() {
        // Tapping the tab that is already active does nothing.
        if (pageIndex == 1) {
            return;
        }
        pageIndex = 1;
        // The no-more-data flag from the previous tab must be reset, or the new tab could never
        // load beyond its first page.
        refreshLayout.setNoMoreData(false);
        commTabAll.setTextColor(getResources().getColor(R.color.cl_red));
        commTabPic.setTextColor(getResources().getColor(R.color.cl_666));
        // The list is cleared before the request, because successData appends and the old tab's
        // rows would otherwise stay on screen.
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        presenter.getData(pageIndex + "", goodsId, 1, 1);
    }

    @OnClick(R.id.comm_tab_pic)
    public void clickTabPic() {
        if (pageIndex == 2) {
            return;
        }
        pageIndex = 2;
        refreshLayout.setNoMoreData(false);
        commTabAll.setTextColor(getResources().getColor(R.color.cl_666));
        commTabPic.setTextColor(getResources().getColor(R.color.cl_red));
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        presenter.getData(pageIndex + "", goodsId, 1, 1);
    }

    @OnClick(R.id.issue_btn)
    public void clickIssue() {
        // "-1" means no data has arrived yet and "0" shows the text_buy_comm message; any other
        // value allows posting.
        if ("-1".equals(evaluateState)) {
            DialogHelper.showMToast(context, getString(R.string.text_not_get_data), 2);
        } else if ("0".equals(evaluateState)) {
            DialogHelper.showMToast(context, getString(R.string.text_buy_comm), 2);
        } else {
            String commentStr = commentEt.getText().toString();
            if (TextUtils.isEmpty(commentStr)) {
                DialogHelper.showMToast(context, getString(R.string.text_ple_input_comm_content), 2);
            } else {
                // the tag holds either "pid" or "pid,orderId"
                String tagStr = commentEt.getTag() + "";
                String pid = "";
                String orderId = "";
                // Example: the tag "12,345" gives pid "12" and orderId "345", while the tag "12"
                // gives pid "12" and an empty orderId.
                if (tagStr.contains(",")) {
                    String[] tagArray = tagStr.split(",");
                    pid = tagArray[0];
                    orderId = tagArray[1];
                } else {
                    pid = tagStr + "";
                }
                presenter.submitCommData(goodsId, pid, commentStr, orderId);
            }
        }

    }

    @Override
    public void successData(BasePageData<CommentListData> data) {
        if (data != null) {
            pageData = data;
            Map<String, String> header = data.getRelated_info();
            if (header != null) {
                commScoreTv.setText(header.get("goods_score"));
                GlideImageLoader2.LoadImag(context, header.get("goods_pic"), baseTitleIv);
                evaluateState = header.get("evaluate_state");
                commScoreBar.setStarProgress(Float.parseFloat(header.get("goods_score")));
            }

            if (data.getList() != null) {
                if (data.getList().size() > 0) {
                    commentList.addAll(data.getList());
                    commentAdapter.notifyDataSetChanged();
                }
            }
        }
        // Runs even for a null response, so an empty list always shows the empty view.
        updateEmptyView();
    }

    @Override
    public void commSuccess(Map<String, String> data, int type) {
        if (type == 1) {
            commentEt.setText("");
            commentEt.setTag("");
            commentEt.setHint(getString(R.string.text_issue_comm_hint));
        }
        refreshLayout.setNoMoreData(false);
        commentList.clear();
        commentAdapter.notifyDataSetChanged();
        presenter.getData(pageIndex + "", goodsId, 1, 2);
    }

    /**
     * Exactly one of the empty view and the refresh layout is visible, depending on whether
     * commentList has any rows.
     */
    private void updateEmptyView() {
        if (commentList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
