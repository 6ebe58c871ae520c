/*
 * Gives each MVP tab fragment its presenter, its inflated and bound layout, lifecycle hooks and a
 * shared progress dialog. onCreate records the host activity and creates the presenter.
 * onCreateView then keeps the inflater and container so the subclass's initView can call
 * setContentView, which inflates and binds. onDestroyView unbinds the views, and onDestroy hides
 * the dialog and detaches the presenter. The toast and progress methods carry out the BaseView
 * calls that presenters make.
 */
package com.ml.milimall.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.view.BaseView;

/*******************************************************************************
 * base fragment of the MVP tabs. The tabs are shown and hidden, not paged, so the
 * content is made at once when the view is created; the *Lazy hooks follow
 * onResume, onPause and onDestroyView.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Null when the subclass's initPresenter returns null; every use below checks for that.
     */
    public P presenter;
    public Activity context;
    public Activity activity;
    /**
     * inflater and container are set only in onCreateView, so setContentView works only when
     * called from initView during that call.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    private View contentView;
    private Unbinder unbinder;
    /**
     * Created on the first showProgress and reused for every later one.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and activity are the same object, taken when the fragment is created.
        activity = context = getActivity();
        presenter = initPresenter();
        if (presenter != null) {
            // The presenter gets the activity before any of its requests can start, since its
            // callbacks read strings from it.
            presenter.activity = activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initView(savedInstanceState);          // 子类在这里setContentView
        // Null when initView never called setContentView, which leaves the fragment with no view.
        return contentView;
    }

    // 初始化View
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Inflates the layout and binds its views, so bound fields can be used on the next line.
     */
    protected void setContentView(int layoutRes) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(layoutRes, container, false);
        unbinder = ButterKnife.bind(this, contentView);
    }

    /**
     * Returns null before the view is created and after onDestroyView clears it.
     */
    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public abstract P initPresenter();

    @Override
    public void onResume() {
        super.onResume();
        onResumeLazy();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseLazy();
    }

    @Override
    public void onDestroyView() {
        // The lazy hook runs before unbinding, so subclasses can still use their bound fields in
        // it.
        super.onDestroyView();
        onDestroyViewLazy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        contentView = null;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the presenter detaches, so a pending request cannot leave
        // it showing.
        hideProgress();
        // 回调在view为空时不再处理
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    @Override
    public void toast(CharSequence content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String content) {
        showProgressDialog(content, true);
    }

    @Override
    public void showProgress(Progress progress, boolean canCancel) {
        // The Progress argument is ignored; the dialog shows with no message.
        showProgressDialog(null, canCancel);
    }

    @Override
    public void showProgress(Progress progress) {
        showProgressDialog(null, true);
    }

    private void showProgressDialog(String content, boolean canCancel) {
        // No dialog is shown for a missing or finishing activity, since showing one there would
        // fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setMessage(content);
        progressDialog.setCancelable(canCancel);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Safe to call whether or not a dialog was ever shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
