/*
 * Drives the history screen of completed and cancelled orders and the review screen reached from
 * it, on orders the base class puts into the right state through the server's API. The history
 * helper reaches the history the way a user does: it opens the Orders tab, then its bottom bar,
 * and waits for the asynchronous rows. The first test lists, opens and deletes entries. The second
 * walks the review form's checks, posts a review with a photo and hands result 666 back to the
 * history.
 */
package com.ml.milimall.order;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.order.EvaluateActivity;
import com.ml.milimall.activity.order.HistoryOrderActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J57-J58: the history of completed orders, and reviewing one. */
public class HistoryOrderTest extends Orders {

    /** Opens the history from the Orders tab's bottom bar, as the user does, and waits for its rows. */
    private HistoryOrderActivity history(int rows) {
        // Opening tab 3 starts its own loads, and they are answered before the bottom bar is
        // clicked, so the history opens from a settled tab.
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_3);
        waitForReplies();
        click(main, R.id.order_bottom);
        HistoryOrderActivity h = follow(main, HistoryOrderActivity.class);
        // The rows arrive asynchronously, so the helper waits for the expected count of payment
        // labels rather than reading the list at once.
        waitFor(() -> texts(root(h), R.id.item_order_payment).size() == rows);
        return h;
    }

    @Test
    public void viewCompletedOrderHistoryAndDeleteAnEntry() throws Exception {
        // The unpaid order deleted at once through the API is what the history later shows as
        // cancelled, so the history holds two rows: the cancelled one first, then the completed
        // one.
        JsonObject done = completed("9", 1), cancelled = unpaid("4", 1);
        ok("member-order/member-order-delete", "order_id", cancelled.get("order_id").getAsString());
        HistoryOrderActivity h = history(2);
        assertEquals(str(h, R.string.text_history_record), text(h, R.id.base_title_tv));
        assertEquals(Arrays.asList(str(h, R.string.text_order_state_cancel), str(h, R.string.text_evaluate)), texts(root(h), R.id.item_order_payment));
        assertEquals(Arrays.asList("(0%)", "(0%)"), texts(root(h), R.id.item_order_discount));
        // Index 1 is the completed order's row, because the cancelled order is listed first.
        assertEquals("$ " + done.get("order_amount").getAsString(), texts(root(h), R.id.item_order_total_money).get(1));
        // a tap opens the order's details
        row(views(root(h), R.id.item_order_market_name).get(1)).performClick();
        Intent details = shadowOf(h).getNextStartedActivity();
        assertEquals(OrderProcessActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(done.get("order_id").getAsString(), details.getStringExtra("order_id"));
        // swiping the cancelled order uncovers its delete, which asks first
        menuItem(root(h), "删除").performClick();
        assertEquals(str(h, R.string.text_is_del_order), text(dialogWith(R.id.dl_ts), R.id.dialog_content_tv));
        tap(dialog(), R.id.dialog_ok);
        // The removal is answered asynchronously, so the test waits for one row to remain before
        // it reads the toast.
        waitFor(() -> texts(root(h), R.id.item_order_payment).size() == 1);
        assertEquals("Order deleted", toast());
        assertEquals(Arrays.asList(str(h, R.string.text_evaluate)), texts(root(h), R.id.item_order_payment));
        // Listing type 50 from the server confirms that only the completed order is left.
        assertEquals(1, ok("member-order/member-order", "type", "50").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void evaluateACompletedOrder() throws Exception {
        JsonObject order = completed("9", 1);
        HistoryOrderActivity h = history(1);
        // On a completed order the payment label reads as the review action, and tapping it opens
        // EvaluateActivity.
        tap(root(h), R.id.item_order_payment);
        EvaluateActivity e = follow(h, EvaluateActivity.class);
        assertEquals(str(e, R.string.text_evaluate), text(e, R.id.base_title_tv));
        // four stars for the goods
        View goods = e.findViewById(R.id.item_frag1_bar);
        // The touch lands 60 dp from the bar's left edge, which the saved review later reports as
        // a score of 4.0.
        goods.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, goods.getResources().getDisplayMetrics().density * 60, 5, 0));
        goods.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, goods.getResources().getDisplayMetrics().density * 60, 5, 0));
        // no tag, then no text
        click(e, R.id.submit_btn);
        assertEquals(str(e, R.string.text_ple_select_tag), toast());
        for (View v : views(root(e), R.id.item_text_tv))
            if (((TextView) v).getText().toString().equals(str(e, R.string.text_tag_high_speed))) v.performClick();
        click(e, R.id.submit_btn);
        assertEquals(str(e, R.string.text_ple_input_evaluate_content), toast());
        type(e, R.id.evaluate_et, "Fresh and fast");
        // a photo from the picker
        tap(root(e), R.id.item_pic_select);
        Intent pick = shadowOf(e).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // Writes a small file into the cache, so the path handed back as the picker's result
        // points at a file that exists.
        File photo = new File(e.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}); }
        // -1 is Activity.RESULT_OK, and select_result carries the list of chosen paths, here just
        // one.
        shadowOf(e).receiveResult(pick, -1, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Runs the work that delivering the result posted to the main looper, so the photo is
        // attached before submitting.
        ShadowLooper.idleMainLooper();
        click(e, R.id.submit_btn);
        // The screen finishes only after the server answers the post, so the test waits for that
        // before it checks the toast and result code.
        waitFor(e::isFinishing);
        assertEquals("Thank you for your review", toast());
        assertEquals(666, shadowOf(e).getResultCode());
        JsonObject comment = ok("member-account/evaluate").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Fresh and fast", comment.get("geval_content").getAsString());
        assertEquals(4.0, comment.get("geval_scores").getAsDouble(), 0);
        assertEquals(1, comment.getAsJsonArray("geval_image").size());
        assertEquals("0", info(order).get("evaluation_state").getAsString());
        // back in the history (666) the order reads completed
        shadowOf(h).receiveResult(e.getIntent(), 666, null);
        waitFor(() -> texts(root(h), R.id.item_order_payment).equals(Arrays.asList(str(h, R.string.text_text_order_state_completed))));
    }
}
