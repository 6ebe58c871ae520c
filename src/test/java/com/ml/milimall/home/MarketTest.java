/*
 * Drives SupermarketActivity under Robolectric against the test server, checking a market's goods
 * list, its store popup, its category dialog, its sort tabs and the cart and notify buttons on
 * goods rows. Each test sets English and often signs in. It opens a market through market(n) or
 * the home tab buttons, then reads rows through Screens. Goods load asynchronously, so every
 * change of store, category or sort is followed by waitForGoods, which waits for the expected row
 * count and first name before anything is read. The expected names and prices are the server's
 * data for each market.
 */
package com.ml.milimall.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.home.SupermarketActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ml.milimall.home.Screens.content;
import static com.ml.milimall.home.Screens.dialog;
import static com.ml.milimall.home.Screens.row;
import static com.ml.milimall.home.Screens.rowText;
import static com.ml.milimall.home.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J23, J28 and the sold-out card of J29: a market's goods, its stores, categories, sorting and quick add. */
public class MarketTest extends AppTest {

    /** Opens market n (1..5) as the home tab's market buttons do, and waits for its goods. */
    private static SupermarketActivity market(int n) {
        // class_id picks the market. aMarketAsksToSignInAndClosesWithoutStores builds the same
        // intent with 7 by hand, because this helper would wait for goods that never come.
        final SupermarketActivity m = launch(SupermarketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupermarketActivity.class).putExtra("class_id", n));
        final RecyclerView goods = m.findViewById(R.id.list_rv);
        // The activity is returned only once the adapter has at least one row, so callers can read
        // rows without a wait of their own.
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        return m;
    }

    private static RecyclerView goods(SupermarketActivity m) {
        return m.findViewById(R.id.list_rv);
    }

    /** Waits until the goods list has been loaded again with count rows, the first named first. */
    private static void waitForGoods(SupermarketActivity m, int count, String first) {
        final RecyclerView list = goods(m);
        // Checking the first name as well as the count tells a fresh load from the previous order,
        // which often has the same count. After two taps on the price tab the count stays 6 and
        // only the first name changes, from Banana to Kimchi.
        waitFor(() -> list.getAdapter().getItemCount() == count && first.equals(rowText(list, 0, R.id.item_frag1_name)));
    }

    @Test
    public void enterAMarketAndBrowseItsGoods() throws Exception {
        // English is set first because the assertions compare English texts such as "All" and "0
        // items in total".
        setLanguage("en");
        signIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        // The first market button on the home tab opens H Mart, whose 6 goods start with Kimchi.
        click(main, R.id.frag1_market_1);
        final SupermarketActivity m = follow(main, SupermarketActivity.class);
        waitForGoods(m, 6, "Kimchi");
        assertEquals("H Mart", text(m, R.id.base_title_tv));
        assertEquals("All", text(m, R.id.title_left_type_tv));
        // No cart button has been pressed yet, so the cart summary reads 0 items.
        assertEquals("0 items in total", text(m, R.id.super_ts_tv));
        RecyclerView list = goods(m);
        assertEquals("$7.99", rowText(list, 0, R.id.item_frag1_price));
        // Mango is sold out: no cart button, a restock button instead.
        View mango = row(list, 4);
        assertEquals("Mango", ((TextView) mango.findViewById(R.id.item_frag1_name)).getText().toString());
        assertEquals(View.VISIBLE, mango.findViewById(R.id.item_sold_out).getVisibility());
        assertEquals(View.VISIBLE, mango.findViewById(R.id.item_notify).getVisibility());
        assertEquals(View.GONE, mango.findViewById(R.id.item_car_iv).getVisibility());

        // A row tap starts ProductActivity for a result, passing the row's goods_id as a string.
        // Request code 555 is the code ProductTest hands back to the market so that it reloads its
        // cart bar.
        row(list, 0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(ProductActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals("1", open.intent.getStringExtra("goods_id"));
        assertEquals(555, open.requestCode);

        // The late-night button opens its own market.
        click(main, R.id.frag1_market_5);
        SupermarketActivity night = follow(main, SupermarketActivity.class);
        // The late-night market holds a single goods, so a count of 1 with that name marks its
        // load.
        waitForGoods(night, 1, "Beef Noodle Soup");
        assertEquals("Night Kitchen", text(night, R.id.base_title_tv));
    }

    @Test
    public void aMarketAsksToSignInAndClosesWithoutStores() {
        setLanguage("en");
        // Without signIn the goods still load, but the market toasts text_ple_login and starts
        // LoginActivity with isBack set to true.
        SupermarketActivity m = market(1);
        assertTrue(ShadowToast.showedToast(str(m, R.string.text_ple_login)));
        Intent login = shadowOf(m).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isBack", false));

        // A market class the server has no stores for.
        final SupermarketActivity none = launch(SupermarketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupermarketActivity.class).putExtra("class_id", 7));
        waitFor(() -> none.isFinishing());
        assertTrue(ShadowToast.showedToast(str(none, R.string.text_not_market)));
    }

    @Test
    public void switchTheStoreInsideAMarket() {
        setLanguage("en");
        SupermarketActivity m = market(1);
        click(m, R.id.base_title_tv);
        // The store list is a PopupWindow, not a dialog, so it is taken from the application
        // shadow's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Picking a store closes the popup, retitles the screen and reloads the goods of that
        // store alone; 99 Ranch has one item.
        tap(pop.getContentView(), "99 Ranch");
        assertFalse(pop.isShowing());
        assertEquals("99 Ranch", text(m, R.id.base_title_tv));
        waitForGoods(m, 1, "Japanese Rice 15 lb");

        // A market with one store has nothing to pick.
        SupermarketActivity single = market(2);
        // The latest popup is captured before the click. If the same reference is still the latest
        // afterwards, no popup opened for a market with one store.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(single, R.id.base_title_tv);
        assertTrue(before == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void filterMarketGoodsByCategory() {
        setLanguage("en");
        SupermarketActivity m = market(1);
        click(m, R.id.title_select);
        // Screens.dialog idles the main looper before taking the latest dialog, because the
        // dialog's content is built in a posted task.
        Dialog types = dialog();
        View v = content(types);
        // Fresh is chosen; its children show on the right.
        assertTrue(Screens.withText(v.findViewById(R.id.dialog_right_rv), "Vegetables") != null);
        // A tap in the left (parent) list only refills the right list, so the dialog stays open.
        // Only a right-hand entry closes it, sets the title and reloads the goods; Biscuits gives
        // 3 goods led by Pocky Chocolate.
        tap(v.findViewById(R.id.dialog_left_rv), "Snacks");
        assertTrue(types.isShowing());
        tap(v.findViewById(R.id.dialog_right_rv), "Biscuits");
        assertFalse(types.isShowing());
        assertEquals("Biscuits", text(m, R.id.title_left_type_tv));
        waitForGoods(m, 3, "Pocky Chocolate");

        // A child that is a tag narrows its class by that tag.
        click(m, R.id.title_select);
        // New is a tag entry in the right list. Instead of swapping the class, it narrows the
        // current one to its 2 tagged goods, Pocky Chocolate then Seaweed Snack.
        tap(content(dialog()).findViewById(R.id.dialog_right_rv), "New");
        assertEquals("New", text(m, R.id.title_left_type_tv));
        waitForGoods(m, 2, "Pocky Chocolate");
        assertEquals("Seaweed Snack", rowText(goods(m), 1, R.id.item_frag1_name));
    }

    @Test
    public void sortAGoodsList() {
        setLanguage("en");
        SupermarketActivity m = market(1);
        // The first tap sorts by price with Banana first and turns the price tab cl_red. A second
        // tap reverses the order, so Kimchi leads and Fuji Apple 3 lb follows.
        click(m, R.id.head_tab_price);
        waitForGoods(m, 6, "Banana");
        TextView price = m.findViewById(R.id.head_tab_price_tv);
        assertEquals(m.getResources().getColor(R.color.cl_red), price.getCurrentTextColor());
        click(m, R.id.head_tab_price);
        waitForGoods(m, 6, "Kimchi");
        assertEquals("Fuji Apple 3 lb", rowText(goods(m), 1, R.id.item_frag1_name));
        // The sales tab puts Mango first and turns the price label back to cl_999. The all tab
        // then restores the entry order of Kimchi, then Napa Cabbage.
        click(m, R.id.head_tab_sales);
        waitForGoods(m, 6, "Mango");
        assertEquals(m.getResources().getColor(R.color.cl_999), price.getCurrentTextColor());
        click(m, R.id.head_tab_all);
        waitForGoods(m, 6, "Kimchi");
        assertEquals("Napa Cabbage", rowText(goods(m), 1, R.id.item_frag1_name));
    }

    @Test
    public void quickAddGoodsToTheCartFromTheList() throws Exception {
        setLanguage("en");
        signIn();
        final SupermarketActivity m = market(1);
        // Goods without options go straight into the cart.
        row(goods(m), 1).findViewById(R.id.item_car_iv).performClick();
        waitFor(() -> "1".equals(text(m, R.id.super_car_count)));
        assertEquals("Added to the cart", ShadowToast.getTextOfLatestToast());
        assertEquals("$ 2.49", text(m, R.id.super_total_price));

        // Goods with options open the option sheet with the first option in stock chosen.
        row(goods(m), 0).findViewById(R.id.item_car_iv).performClick();
        waitFor(() -> dialogWithSelection() != null);
        final Dialog sheet = dialogWithSelection();
        assertEquals("Selected: 500g", Screens.text(content(sheet), R.id.dialog_select_tv));
        // Submitting with 500g preselected adds a second unit: the count becomes 2 and the total
        // 2.49 + 7.99 = 10.48.
        content(sheet).findViewById(R.id.submit_btn).performClick();
        waitFor(() -> !sheet.isShowing() && "2".equals(text(m, R.id.super_car_count)));
        assertEquals("$ 10.48", text(m, R.id.super_total_price));
    }

    /**
     * Returns the latest dialog only if it is showing and contains dialog_select_tv, otherwise
     * null, so waitFor can poll until the option sheet is up.
     */
    private static Dialog dialogWithSelection() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.dialog_select_tv) != null ? d : null;
    }

    @Test
    public void askForARestockNoticeFromASoldOutCard() throws Exception {
        setLanguage("en");
        signIn();
        SupermarketActivity m = market(1);
        // Row 4 is the sold-out Mango. Its notify button asks for a restock notice, and the test
        // passes once the confirmation toast appears after the reply.
        row(goods(m), 4).findViewById(R.id.item_notify).performClick();
        waitFor(() -> "We will tell you when it is back in stock".equals(ShadowToast.getTextOfLatestToast()));
    }
}
