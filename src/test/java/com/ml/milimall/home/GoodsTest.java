/*
 * Tests the featured-goods list opened from the home tab and the keyword search screen, including
 * paging and the quick-add sheet. The search helper types a keyword and fires the keyboard's
 * search action, which starts a query exactly as a user would. Results arrive from the test server
 * asynchronously, so tests wait on the RecyclerView adapter's count or row text before asserting.
 * Rows and dialog content are read through the Screens helpers.
 */
package com.ml.milimall.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.home.GoodListActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.home.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ml.milimall.home.Screens.content;
import static com.ml.milimall.home.Screens.row;
import static com.ml.milimall.home.Screens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24, J25 and the search's quick add (J28): the featured goods list and the keyword search. */
public class GoodsTest extends AppTest {

    /**
     * Sets the text, then sends IME_ACTION_SEARCH through the field's editor-action handling; no
     * button is involved.
     */
    private static void search(SearchActivity s, String keyword) {
        EditText input = s.findViewById(R.id.search_input_et);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void browseTheFeaturedGoods() throws Exception {
        setLanguage("en");
        signIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.frag1_more_rl);
        final GoodListActivity list = follow(main, GoodListActivity.class);
        assertEquals(str(list, R.string.text_good_goods), text(list, R.id.base_title_tv));
        final RecyclerView goods = list.findViewById(R.id.list_rv);
        // Waits for exactly five featured goods before checking the first and last rows by name.
        waitFor(() -> goods.getAdapter().getItemCount() == 5);
        assertEquals("Kimchi", rowText(goods, 0, R.id.item_frag1_name));
        assertEquals("Organic Milk", rowText(goods, 4, R.id.item_frag1_name));
        // The cart summary starts empty for this user.
        assertEquals("0 items in total", text(list, R.id.super_ts_tv));

        // A featured goods without options goes straight into the cart.
        row(goods, 1).findViewById(R.id.item_car_iv).performClick();
        // The direct add shows as the badge reaching 1 and the cart total becoming that goods'
        // price, $ 5.99.
        waitFor(() -> "1".equals(text(list, R.id.super_car_count)));
        assertEquals("$ 5.99", text(list, R.id.super_total_price));

        // The right title icon opens the search screen.
        click(list, R.id.base_title_right_iv);
        follow(list, SearchActivity.class);
    }

    @Test
    public void featuredGoodsAskToSignIn() {
        setLanguage("en");
        // Without signing in, the list shows the sign-in toast and starts login for a result with
        // request code 1001.
        GoodListActivity list = launch(GoodListActivity.class, new Intent());
        assertTrue(ShadowToast.showedToast(str(list, R.string.text_ple_login)));
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1001, login.requestCode);
    }

    @Test
    public void searchGoodsByKeyword() {
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.frag1_search_tv);
        final SearchActivity s = follow(main, SearchActivity.class);
        search(s, "noodle");
        final RecyclerView goods = s.findViewById(R.id.list_rv);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("Beef Noodle Soup", rowText(goods, 0, R.id.item_frag1_name));
        row(goods, 0).performClick();
        // Tapping a result starts the product page for a result, with the goods id passed as a
        // string extra.
        ShadowActivity.IntentForResult open = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ProductActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals("17", open.intent.getStringExtra("goods_id"));

        // A new keyword shows only its own goods.
        search(s, "banana");
        // The wait checks the first name as well as the count, so the old noodle row still showing
        // cannot satisfy it.
        waitFor(() -> goods.getAdapter().getItemCount() > 0 && "Banana".equals(rowText(goods, 0, R.id.item_frag1_name)));
        // Exactly one row, so nothing from the previous keyword remains.
        assertEquals(1, goods.getAdapter().getItemCount());
    }

    @Test
    public void searchNeedsAKeywordAndPagesItsResults() {
        setLanguage("en");
        final SearchActivity s = launch(SearchActivity.class, new Intent());
        // A keyword made only of spaces counts as empty and is refused with a toast.
        search(s, "   ");
        assertEquals(str(s, R.string.text_ple_input_search_content), toast());

        search(s, "caviar");
        // With no match, the empty view replaces the refresh layout that holds the list.
        waitFor(() -> s.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.refreshLayout).getVisibility());

        click(s, R.id.search_clean);
        assertEquals("", text(s, R.id.search_input_et));

        // Eleven goods match: ten come first, the last one when the list is scrolled to its end.
        search(s, "mart");
        final RecyclerView goods = s.findViewById(R.id.list_rv);
        // It also waits for a laid-out child, since scrollBy has nothing to scroll until rows
        // exist.
        waitFor(() -> goods.getAdapter().getItemCount() == 10 && goods.getChildCount() > 0);
        // A very large scroll reaches the list's end, which loads the next page.
        goods.scrollBy(0, 100000);
        // The eleventh match is appended at index 10.
        waitFor(() -> goods.getAdapter().getItemCount() == 11);
        assertEquals("Lotte Choco Pie", rowText(goods, 10, R.id.item_frag1_name));
    }

    @Test
    public void quickAddFromTheSearchAlwaysShowsTheSheet() throws Exception {
        setLanguage("en");
        signIn();
        final SearchActivity s = launch(SearchActivity.class, new Intent());
        search(s, "banana");
        final RecyclerView goods = s.findViewById(R.id.list_rv);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // The search's cart icon opens a sheet. The wait also requires a submit button so that the
        // right dialog is in hand.
        row(goods, 0).findViewById(R.id.item_car_iv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn) != null);
        final Dialog sheet = ShadowDialog.getLatestDialog();
        // The add icon is pressed once before submitting.
        content(sheet).findViewById(R.id.dialog_add_iv).performClick();
        content(sheet).findViewById(R.id.submit_btn).performClick();
        // The sheet closes on success, and then the added toast shows.
        waitFor(() -> !sheet.isShowing());
        assertEquals("Added to the cart", toast());
    }
}
