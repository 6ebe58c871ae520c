/*
 * Drives ProductActivity under Robolectric against the test server. It covers the detail fields
 * filled from goods data, the guards for a null goods id and a signed-out member, the option sheet
 * that adds to the cart, and the restock button on sold-out goods. Intents come from product(id),
 * and open() returns only once the price text is filled, which marks that the goods data was
 * applied. One test links a market and a product page by hand: it launches the market's own start
 * intent and feeds result 555 back so that the market's cart bar refreshes.
 */
package com.ml.milimall.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.home.SupermarketActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.ml.milimall.home.Screens.content;
import static com.ml.milimall.home.Screens.dialog;
import static com.ml.milimall.home.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26, J27, J29: the product page, adding it to the cart, asking for a restock notice. */
public class ProductTest extends AppTest {

    /**
     * goods_id travels as a String extra. Passing null gives a null id, which the page rejects
     * with text_goods_no_exist.
     */
    private static Intent product(String goodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("goods_id", goodsId);
    }

    private static ProductActivity open(Intent intent) {
        final ProductActivity page = launch(ProductActivity.class, intent);
        // An empty price means the goods reply has not been applied yet, so this wait stands in
        // for a load signal before any detail check.
        waitFor(() -> text(page, R.id.item_frag1_price).length() > 0);
        return page;
    }

    @Test
    public void viewAProductsDetails() throws Exception {
        setLanguage("en");
        signIn();
        ProductActivity page = open(product("1"));
        assertEquals(str(page, R.string.text_product_details), text(page, R.id.base_title_tv));
        // The name line adds the stock left, 60 for Kimchi, after the goods name.
        assertEquals("Kimchi (only 60 left)", text(page, R.id.goods_name));
        assertEquals("$7.99", text(page, R.id.item_frag1_price));
        assertEquals("$9.99", text(page, R.id.item_frag1_y_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.item_frag1_y_price).getVisibility());
        assertEquals("Sold 320", text(page, R.id.item_frag1_sales));
        assertEquals("4.5", text(page, R.id.goods_score));
        assertEquals("2 reviews", text(page, R.id.goods_comment_num));
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.banner_indicator)).getChildCount());
        assertEquals(str(page, R.string.text_add_shopping_car), text(page, R.id.submit_btn));
        // The description HTML reaches the WebView through loadDataWithBaseURL, so the check looks
        // for the paragraph inside the data last passed to it.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.product_web)).getLastLoadDataWithBaseURL().data
                .contains("<p>Traditional napa cabbage kimchi.</p>"));

        // Goods without a market price hide the struck price.
        page = open(product("2"));
        assertEquals(View.GONE, page.findViewById(R.id.item_frag1_y_price).getVisibility());
    }

    @Test
    public void aProductPageNeedsAGoodsIdAndASignIn() throws Exception {
        setLanguage("en");
        // The page is signed out and has a null id, yet the toast is the missing-goods one, so the
        // id is rejected and the page finishes without asking to sign in.
        ProductActivity page = launch(ProductActivity.class, product(null));
        assertEquals(str(page, R.string.text_goods_no_exist), toast());
        assertTrue(page.isFinishing());

        // Signed out: the page asks to sign in; coming back still signed out closes it.
        page = launch(ProductActivity.class, product("1"));
        assertEquals(str(page, R.string.text_ple_login), toast());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Coming back from login with result 0 while still signed out finishes the page. The code
        // alone does not decide this, since the signed-in case below also returns 0.
        shadowOf(page).receiveResult(login, 0, null);
        assertTrue(page.isFinishing());

        // Coming back signed in loads the goods.
        final ProductActivity page2 = launch(ProductActivity.class, product("1"));
        Intent login2 = shadowOf(page2).getNextStartedActivity();
        // Signing in between the start of login and its result makes the same 0 result load the
        // goods instead of closing the page.
        signIn();
        shadowOf(page2).receiveResult(login2, 0, null);
        waitFor(() -> "$7.99".equals(text(page2, R.id.item_frag1_price)));
        assertFalse(page2.isFinishing());
    }

    @Test
    public void addAProductToTheCartFromItsPage() throws Exception {
        setLanguage("en");
        signIn();
        // From a market's goods to the product page; the market's cart bar shows the result.
        final SupermarketActivity market = launch(SupermarketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupermarketActivity.class).putExtra("class_id", 1));
        final RecyclerView goods = market.findViewById(R.id.list_rv);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        Screens.row(goods, 0).performClick();
        // peek leaves the intent queued. The same intent object is later given to receiveResult,
        // so the market matches the result to its request.
        Intent request = shadowOf(market).peekNextStartedActivityForResult().intent;
        final ProductActivity page = launch(ProductActivity.class, request);
        waitFor(() -> text(page, R.id.item_frag1_price).length() > 0);

        click(page, R.id.submit_btn);
        final Dialog sheet = dialog();
        View v = content(sheet);
        // Picking 1kg sets the sheet price to $13.99, and one tap on add raises the count from 1
        // to 2.
        tap(v, "1kg");
        assertEquals("Selected: 1kg", Screens.text(v, R.id.dialog_select_tv));
        assertEquals("$13.99", Screens.text(v, R.id.dialog_price_tv));
        v.findViewById(R.id.dialog_add_iv).performClick();
        assertEquals("2", Screens.text(v, R.id.dialog_bug_count));
        v.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> !sheet.isShowing());
        assertEquals("Added to the cart", toast());
        // After a successful add the page sets result 555, the code the market's row click used as
        // its request code.
        assertEquals(555, shadowOf(page).getResultCode());

        page.finish();
        // Result 555 makes the market reload its cart: 2 units of 1kg at 13.99 give $ 27.98.
        shadowOf(market).receiveResult(request, 555, null);
        waitFor(() -> "2".equals(text(market, R.id.super_car_count)));
        assertEquals("$ 27.98", text(market, R.id.super_total_price));
    }

    @Test
    public void theCartSheetChecksOptionAndQuantity() throws Exception {
        setLanguage("en");
        signIn();
        // Before the goods has loaded (here: goods the server doesn't know) nothing opens.
        final ProductActivity missing = launch(ProductActivity.class, product("999"));
        waitFor(() -> "The goods does not exist".equals(toast()));
        click(missing, R.id.submit_btn);
        assertEquals(str(missing, R.string.text_not_get_data), toast());

        ProductActivity page = open(product("1"));
        click(page, R.id.submit_btn);
        View v = content(dialog());
        View add = v.findViewById(R.id.dialog_add_iv), less = v.findViewById(R.id.dialog_sud_iv);
        // With no option chosen, submit and add both toast text_ple_choose_spec. A tap on less at
        // the starting count of 1 toasts text_buy_not_less_than_1.
        v.findViewById(R.id.submit_btn).performClick();
        assertEquals(str(page, R.string.text_ple_choose_spec), toast());
        add.performClick();
        assertEquals(str(page, R.string.text_ple_choose_spec), toast());
        less.performClick();
        assertEquals(str(page, R.string.text_buy_not_less_than_1), toast());
        // The 2kg option is out of stock: it can't be picked.
        tap(v, "2kg");
        add.performClick();
        assertEquals(str(page, R.string.text_ple_choose_spec), toast());

        tap(v, "500g");
        // 24 taps on top of the starting 1 bring the 500g count to 25.
        for (int i = 1; i < 25; i++) {
            add.performClick();
        }
        assertEquals("25", Screens.text(v, R.id.dialog_bug_count));
        // Picking an option with less stock brings the count down to it.
        tap(v, "1kg");
        assertEquals("Only 20 left for this option", toast());
        assertEquals("20", Screens.text(v, R.id.dialog_bug_count));
        add.performClick();
        assertEquals("Only 20 left for this option", toast());
        assertEquals("20", Screens.text(v, R.id.dialog_bug_count));

        // Goods without options stop at their stock.
        page = open(product("15"));
        click(page, R.id.submit_btn);
        v = content(dialog());
        for (int i = 1; i <= 12; i++) {
            v.findViewById(R.id.dialog_add_iv).performClick();
        }
        assertEquals("12", Screens.text(v, R.id.dialog_bug_count));
        assertEquals("Only 12 in stock", toast());
    }

    @Test
    public void askForARestockNotice() throws Exception {
        setLanguage("en");
        signIn();
        // Goods 5 is sold out, so the submit button shows the restock text, and tapping it asks
        // for a notice.
        ProductActivity page = open(product("5"));
        assertEquals(str(page, R.string.text_replenishment_notice), text(page, R.id.submit_btn));
        click(page, R.id.submit_btn);
        waitFor(() -> "We will tell you when it is back in stock".equals(toast()));
    }
}
