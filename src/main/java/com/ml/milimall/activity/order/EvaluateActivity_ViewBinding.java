/*
 * Wires EvaluateActivity's layout to its fields. The constructor finds each required view by id
 * inside the source view, casts it, stores it in the matching field, and attaches debounced click
 * listeners that call clickComplete and clickSubmit. unbind reverses this by nulling every bound
 * field and detaching both listeners. target doubles as the bound flag, so a second unbind throws.
 * Binding needs the activity's content view already set, since every lookup runs against the
 * inflated layout.
 */
package com.ml.milimall.activity.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;
    /**
     * These button views are kept only so unbind can remove the listeners set on them.
     */
    private View completeBtnView;
    private View submitBtnView;

    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'clickComplete'");
        target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", TextView.class);
        completeBtnView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, which helps keep a quick double
        // tap from running clickSubmit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickComplete();
            }
        });
        target.evaluateSpeedBar = Utils.findRequiredViewAsType(source, R.id.evaluate_speed_bar, "field 'evaluateSpeedBar'", CBRatingBar.class);
        target.evaluateServiceBar = Utils.findRequiredViewAsType(source, R.id.evaluate_service_bar, "field 'evaluateServiceBar'", CBRatingBar.class);
        target.itemFrag1Bar = Utils.findRequiredViewAsType(source, R.id.item_frag1_bar, "field 'itemFrag1Bar'", CBRatingBar.class);
        target.evaluateListRv = Utils.findRequiredViewAsType(source, R.id.evaluate_list_rv, "field 'evaluateListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'clickSubmit'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit();
            }
        });
        target.evaluateSv = Utils.findRequiredViewAsType(source, R.id.evaluate_sv, "field 'evaluateSv'", NestedScrollView.class);
        target.evaluateIc = Utils.findRequiredView(source, R.id.evaluate_ic, "field 'evaluateIc'");
        target.listImgRv = Utils.findRequiredViewAsType(source, R.id.list_img_rv, "field 'listImgRv'", RecyclerView.class);
        target.evaluateEt = Utils.findRequiredViewAsType(source, R.id.evaluate_et, "field 'evaluateEt'", EditText.class);
    }

    @Override
    public void unbind() {
        // Clearing target first marks the binding as released before the fields are nulled.
        EvaluateActivity table = target;
        if (table != null) {
            target = null;

            table.completeBtn = null;
            table.evaluateSpeedBar = null;
            table.evaluateServiceBar = null;
            table.itemFrag1Bar = null;
            table.evaluateListRv = null;
            table.submitBtn = null;
            table.evaluateSv = null;
            table.evaluateIc = null;
            table.listImgRv = null;
            table.evaluateEt = null;
            // Detaching the listeners drops the reference to target that the anonymous listener
            // classes hold through the final constructor parameter.
            completeBtnView.setOnClickListener(null);
            completeBtnView = null;
            submitBtnView.setOnClickListener(null);
            submitBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
