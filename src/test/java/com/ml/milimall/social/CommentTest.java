/*
 * Tests product reviews and the member's own comments against the test server's seeded data.
 * Product 1 has Bob's review and Alice's review, which has one photo and one reply. openReviews
 * and openMyComments reach the lists through the real screens and wait for the rows before tests
 * read them. Tests then like, reply and filter, and each waits for a toast together with a settled
 * list before reading counters. Posting a reply needs the product data to be loaded and, for these
 * members, a completed purchase, which Social.completedOrder supplies. The last two tests cover
 * the full-screen photo preview and its result.
 */
package com.ml.milimall.social;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.MyPreviewActivity;
import com.ml.milimall.activity.home.CommentListActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.me.CommentDetailsActivity;
import com.ml.milimall.activity.me.MyCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.ml.milimall.social.Social.row;
import static com.ml.milimall.social.Social.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K. Comments: J89 read reviews, J90 like, J91 reply, J92 my comments, J93 my comment's details, J94 photos. */
public class CommentTest extends AppTest {

    /** Product 1 (Kimchi) › reviews, signed in as Bob; its two reviews loaded, Bob's own newest. */
    private CommentListActivity openReviews() throws Exception {
        // English is set before launch so the toasts compared later are the English ones.
        setLanguage("en");
        ProductActivity product = launch(ProductActivity.class, new Intent().putExtra("goods_id", "1"));
        click(product, R.id.product_comment_rl);
        CommentListActivity reviews = follow(product, CommentListActivity.class);
        RecyclerView list = reviews.findViewById(R.id.list_rv);
        // Both reviews must be in the adapter before any row is read.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        return reviews;
    }

    @Test
    public void readAProductsReviewsAllOrWithPhotos() throws Exception {
        signIn();
        CommentListActivity reviews = openReviews();
        RecyclerView list = reviews.findViewById(R.id.list_rv);
        assertEquals("4.5", text(reviews, R.id.comm_score_tv));
        View bob = row(list, 0);
        assertEquals("Bob", shown(bob, R.id.item_user_nick));
        assertEquals("Good, a bit salty.", shown(bob, R.id.item_comment_tv));
        // Bob's review has no photos, so its photo list is gone, while Alice's is visible.
        assertEquals(View.GONE, bob.findViewById(R.id.list_pic_rv).getVisibility());
        View alice = row(list, 1);
        assertEquals("很新鲜，味道正宗。", shown(alice, R.id.item_comment_tv));
        // Alice's review shows one reply, and its first reply row holds that reply's text.
        assertEquals("1", shown(alice, R.id.item_comm_tv));
        assertEquals(View.VISIBLE, alice.findViewById(R.id.list_pic_rv).getVisibility());
        RecyclerView replies = alice.findViewById(R.id.list_comment_rv);
        assertEquals("同感！", shown(row(replies, 0), R.id.item_comment_tv));

        // The photos tab filters the list to reviews with pictures, leaving only Alice's.
        click(reviews, R.id.comm_tab_pic);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Alice", shown(row(list, 0), R.id.item_user_nick));
    }

    @Test
    public void likeThenUnlikeAReview() throws Exception {
        signIn();
        CommentListActivity reviews = openReviews();
        RecyclerView list = reviews.findViewById(R.id.list_rv);
        row(list, 1).findViewById(R.id.item_like_ll).performClick();
        // Waiting on both the toast and a two-row list before reading the counter; like and unlike
        // move Alice's count from 0 to 1 and back.
        waitFor(() -> "Liked".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertEquals("1", shown(row(list, 1), R.id.item_like_tv));
        row(list, 1).findViewById(R.id.item_like_ll).performClick();
        waitFor(() -> "Like removed".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertEquals("0", shown(row(list, 1), R.id.item_like_tv));
    }

    @Test
    public void replyToAReviewAndToAReplyOnceBought() throws Exception {
        // The completed order is what permits replying; without it the reply is refused.
        Social.completedOrder(server, signIn());
        CommentListActivity reviews = openReviews();
        RecyclerView list = reviews.findViewById(R.id.list_rv);
        EditText input = reviews.findViewById(R.id.comment_et);
        // Tapping a review's body makes it the reply target and names its author in the input
        // hint.
        row(list, 1).findViewById(R.id.item_body).performClick();
        assertEquals(String.format(str(reviews, R.string.text_hint_reply_comm), "Alice"), input.getHint().toString());
        // An empty reply is refused with the enter-content toast.
        click(reviews, R.id.issue_btn);
        assertEquals(str(reviews, R.string.text_ple_input_comm_content), toast());

        type(reviews, R.id.comment_et, "Agreed, very fresh");
        click(reviews, R.id.issue_btn);
        waitFor(() -> "Reply posted".equals(toast()) && list.getAdapter().getItemCount() == 2);
        // After posting, the input is emptied and its hint goes back to the plain comment hint, so
        // the next post is not tied to Alice.
        assertEquals("", input.getText().toString());
        assertEquals(str(reviews, R.string.text_issue_comm_hint), input.getHint().toString());
        assertEquals("2", shown(row(list, 1), R.id.item_comm_tv));
        RecyclerView replies = row(list, 1).findViewById(R.id.list_comment_rv);
        assertEquals("Agreed, very fresh", shown(row(replies, 1), R.id.item_comment_tv));

        // Answering the first reply (Bob's own) addresses it by name and files it under the same review.
        row(replies, 0).performClick();
        assertEquals(String.format(str(reviews, R.string.text_hint_reply_comm), "Bob"), input.getHint().toString());
        type(reviews, R.id.comment_et, "Same here");
        // The previous toast already reads "Reply posted", so the toast count is recorded first to
        // avoid matching that old toast.
        int shown = ShadowToast.shownToastCount();
        click(reviews, R.id.issue_btn);
        waitFor(() -> ShadowToast.shownToastCount() > shown && "Reply posted".equals(toast()) && list.getAdapter().getItemCount() == 2);
        // The reply to Bob's reply is counted on the same review, raising it from 2 to 3.
        assertEquals("3", shown(row(list, 1), R.id.item_comm_tv));
    }

    @Test
    public void replyingNeedsLoadedDataAndAPurchase() throws Exception {
        signIn();
        setLanguage("en");
        // Goods 999 does not exist, so the screen shows the server's message and finishes.
        CommentListActivity gone = launch(CommentListActivity.class, new Intent().putExtra("goods_id", "999"));
        waitFor(gone::isFinishing);
        assertEquals("The goods does not exist", toast());
        type(gone, R.id.comment_et, "Hello");
        click(gone, R.id.issue_btn);
        // With no product data loaded, posting is refused before the purchase check.
        assertEquals(str(gone, R.string.text_not_get_data), toast());

        CommentListActivity reviews = openReviews();
        type(reviews, R.id.comment_et, "Hello");
        click(reviews, R.id.issue_btn);
        // Bob is signed in but has not bought product 1, so he gets the buy-first toast.
        assertEquals(str(reviews, R.string.text_buy_comm), toast());
    }

    /** Me › my comments, Bob's one review loaded. */
    private MyCommentActivity openMyComments() throws Exception {
        signIn();
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_4);
        click(main, R.id.frag4_me_comm);
        MyCommentActivity mine = follow(main, MyCommentActivity.class);
        RecyclerView list = mine.findViewById(R.id.list_rv);
        // Bob has a single comment, so the list must settle at one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return mine;
    }

    @Test
    public void viewMyCommentsAndLikeOne() throws Exception {
        MyCommentActivity mine = openMyComments();
        RecyclerView list = mine.findViewById(R.id.list_rv);
        assertEquals(str(mine, R.string.text_my_comment), text(mine, R.id.base_title_tv));
        View mineRow = row(list, 0);
        assertEquals("Good, a bit salty.", shown(mineRow, R.id.item_comment_tv));
        assertEquals("Kimchi", shown(mineRow, R.id.comm_title));
        // The price is shown with a dollar sign and a space before the amount.
        assertEquals("$ 7.99", shown(mineRow, R.id.comm_price));
        mineRow.findViewById(R.id.item_like_ll).performClick();
        waitFor(() -> "Liked".equals(toast()));
        assertEquals("1", shown(row(list, 0), R.id.item_like_tv));

        click(mine, R.id.comm_tab_pic);
        // Bob's comment has no photos, so the photo filter leaves an empty list and shows the
        // empty view.
        waitFor(() -> mine.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void openMyCommentReplyAndLikeIt() throws Exception {
        MyCommentActivity mine = openMyComments();
        RecyclerView list = mine.findViewById(R.id.list_rv);
        row(list, 0).performClick();
        // peek leaves the intent in the queue so follow can still open it, and the saved intent is
        // later used to deliver the result.
        Intent opened = shadowOf(mine).peekNextStartedActivity();
        CommentDetailsActivity details = follow(mine, CommentDetailsActivity.class);
        assertEquals("Good, a bit salty.", text(details, R.id.item_comment_tv));
        assertEquals("0", text(details, R.id.item_comm_tv));
        click(details, R.id.issue_btn);
        assertEquals(str(details, R.string.text_ple_input_comm_content), toast());

        type(details, R.id.comment_et, "Less salt next time");
        click(details, R.id.issue_btn);
        waitFor(() -> "Reply posted".equals(toast()));
        assertEquals("1", text(details, R.id.item_comm_tv));
        assertEquals("Less salt next time", shown(row(details.findViewById(R.id.list_comment_rv), 0), R.id.item_comment_tv));
        click(details, R.id.item_like_ll);
        waitFor(() -> "Liked".equals(toast()));
        assertEquals("1", text(details, R.id.item_like_tv));

        // After the reply and like, the details screen sets result code 555. Passing that result
        // back to the list updates the row's counts, which are checked right away with no wait.
        assertEquals(555, shadowOf(details).getResultCode());
        shadowOf(mine).receiveResult(opened, 555, shadowOf(details).getResultIntent());
        assertEquals("1", shown(row(list, 0), R.id.item_comm_tv));
        assertEquals("1", shown(row(list, 0), R.id.item_like_tv));
        click(details, R.id.item_goods_data);
        // Tapping the goods block opens the product with goods_id "1".
        assertEquals("1", shadowOf(details).getNextStartedActivity().getStringExtra("goods_id"));
    }

    @Test
    public void previewAReviewPhotoFullScreen() throws Exception {
        signIn();
        CommentListActivity reviews = openReviews();
        RecyclerView photos = row(reviews.findViewById(R.id.list_rv), 1).findViewById(R.id.list_pic_rv);
        row(photos, 0).findViewById(R.id.item_img_iv).performClick();
        MyPreviewActivity preview = follow(reviews, MyPreviewActivity.class);
        // A single photo gives the indicator "1/1". The confirm button is gone because this
        // preview is view-only.
        assertEquals("1/1", text(preview, R.id.tv_indicator));
        assertEquals(View.GONE, preview.findViewById(R.id.btn_confirm).getVisibility());
        ViewPager pager = preview.findViewById(R.id.vp_image);
        pager.getChildAt(0).performClick();
        // Each tap toggles the top bar, and the idles give the hide and show time to finish.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, preview.findViewById(R.id.rl_top_bar).getVisibility());
        pager.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_top_bar).getVisibility());
        click(preview, R.id.btn_back);
        assertTrue(preview.isFinishing());
        // Back closes with result code 18 and is_confirm false. The default of true in the read
        // makes a missing extra fail.
        assertEquals(18, shadowOf(preview).getResultCode());
        assertFalse(shadowOf(preview).getResultIntent().getBooleanExtra("is_confirm", true));
    }

    @Test
    public void swipingPhotosCountsThem() {
        CommentListActivity from = launch(CommentListActivity.class, new Intent().putExtra("goods_id", "1"));
        // The start index is 0-based, so index 1 of three photos shows "2/3", and moving to item 2
        // shows "3/3".
        MyPreviewActivity.openActivity(from, new ArrayList<>(Arrays.asList("/img/a.png", "/img/b.png", "/img/c.png")), 1);
        ActivityController<MyPreviewActivity> preview = Robolectric.buildActivity(MyPreviewActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        assertEquals("2/3", text(preview.get(), R.id.tv_indicator));
        ((ViewPager) preview.get().findViewById(R.id.vp_image)).setCurrentItem(2);
        assertEquals("3/3", text(preview.get(), R.id.tv_indicator));
        // Turning the phone builds the screen again; it keeps the photos.
        preview.recreate();
        assertEquals("3/3", text(preview.get(), R.id.tv_indicator));
    }
}
