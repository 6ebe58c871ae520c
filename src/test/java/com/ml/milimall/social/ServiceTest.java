/*
 * Robolectric tests that drive the notification, customer-service and online-message screens
 * against the shop server held by AppTest. Most tests sign in, switch to English, launch a screen,
 * then poll with waitFor until server replies have reached the views before asserting. Social
 * posts data straight to the server as other members would, and Social.row lays a list out so its
 * rows exist. openMe and meView reach controls on the Me tab, which lives in a Fragment4 inside
 * MainActivity rather than in the activity's own layout. Each read from the shadow's
 * started-activity queue takes one intent, in the order the screens were started.
 */
package com.ml.milimall.social;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.me.CustomerServiceActivity;
import com.ml.milimall.activity.me.NotifyActivity;
import com.ml.milimall.activity.me.OnlineMsgActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;
import com.ml.milimall.fragment.Fragment4;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.ml.milimall.social.Social.row;
import static com.ml.milimall.social.Social.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** L. Messages and customer service: J95 notifications, J96 call, J97 FAQ, J98 online message. */
public class ServiceTest extends AppTest {

    /** The Me tab of the main screen, signed in as Bob. */
    private MainActivity openMe() throws Exception {
        // Sign-in and language are set before launch so the screen loads as a member and in
        // English, which the English texts asserted later rely on.
        signIn();
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_4);
        // Switching to the Me tab triggers requests, and the wait lets their replies reach the
        // fragment before callers read its views.
        waitForReplies();
        return main;
    }

    private static View meView(MainActivity main, int id) {
        // Searches the attached fragments for the Me tab, because its views sit in the fragment's
        // own view tree; if no fragment is a Fragment4, the test fails with a clear
        // AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment4) return f.getView().findViewById(id);
        }
        throw new AssertionError("no Me tab");
    }

    @Test
    public void readNotificationsAndOpenTheirItems() throws Exception {
        MainActivity main = openMe();
        // Tokens come straight from the server so the test can act as two members: the signed-in
        // number and a second account that replies to the first member's review.
        String bob = Social.login(server, MOBILE), alice = Social.login(server, "2025550101");
        // The completed order and the reply posted below create the notices this test expects; the
        // review id is taken from the first geval_id anywhere in the evaluate reply.
        String orderId = Social.completedOrder(server, bob);
        String bobsReview = Social.find(Social.post(server, "member-account/evaluate", "token", bob, "type", "1"), "geval_id");
        Social.post(server, "member/goods-comment-reply", "token", alice, "geval_id", bobsReview, "goods_id", "1", "message", "Try it with rice");

        // The notification entry is the title bar's right icon on the Me tab.
        meView(main, R.id.base_title_right_iv).performClick();
        NotifyActivity notes = follow(main, NotifyActivity.class);
        assertEquals(str(notes, R.string.text_notity), text(notes, R.id.base_title_tv));
        RecyclerView list = notes.findViewById(R.id.list_rv);
        // Four notices are expected once the list has loaded, with the comment reply in row 0 and
        // the order notice in row 1, so the order of the list is also checked.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        View reply = row(list, 0);
        assertEquals("Alice replied to your comment: Try it with rice", shown(reply, R.id.item_notify));
        // An unread notice is drawn in cl_red, and the later launch expects cl_666 for the same
        // row once it has been opened.
        assertEquals(notes.getResources().getColor(R.color.cl_red), ((TextView) reply.findViewById(R.id.item_notify)).getCurrentTextColor());
        // Tapping the reply notice opens the product the comment belongs to (goods 1, as posted
        // above); tapping the order notice opens the order's progress screen with its id.
        reply.performClick();
        Intent product = shadowOf(notes).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("goods_id"));
        row(list, 1).performClick();
        Intent order = shadowOf(notes).getNextStartedActivity();
        assertEquals(OrderProcessActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("order_id"));

        // A fresh launch loads the list from the server again, so the grey colour shows the read
        // state was kept there and not only in the first screen's adapter.
        NotifyActivity again = launch(NotifyActivity.class, new Intent());
        RecyclerView read = again.findViewById(R.id.list_rv);
        waitFor(() -> read.getAdapter().getItemCount() == 4);
        assertEquals(notes.getResources().getColor(R.color.cl_666),
                ((TextView) row(read, 0).findViewById(R.id.item_notify)).getCurrentTextColor());
    }

    @Test
    public void callCustomerServiceFromTheDialer() throws Exception {
        MainActivity main = openMe();
        meView(main, R.id.frag4_me_kf).performClick();
        CustomerServiceActivity service = follow(main, CustomerServiceActivity.class);
        // The phone field is filled from a server reply, so the test waits for it before reading
        // the email and service-time fields.
        waitFor(() -> text(service, R.id.customer_phone_tv).equals("2025550199"));
        assertEquals(str(service, R.string.text_customer_service), text(service, R.id.base_title_tv));
        assertEquals("service@shop.example", text(service, R.id.customer_email));
        assertEquals("09:00-21:00", text(service, R.id.service_time));
        click(service, R.id.customer_phone_tv);
        // Tapping the number shows an AlertDialog with that number, and only its positive button
        // leads to the dialer.
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2025550199", shadowOf(call).getMessage().toString());
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the button click run before the
        // started-activity queue is read.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:2025550199", dial.getDataString());
    }

    @Test
    public void openTheFaqPage() throws Exception {
        signIn();
        setLanguage("en");
        CustomerServiceActivity service = launch(CustomerServiceActivity.class, new Intent());
        waitFor(() -> text(service, R.id.customer_phone_tv).equals("2025550199"));
        click(service, R.id.submit_btn);
        H5Activity faq = follow(service, H5Activity.class);
        // The FAQ page opens in the web screen with its title and link passed as extras, and the
        // link carries the language set above.
        assertEquals(str(service, R.string.text_faq), faq.getIntent().getStringExtra("title"));
        assertEquals(server.baseUrl() + "/page/faq?language=en", faq.getIntent().getStringExtra("link"));
    }

    @Test
    public void callAndFaqWaitForTheServiceData() throws Exception {
        signIn();
        setLanguage("en");
        // With the server stopped the service data never loads, so a failure toast appears, and
        // both the call row and the FAQ button answer with text_not_get_data instead of acting.
        server.stop();
        CustomerServiceActivity service = launch(CustomerServiceActivity.class, new Intent());
        waitFor(() -> str(service, R.string.text_getdata_fail).equals(toast()));
        click(service, R.id.customer_title_ll);
        assertEquals(str(service, R.string.text_not_get_data), toast());
        click(service, R.id.submit_btn);
        assertEquals(str(service, R.string.text_not_get_data), toast());
        // Neither tap started a screen.
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void leaveAnOnlineMessage() throws Exception {
        signIn();
        setLanguage("en");
        CustomerServiceActivity service = launch(CustomerServiceActivity.class, new Intent());
        click(service, R.id.online_msg_ll);
        OnlineMsgActivity form = follow(service, OnlineMsgActivity.class);
        assertEquals(str(form, R.string.text_msg), text(form, R.id.base_title_tv));
        type(form, R.id.online_title_et, "Late parcel");
        type(form, R.id.online_content_et, "My order came a day late.");
        type(form, R.id.online_email_et, "bob@example.com");
        click(form, R.id.submit_btn);
        // A sent message finishes the form, and the toast shows the server's reply text.
        waitFor(form::isFinishing);
        assertEquals("Sent. We will reply soon", toast());

        NotifyActivity notes = launch(NotifyActivity.class, new Intent());
        RecyclerView list = notes.findViewById(R.id.list_rv);
        // The sent message comes back as this member's only notice, and because it has nothing to
        // open, tapping it starts no screen.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View note = row(list, 0);
        assertEquals("We received your message: Late parcel", shown(note, R.id.item_notify));
        note.performClick();
        assertNull(shadowOf(notes).getNextStartedActivity());
    }

    @Test
    public void onlineMessageNeedsTitleContentAndAValidEmail() {
        OnlineMsgActivity form = launch(OnlineMsgActivity.class, new Intent());
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_ple_input_title), toast());
        type(form, R.id.online_title_et, "Late parcel");
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_ple_input_content), toast());
        type(form, R.id.online_content_et, "My order came a day late.");
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_ple_enter_email), toast());
        type(form, R.id.online_email_et, "bob@example");
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_ple_enter_true_email), toast());
        assertFalse(form.isFinishing());
    }
}
