/*
 * Checks FollowUsActivity under Robolectric: the cards filled from the server's follow-us data,
 * the two buttons that copy an account name to the clipboard, and the WeChat button. That button
 * acts differently depending on whether the app's package can be launched. clip() reads the first
 * item of the primary clip, so each check sees the text copied last.
 */
package com.ml.milimall.me;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.me.FollowUsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J76: Me › Follow us: the WeChat, Weibo and Instagram cards and their follow buttons. */
public class FollowUsTest extends AppTest {

    private static String clip(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void followUsOnWeChatWeiboOrInstagram() throws Exception {
        setLanguage("en");
        signIn();
        final FollowUsActivity follow = launch(FollowUsActivity.class, new Intent());
        // The WeChat account text is awaited as the sign that the server reply has been applied to
        // all cards.
        waitFor(() -> "米粒商城".equals(text(follow, R.id.tv_wx_gz)));
        assertEquals(str(follow, R.string.text_follow_us), text(follow, R.id.base_title_tv));
        assertEquals("微信公众号", text(follow, R.id.wx_title_tv));
        assertEquals("@milimall", text(follow, R.id.wb_name_tv));
        assertEquals("新品与活动抢先看", text(follow, R.id.wb_content_tv));
        assertEquals("@milimall.us", text(follow, R.id.ins_name_tv));
        assertEquals("Photos of our fresh goods", text(follow, R.id.ins_content_tv));

        click(follow, R.id.item_follow_sina_btn);
        assertEquals(str(follow, R.string.text_copy_success), toast());
        assertEquals("@milimall", clip(follow));
        click(follow, R.id.item_follow_ins_btn);
        assertEquals("@milimall.us", clip(follow));
        // Neither copy button starts another activity.
        assertNull(shadowOf(follow).getNextStartedActivity());

        // WeChat: without the app only a message; with it the account is copied and WeChat opens.
        click(follow, R.id.item_follow_wx_btn);
        assertEquals(str(follow, R.string.text_not_install_wx), toast());
        assertEquals("@milimall.us", clip(follow));
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registering a MAIN/LAUNCHER activity for the package makes it resolvable. After that,
        // the same button copies the WeChat account and starts an activity in that package.
        shadowOf(follow.getPackageManager()).addActivityIfNotPresent(wx);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(follow.getPackageManager()).addIntentFilterForActivity(wx, launcher);
        click(follow, R.id.item_follow_wx_btn);
        assertEquals("米粒商城", clip(follow));
        assertEquals("com.tencent.mm", shadowOf(follow).getNextStartedActivity().getComponent().getPackageName());
    }
}
