/*
 * Drives the exchange/refund records screen end to end against the test server that Orders
 * provides. requested(...) files a request and server.reviewRefunds(...) settles those filed
 * before it. The sequence here leaves exactly one record in each of the Processing, Completed and
 * Rejected tabs. records() reaches the screen through the Orders tab's title-bar link. page and
 * titles find a tab's fragment by its "index" argument and read that tab's own rows. The tests
 * then check row details, the tap-through to the order, a confirmed delete, and a delete of a
 * record the server no longer has.
 */
package com.ml.milimall.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.order.ExchangeRefundRecordActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J59: the exchange/refund records (ExchangeRefundRecordActivity, one ExchangeRefundFragment a tab). */
public class RefundRecordTest extends Orders {

    /** Opens the records from the Orders tab's title bar. */
    private ExchangeRefundRecordActivity records() {
        // Selecting the Orders tab and waiting for its replies comes before the title check. The
        // check ensures the right-hand title text being clicked is the records link, not some
        // other label.
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_3);
        waitForReplies();
        assertEquals(str(main, R.string.text_replace_and_exit), text(main, R.id.base_title_right_tv));
        click(main, R.id.base_title_right_tv);
        // follow returns the activity that the click started, so callers get the live records
        // screen.
        return follow(main, ExchangeRefundRecordActivity.class);
    }

    /** The content of the tab's page (its fragment's view). */
    private static View page(ExchangeRefundRecordActivity a, int tab) {
        // Every tab is a fragment carrying an "index" argument. Fragments without arguments are
        // skipped by the null check. A tab whose fragment has not been made yet ends in the
        // AssertionError below rather than a null view.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("index") == tab) return f.getView();
        throw new AssertionError("no page " + tab);
    }

    /**
     * Item titles in screen order, so a size gives the number of records the tab lists.
     */
    private static List<String> titles(ExchangeRefundRecordActivity a, int tab) {
        return texts(page(a, tab), R.id.item_title_tv);
    }

    @Test
    public void viewExchangeAndRefundRecordsAndDeleteOne() throws Exception {
        // The order matters: "4" is approved and lands in Completed, "3" is rejected, and "9" is
        // left unreviewed in Processing. doing keeps the server's reply so its order_sn and
        // order_id can be checked against the screen.
        requested("4", "2", "Bruised");
        server.reviewRefunds(true);
        requested("3", "1", "Wilted");
        server.reviewRefunds(false);
        JsonObject doing = requested("9", "2", "Arrived broken");
        ExchangeRefundRecordActivity a = records();
        assertEquals(str(a, R.string.text_replace_and_exit), text(a, R.id.base_title_tv));
        TabLayout tabs = tabs(a);
        assertEquals(Arrays.asList("Processing", "Completed", "Rejected"),
                Arrays.asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // Each tab's page loads on its own, so the test waits until all three have exactly one row
        // before reading any of them.
        waitFor(() -> titles(a, 0).size() == 1 && titles(a, 1).size() == 1 && titles(a, 2).size() == 1);
        View processing = page(a, 0);
        assertEquals(Arrays.asList("Seaweed Snack", "Refund", "Order No.: " + doing.get("order_sn").getAsString(), "Qty: 1", "Reason: Arrived broken"),
                Arrays.asList(titles(a, 0).get(0), text(processing, R.id.item_type), text(processing, R.id.item_order_sn),
                        text(processing, R.id.item_count_tv), text(processing, R.id.item_case_tv)));
        assertEquals(Arrays.asList("Fuji Apple 3 lb"), titles(a, 1));
        assertEquals(Arrays.asList("Green Onion"), titles(a, 2));
        assertEquals("Exchange", text(page(a, 2), R.id.item_type));
        // a request in progress can't be swiped away; a tap opens its order
        assertTrue(menuItem(processing, "删除") == null);
        row(views(processing, R.id.item_title_tv).get(0)).performClick();
        // The tap starts OrderProcessActivity for the request's own order, which the next two
        // assertions confirm by class and by order_id extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderProcessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(doing.get("order_id").getAsString(), next.getStringExtra("order_id"));

        // the completed tab: swipe, delete, confirm
        tabs.getTabAt(1).select();
        // Idling lets the tab selection reach the ViewPager, whose current item is then 1 (the
        // Completed tab).
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        menuItem(page(a, 1), "删除").performClick();
        ShadowLooper.idleMainLooper();
        // dialogWith finds the confirmation dialog by its dl_ts view; its text must be the
        // delete-item question.
        assertEquals(str(a, R.string.text_is_del_item), text(dialogWith(R.id.dl_ts), R.id.dialog_content_tv));
        tap(dialog(), R.id.dialog_ok);
        waitFor(() -> titles(a, 1).isEmpty());
        assertEquals("Deleted", toast());
        assertTrue(page(a, 1).findViewById(R.id.empty).isShown());
        // The server's done list is read directly to prove the delete reached the server and did
        // not only hide the row.
        assertEquals(0, ok("member-service/member-repair-list", "state", "done").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void aFailedDeleteClearsTheList() throws Exception {
        // Both requests are rejected together, so the Rejected tab starts with two rows.
        requested("4", "2", "Bruised");
        requested("3", "2", "Wilted");
        server.reviewRefunds(false);
        ExchangeRefundRecordActivity a = records();
        waitFor(() -> titles(a, 2).size() == 2);
        // the record is gone on the server (deleted elsewhere) before this screen deletes it
        String id = ok("member-service/member-repair-list", "state", "fail").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("refund_id").getAsString();
        ok("member-service/del-member-return", "refund_id", id);
        tabs(a).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        menuItem(page(a, 2), "删除").performClick();
        ShadowLooper.idleMainLooper();
        tap(dialogWith(R.id.dl_ts), R.id.dialog_ok);
        // The server answers the stale delete with "Not found". The tab then shows no titles and
        // hides its refresh layout, so no list is left on screen.
        waitFor(() -> "Not found".equals(toast()));
        assertTrue(titles(a, 2).isEmpty());
        assertFalse(page(a, 2).findViewById(R.id.refreshLayout).isShown());
    }

    /**
     * The tab strip across the top of the records screen.
     */
    private static TabLayout tabs(ExchangeRefundRecordActivity a) {
        return a.findViewById(R.id.tabLayout);
    }
}
