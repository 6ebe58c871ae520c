/*
 * Covers refund and exchange requests raised from an order's details screen, using the inherited
 * order fixtures (paid, completed, requested) and helpers (details, info, texts, root, tap). apply
 * opens a request form and waits for its goods list. submitAndReturn submits the form, goes
 * through the success page and passes each result back by hand so the details screen reloads.
 * Tests then check labels, toasts, the order's tuikuan_state and the two rules pages.
 */
package com.ml.milimall.order;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.order.OrderProcessActivity;
import com.ml.milimall.activity.order.RefundApplyActivity;
import com.ml.milimall.activity.order.ReplacementApplyActivity;
import com.ml.milimall.activity.order.ReplacementSuccessActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J54-J56: refund and exchange requests from an order's details, and their rules. */
public class AfterSaleTest extends Orders {

    /** The apply screen opened from the details, once its goods have loaded. */
    private <T extends android.app.Activity> T apply(OrderProcessActivity a, int button, Class<T> type) {
        click(a, button);
        T screen = follow(a, type);
        // The form counts as ready once its goods list shows exactly "Seaweed Snack", so the
        // fixtures here hold that single item.
        waitFor(() -> texts(root(screen), R.id.item_goods_name).equals(Arrays.asList("Seaweed Snack")));
        return screen;
    }

    /** Submits, then goes through the success page and back to the details as Android would (555). */
    private void submitAndReturn(OrderProcessActivity a, android.app.Activity apply, String success) {
        click(apply, R.id.submit_btn);
        // The success page is opened once the form has started it after submitting.
        ReplacementSuccessActivity done = followWhenStarted(apply, ReplacementSuccessActivity.class);
        assertEquals(success, text(done, R.id.success_tv));
        click(done, R.id.submit_btn);
        assertTrue(done.isFinishing());
        // Result code 0 goes to the form, which then finishes; the form's own result code is
        // passed on to the details screen.
        shadowOf(apply).receiveResult(done.getIntent(), 0, null);
        assertTrue(apply.isFinishing());
        shadowOf(a).receiveResult(apply.getIntent(), shadowOf(apply).getResultCode(), null);
    }

    @Test
    public void applyForARefund() throws Exception {
        JsonObject order = paid("9", 1);
        OrderProcessActivity a = details(order);
        assertEquals(str(a, R.string.text_request_refund), text(a, R.id.order_process_refund));
        RefundApplyActivity refund = apply(a, R.id.order_process_refund, RefundApplyActivity.class);
        assertEquals(str(a, R.string.text_refund_apply), text(refund, R.id.base_title_tv));
        type(refund, R.id.refund_email_et, "bob@example.com");
        type(refund, R.id.refund_cause_et, "Arrived broken");
        // The counter shows the typed length over a 200 limit, and "Arrived broken" is 14
        // characters.
        assertEquals("14/200", text(refund, R.id.refund_cause_tv));
        submitAndReturn(a, refund, str(a, R.string.text_refund_apply_success_submit));
        // the details reload: the refund is under review, and no second request is opened
        waitFor(() -> a.findViewById(R.id.process_exchange_str).isShown());
        assertEquals("Refund under review", text(a, R.id.process_exchange_str));
        assertEquals(Arrays.asList(str(a, R.string.text_under_review)), texts(root(a), R.id.item_goods_state));
        assertEquals(str(a, R.string.text_refunding), text(a, R.id.order_process_refund));
        // A pending refund sets tuikuan_state to "2", where an untouched order has "0".
        assertEquals("2", info(order).get("tuikuan_state").getAsString());
        // With a refund pending, both buttons only show a toast and start nothing.
        click(a, R.id.order_process_refund);
        assertEquals(str(a, R.string.text_you_applied_refund), toast());
        click(a, R.id.order_process_replacement);
        assertEquals(str(a, R.string.text_you_applied_refund), toast());
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);
    }

    @Test
    public void aRefundNeedsGoodsAValidContactAndAReason() throws Exception {
        // An unknown order id brings the server's "Not found"; submitting then stops at "no data"
        // before any form check runs.
        RefundApplyActivity none = launch(RefundApplyActivity.class, new Intent().putExtra("order_id", "999"));
        waitFor(() -> "Not found".equals(toast()));
        click(none, R.id.submit_btn);
        assertEquals(str(none, R.string.text_no_get_data), toast());

        JsonObject order = paid("9", 1);
        RefundApplyActivity r = apply(details(order), R.id.order_process_refund, RefundApplyActivity.class);
        click(r, R.id.submit_btn);
        // The refund checks run in order: contact given, contact valid, goods selected, reason
        // given, and each input below gets past exactly one of them.
        assertEquals(str(r, R.string.text_input_contact_information), toast());
        // An address with no top-level part is refused, while a phone number written as (202)
        // 555-0100 passes.
        type(r, R.id.refund_email_et, "bob@example");
        click(r, R.id.submit_btn);
        assertEquals(str(r, R.string.text_ple_input_true_email_mobile_num), toast());
        type(r, R.id.refund_email_et, "(202) 555-0100");
        // Tapping the row itself leaves no goods selected; only the left check area selects, as
        // the next step shows.
        tap(root(r), R.id.item_root_ll);
        click(r, R.id.submit_btn);
        assertEquals(str(r, R.string.text_ple_select_refund_goods), toast());
        tap(root(r), R.id.item_left);
        click(r, R.id.submit_btn);
        assertEquals(str(r, R.string.text_ple_input_refund_cause), toast());
        // Refused forms leave the refund state at "0".
        assertEquals("0", info(order).get("tuikuan_state").getAsString());
    }

    @Test
    public void applyForAReplacement() throws Exception {
        JsonObject order = completed("9", 1);
        OrderProcessActivity a = details(order);
        assertEquals(str(a, R.string.text_apply_replacement), text(a, R.id.order_process_replacement));
        ReplacementApplyActivity x = apply(a, R.id.order_process_replacement, ReplacementApplyActivity.class);
        assertEquals(str(a, R.string.text_replacement_apply), text(x, R.id.base_title_tv));
        // the checks of the form, in their order
        click(x, R.id.submit_btn);
        assertEquals(str(x, R.string.text_input_contact_information), toast());
        // Ten bare digits also pass as a phone number.
        type(x, R.id.replacement_email_et, "2025550100");
        tap(root(x), R.id.item_left);
        click(x, R.id.submit_btn);
        assertEquals(str(x, R.string.text_ple_select_replacement_goods), toast());
        // Here the goods start selected: the first tap on item_left cleared the choice, and this
        // second tap sets it again.
        tap(root(x), R.id.item_left);
        click(x, R.id.submit_btn);
        assertEquals(str(x, R.string.text_ple_input_replacement_cause), toast());
        type(x, R.id.replacement_cause_et, "Wrong size");
        // "Wrong size" is 10 characters.
        assertEquals("10/200", text(x, R.id.replacement_cause_count));
        submitAndReturn(a, x, "Your exchange request has been submitted");
        waitFor(() -> "Replacement under review".equals(text(a, R.id.process_exchange_str)));
        // once the server approves it, the order shows as exchanged
        server.reviewRefunds(true);
        OrderProcessActivity again = details(order);
        assertEquals("Replaced", text(again, R.id.process_exchange_str));
        assertEquals(Arrays.asList(str(a, R.string.text_apply_pass)), texts(root(again), R.id.item_goods_state));
        assertEquals(str(a, R.string.text_already_exchanged), text(again, R.id.order_process_replacement));
        click(again, R.id.order_process_refund);
        assertEquals(str(a, R.string.text_you_success_applied_recement), toast());
    }

    @Test
    public void aRejectedRequestClosesTheAfterSales() throws Exception {
        JsonObject order = requested("9", "2", "Late");
        server.reviewRefunds(false);
        OrderProcessActivity a = details(order);
        assertEquals("After-sales request rejected", text(a, R.id.process_exchange_str));
        assertEquals(Arrays.asList(str(a, R.string.text_apply_rejection)), texts(root(a), R.id.item_goods_state));
        // A rejected request hides both after-sales buttons.
        assertFalse(a.findViewById(R.id.order_process_refund).isShown());
        assertFalse(a.findViewById(R.id.order_process_replacement).isShown());
    }

    @Test
    public void readTheRefundAndExchangeRules() throws Exception {
        JsonObject order = paid("9", 1);
        OrderProcessActivity a = details(order);
        RefundApplyActivity r = apply(a, R.id.order_process_refund, RefundApplyActivity.class);
        click(r, R.id.refund_rules_tv);
        H5Activity rules = follow(r, H5Activity.class);
        assertEquals(str(r, R.string.text_refund_rule), text(rules, R.id.base_title_tv));
        // page returns null until content is loaded, so both the null check and the text match are
        // needed.
        waitFor(() -> page(rules) != null && page(rules).contains("Approved refunds go back to the original card."));

        // The same details screen opens the second form.
        ReplacementApplyActivity x = apply(a, R.id.order_process_replacement, ReplacementApplyActivity.class);
        click(x, R.id.replacement_rules);
        H5Activity exchange = follow(x, H5Activity.class);
        assertEquals(str(x, R.string.text_exchange_rules), text(exchange, R.id.base_title_tv));
        waitFor(() -> page(exchange) != null && page(exchange).contains("Replacements can be requested within 7 days of delivery."));
    }

    /**
     * Returns the HTML last loaded into the page's web view, or null if nothing has been loaded
     * yet.
     */
    private static String page(H5Activity a) {
        WebView w = a.findViewById(R.id.webview);
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }
}
