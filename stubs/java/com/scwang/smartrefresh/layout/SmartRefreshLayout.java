// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
// written from the app's callers: a ViewGroup around one content child (the list). Pulling the
// content down past the header, or autoRefresh(), calls onRefresh; pulling it up past the footer,
// or scrolling a RecyclerView to its end, calls onLoadMore. finishRefresh/finishLoadMore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    protected static final int STATE_NONE = 0;
    protected static final int STATE_REFRESH_PENDING = 1;
    protected static final int STATE_REFRESHING = 2;
    protected static final int STATE_LOADING = 3;

    protected View mRefreshContent;
    protected View mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected OnRefreshLoadMoreListener mRefreshLoadMoreListener;

    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mFooterNoMoreData = false;

    protected int mState = STATE_NONE;
    /** Offset of the content: above 0 the header shows, below 0 the footer shows. */
    protected int mSpinner = 0;

    protected int mTouchSlop;
    protected float mTouchY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    protected int mDragDirection = 0;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
        // The header is only a centred progress spinner, and a footer exists only after
        // setRefreshFooter; SmartRefreshLayout itself supplies default header and footer views
        // when none are set.
        FrameLayout header = new FrameLayout(context);
        header.setPadding(0, padding, 0, padding);
        header.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        header.setVisibility(INVISIBLE);
        mRefreshHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    protected View findContent() {
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mRefreshHeader && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                    mRefreshContent = child;
                    break;
                }
            }
            if (mRefreshContent instanceof RecyclerView) {
                // Reaching the end of the list by scrolling loads more.
                ((RecyclerView) mRefreshContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
        return mRefreshContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findContent();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mRefreshHeader.measure(innerWidth, unspecified);
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().measure(innerWidth, unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    protected void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int contentBottom = getMeasuredHeight() - getPaddingBottom() + mSpinner;
        View content = mRefreshContent;
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
        }
        mRefreshHeader.layout(left, top - mRefreshHeader.getMeasuredHeight(),
                left + mRefreshHeader.getMeasuredWidth(), top);
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(),
                    contentBottom + footer.getMeasuredHeight());
        }
    }

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        mRefreshHeader.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        layoutChildren();
        invalidate();
    }

    protected int getHeaderHeight() {
        return mRefreshHeader.getMeasuredHeight();
    }

    protected int getFooterHeight() {
        return mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
    }

    protected boolean canContentScroll(int direction) {
        return mRefreshContent != null && mRefreshContent.getVisibility() == VISIBLE
                && mRefreshContent.canScrollVertically(direction);
    }

    /** Decides from a move of dy whether the content starts being pulled. */
    protected boolean checkStartDrag(float dy) {
        if (mState != STATE_NONE) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !canContentScroll(1)) {
            mDragDirection = -1;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    checkStartDrag(ev.getY() - mTouchY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (mDragDirection == 0 && !checkStartDrag(dy)) {
                    return true;
                }
                int spinner = (int) (dy / 2);
                if (mDragDirection > 0) {
                    moveSpinner(Math.max(0, spinner));
                } else {
                    moveSpinner(Math.min(0, spinner));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction > 0 && mSpinner >= getHeaderHeight()) {
                    mState = STATE_REFRESHING;
                    moveSpinner(getHeaderHeight());
                    if (mRefreshLoadMoreListener != null) {
                        mRefreshLoadMoreListener.onRefresh(this);
                    }
                } else if (direction < 0 && -mSpinner >= getFooterHeight() && !mFooterNoMoreData) {
                    startLoadMore();
                } else if (mState == STATE_NONE) {
                    moveSpinner(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    protected void startLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || mState != STATE_NONE) {
            return;
        }
        mState = STATE_LOADING;
        if (mRefreshFooter != null) {
            mRefreshFooter.onLoading(true);
        }
        moveSpinner(-getFooterHeight());
        if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Shows the header and calls onRefresh on the next turn of the main thread, also while this
     * layout is hidden or not laid out. Returns false when refresh is off or something is running.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != STATE_NONE) {
            return false;
        }
        mState = STATE_REFRESH_PENDING;
        moveSpinner(getHeaderHeight());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESH_PENDING) {
                    mState = STATE_REFRESHING;
                    if (mRefreshLoadMoreListener != null) {
                        mRefreshLoadMoreListener.onRefresh(SmartRefreshLayout.this);
                    }
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // An ended refresh also leaves the no-more-data state, so load-more works again.
        setNoMoreData(false);
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            // The header snaps shut at once here, whereas the library waits briefly and animates
            // the content back into place.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            if (mRefreshFooter != null) {
                mRefreshFooter.onLoading(false);
            }
            // The footer also snaps shut at once here instead of animating back as it does in the
            // library.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // The flag is only stored and nothing here reads it, so no over-scroll bounce ever
        // happens, unlike the library, where it lets a fling past an edge bounce the content.
        mEnableOverScrollBounce = enabled;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mFooterNoMoreData);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshLoadMoreListener = listener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacksAndMessages(null);
        if (mState == STATE_REFRESH_PENDING) {
            mState = STATE_NONE;
            moveSpinner(0);
        }
    }
}
