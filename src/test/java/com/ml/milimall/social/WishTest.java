/*
 * Robolectric tests for the wish wall: browsing its three tabs, liking, opening details or the
 * product that fulfilled a wish, sharing the wall as an image, posting a wish with a photo, and
 * managing the member's own wishes. openWall signs in, opens the wall from the home tab and waits
 * until tab 1 has its two rows and the third tab's count reads 1, so later steps start from loaded
 * server data. Rows are read through Social.row, which lays the list out so the adapter binds
 * them. Started screens are followed or taken from the shadow's queue, and picker or child results
 * are fed back with receiveResult.
 */
package com.ml.milimall.social;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.MyPreviewActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.home.ReleaseWishActivity;
import com.ml.milimall.activity.home.WishActivity;
import com.ml.milimall.activity.home.WishDetailsActivity;
import com.ml.milimall.activity.home.WishReviewActivity;
import com.ml.milimall.activity.me.WishListActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.ml.milimall.social.Social.row;
import static com.ml.milimall.social.Social.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G. The wish wall: J60 browse, J61 like, J62 details, J63 share, J64 post, J65 my wishes. */
public class WishTest extends AppTest {

    /** Home › wish wall, signed in as the demo member (Bob), rows of tab 1 loaded. */
    private WishActivity openWall() throws Exception {
        signIn();
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.frag1_wall);
        WishActivity wall = follow(main, WishActivity.class);
        RecyclerView list = wall.findViewById(R.id.list_rv);
        // Waits on both the row count and the tab 3 count, so callers can read either one without
        // waiting again.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && text(wall, R.id.tab3_count).equals("1"));
        return wall;
    }

    @Test
    public void browseTheWishWallByTab() throws Exception {
        WishActivity wall = openWall();
        RecyclerView list = wall.findViewById(R.id.list_rv);
        assertEquals(str(wall, R.string.title_wish), text(wall, R.id.base_title_tv));
        assertEquals("2", text(wall, R.id.tab1_count));
        // The first row on tab 1 is another member's wish. Its sponsor line is text_sponsor filled
        // with that member's name, its time starts with text_starting_time filled with "20", and
        // item_number is hidden on this tab.
        View first = row(list, 0);
        assertEquals("Shin Ramyun 4-pack", shown(first, R.id.item_wish_name));
        assertEquals(String.format(str(wall, R.string.text_sponsor), "Alice"), shown(first, R.id.item_wish_sponsor));
        assertTrue(shown(first, R.id.item_wish_time).startsWith(String.format(str(wall, R.string.text_starting_time), "20")));
        assertEquals("0", shown(first, R.id.item_wish_like_tv));
        assertEquals(View.GONE, first.findViewById(R.id.item_number).getVisibility());
        assertEquals("抹茶百奇", shown(row(list, 1), R.id.item_wish_name));

        // On tab 2 the tab's count badge is hidden and each row shows its item_number, with the
        // second row reading 2.
        click(wall, R.id.wish_tab_2);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, wall.findViewById(R.id.tab2_count).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_number).getVisibility());
        assertEquals("2", shown(row(list, 1), R.id.item_number));

        // Tab 3 holds exactly one wish, matching the count of 1 that openWall waited for.
        click(wall, R.id.wish_tab_3);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Shin Ramyun 4-pack", shown(row(list, 0), R.id.item_wish_name));
    }

    @Test
    public void wishWallAsksToSignInFirst() {
        // No sign-in happens here, so the wall shows text_ple_login and starts the login screen
        // with isBack set to true.
        setLanguage("en");
        WishActivity wall = launch(WishActivity.class, new Intent());
        assertEquals(str(wall, R.string.text_ple_login), toast());
        Intent login = shadowOf(wall).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isBack", false));
    }

    @Test
    public void likeThenUnlikeAWish() throws Exception {
        WishActivity wall = openWall();
        RecyclerView list = wall.findViewById(R.id.list_rv);
        // The like goes to the server, and the wait requires both the toast and two rows, because
        // the count is then read from a freshly laid-out row that must already show the new
        // number.
        row(list, 1).findViewById(R.id.item_wish_like).performClick();
        waitFor(() -> "Liked".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertEquals("1", shown(row(list, 1), R.id.item_wish_like_tv));

        // A second tap on the same row removes the like, and the count goes back to 0.
        row(list, 1).findViewById(R.id.item_wish_like).performClick();
        waitFor(() -> "Like removed".equals(toast()) && list.getAdapter().getItemCount() == 2);
        assertEquals("0", shown(row(list, 1), R.id.item_wish_like_tv));
    }

    @Test
    public void openAWishOrTheProductThatFulfilledIt() throws Exception {
        WishActivity wall = openWall();
        RecyclerView list = wall.findViewById(R.id.list_rv);
        // The second row is the signed-in member's own wish, so its details show that member as
        // sponsor. Tapping the picture opens the preview screen.
        row(list, 1).performClick();
        WishDetailsActivity details = follow(wall, WishDetailsActivity.class);
        assertEquals(str(wall, R.string.text_wish_details), text(details, R.id.base_title_tv));
        assertEquals("抹茶百奇", text(details, R.id.wish_title));
        assertEquals("希望上架抹茶味。", text(details, R.id.wish_content));
        assertEquals(String.format(str(wall, R.string.text_sponsor), "Bob"), text(details, R.id.wish_fqr));
        click(details, R.id.wish_img);
        follow(details, MyPreviewActivity.class);

        // On tab 3 a row opens the product screen with goods_id 10 directly, instead of the wish
        // details.
        click(wall, R.id.wish_tab_3);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent product = shadowOf(wall).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("10", product.getStringExtra("goods_id"));
    }
    @Test
    public void shareTheWallAsAnImageOnlyWithStorageAndWeChat() throws Exception {
        WishActivity wall = openWall();
        // The share icon first asks for storage. Answering with two denials, one for each
        // permission the request is expected to hold, gives text_ple_sd_permission.
        click(wall, R.id.base_title_right_iv);
        String[] asked = shadowOf(wall).getLastRequestedPermission().requestedPermissions;
        wall.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(str(wall, R.string.text_ple_sd_permission), toast());

        Application app = RuntimeEnvironment.getApplication();
        // Once both storage permissions are granted to the application, the same tap opens the
        // share dialog, whose list has two entries.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(wall, R.id.base_title_right_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.list_rv)).getAdapter().getItemCount());
        View wx = dialog.findViewById(R.id.dialog_share_wx);
        // The share target is checked by package: while com.tencent.mm is not installed, the tap
        // only shows text_not_install_wx.
        wx.performClick();
        assertEquals(str(wall, R.string.text_not_install_wx), toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // After that package is installed, the same tap closes the dialog and starts a chooser
        // wrapping a send intent aimed at the package's ShareImgUI component.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        wx.performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.getComponent().getClassName());
        android.net.Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is passed as a content Uri under the app's FileProvider authority, and reading
        // it through the content resolver must yield bytes, so a non-empty file sits behind it.
        assertEquals("com.ml.milimall.fileprovider", image.getAuthority());
        assertTrue(app.getContentResolver().openInputStream(image).available() > 0);
    }

    /** A small real picture in the app's cache, as the image picker would hand it back. */
    private static String picture() throws Exception {
        // Writes an 8 by 8 PNG with javax.imageio into the cache directory (a new TYPE_INT_RGB
        // image is all black), so the form gets a path to a readable image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wish.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void postAWishWithAPhoto() throws Exception {
        signIn();
        setLanguage("en");
        // The member's wish list starts with one row. Its submit button opens the post form, and
        // the intent is only peeked so that follow can still take it and it can later be handed
        // back through receiveResult.
        WishListActivity mine = launch(WishListActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(mine, R.id.submit_btn);
        Intent opened = shadowOf(mine).peekNextStartedActivity();
        ReleaseWishActivity form = follow(mine, ReleaseWishActivity.class);
        assertEquals(str(form, R.string.title_launch_wish), text(form, R.id.base_title_tv));

        click(form, R.id.wish_upload_pic);
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture());
        // Returns the picker result as RESULT_OK with the path list under select_result, after
        // which the form shows the picture in wish_img_iv.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(View.VISIBLE, form.findViewById(R.id.wish_img_iv).getVisibility());
        type(form, R.id.wish_name_tv, "Yuzu tea");
        type(form, R.id.wish_brand_tv, "Kkoshin");
        type(form, R.id.wish_depict_tv, "A big jar, please.");
        click(form, R.id.submit_btn);
        // A successful post finishes the form with result code 555 and starts the review screen,
        // whose text is ui_wish_review filled with "2".
        waitFor(form::isFinishing);
        assertEquals("Your wish is on the wall", toast());
        assertEquals(555, shadowOf(form).getResultCode());
        WishReviewActivity review = follow(form, WishReviewActivity.class);
        assertEquals(String.format(str(review, R.string.ui_wish_review), "2"), text(review, R.id.review_tv));
        click(review, R.id.submit_btn);
        assertTrue(review.isFinishing());

        // Handing result 555 back to the list screen makes it load again, and the new wish then
        // appears in row 0, above the existing one.
        shadowOf(mine).receiveResult(opened, 555, null);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Yuzu tea", shown(row(list, 0), R.id.item_name_tv));
    }

    @Test
    public void postingAWishNeedsNameBrandDescriptionAndPhoto() throws Exception {
        ReleaseWishActivity form = launch(ReleaseWishActivity.class, new Intent());
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_input_wish_hint), toast());
        type(form, R.id.wish_name_tv, "Yuzu tea");
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_input_brand_hint), toast());
        type(form, R.id.wish_brand_tv, "Kkoshin");
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_input_depict_hint), toast());
        type(form, R.id.wish_depict_tv, "A big jar, please.");
        click(form, R.id.submit_btn);
        assertEquals(str(form, R.string.text_ple_upload_img), toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void viewMyWishesFromMe() throws Exception {
        signIn();
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The wish entry is on the Me tab, so that tab is opened first; the member's own list then
        // holds one wish in the state "On the wall".
        click(main, R.id.main_tab_4);
        click(main, R.id.frag4_me_wish);
        WishListActivity mine = follow(main, WishListActivity.class);
        assertEquals(str(mine, R.string.text_wish_manifests), text(mine, R.id.base_title_tv));
        RecyclerView list = mine.findViewById(R.id.list_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View wish = row(list, 0);
        assertEquals("抹茶百奇", shown(wish, R.id.item_name_tv));
        assertEquals("On the wall", shown(wish, R.id.item_state_tv));
        assertTrue(shown(wish, R.id.item_time_tv).startsWith(String.format(str(mine, R.string.text_application_time), "20")));
        // The swipe list wraps each row in its menu layout; the row itself is inside.
        ((ViewGroup) wish.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_content)).getChildAt(0).performClick();
        WishDetailsActivity details = follow(mine, WishDetailsActivity.class);
        assertEquals("抹茶百奇", text(details, R.id.wish_title));

        // Swiped open, "删除" asks first; confirmed, the wish is deleted.
        ((SwipeMenuLayout) wish).smoothOpenRightMenu();
        ((ViewGroup) wish.findViewById(com.yanzhenjie.recyclerview.R.id.swipe_right)).getChildAt(0).performClick();
        // Idling lets the menu button's click handling show the confirmation dialog before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(str(mine, R.string.text_is_del_wish), ((TextView) ask.findViewById(R.id.dialog_content_tv)).getText().toString());
        ask.findViewById(R.id.dialog_ok).performClick();
        // After confirmation, the wait covers both the Deleted toast and the empty view, which
        // shows once no rows are left.
        waitFor(() -> "Deleted".equals(toast()) && mine.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
