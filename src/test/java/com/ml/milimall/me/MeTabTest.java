/*
 * Tests the Me tab fragment inside MainActivity for a signed-in member, a signed-out visitor and a
 * stored token the server rejects. openMeTab switches to the fourth tab and waits for outstanding
 * replies. me() looks views up in the Fragment4 instance, since the tab's views belong to it and
 * not to the activity. post() changes the member on the server directly, so a reload after
 * returning from the profile screen can be told apart from stale data.
 */
package com.ml.milimall.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.me.FollowUsActivity;
import com.ml.milimall.activity.me.MyInfoActivity;
import com.ml.milimall.activity.me.SysSetActivity;

import com.ml.milimall.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J66: the Me tab (Fragment4 in MainActivity), signed in and signed out, and its login gate. */
public class MeTabTest extends AppTest {

    private MainActivity openMeTab() {
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_4);
        // The tab loads the member twice as it opens; a later change must not be overwritten by the second answer.
        waitForReplies();
        return main;
    }

    /**
     * Optional.get throws if no Fragment4 has been added, so a failed tab switch shows up here.
     */
    private static View me(MainActivity main, int id) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ml.milimall.fragment.Fragment4).findFirst().get().getView().findViewById(id);
    }

    /** Sends a request as the signed-in member, as another screen of the app would. */
    private void post(String path, String form) throws Exception {
        // The form goes to the same API base the app uses, with language and the stored token
        // appended so the server applies it to the signed-in member.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/web/index.php/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write((form + "&language=en&token=" + SpUtils.get(RuntimeEnvironment.getApplication(), "token", "")).getBytes("UTF-8"));
        // Any status other than 200 fails the test here, before the screen is checked.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void signedInShowsMyHeaderAndOpensMyRows() throws Exception {
        signIn();
        final MainActivity main = openMeTab();
        waitFor(() -> "Bob".equals(((TextView) me(main, R.id.frag4_nick)).getText().toString()));
        assertEquals(str(main, R.string.text_me), ((TextView) me(main, R.id.base_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, me(main, R.id.me_head).getVisibility());
        assertEquals(View.GONE, me(main, R.id.me_not_login).getVisibility());

        // Tapping the nickname starts MyInfoActivity for a result; its intent is kept to hand back
        // with code 555.
        me(main, R.id.frag4_nick).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MyInfoActivity.class.getName(), next.getComponent().getClassName());
        // Back from my profile with a change (555), the header reloads.
        post("member/member-update", "type=2&member_name=Robert");
        shadowOf(main).receiveResult(next, 555, null);
        waitFor(() -> "Robert".equals(((TextView) me(main, R.id.frag4_nick)).getText().toString()));

        me(main, R.id.frag4_me_set).performClick();
        ShadowLooper.idleMainLooper();
        follow(main, SysSetActivity.class);
        me(main, R.id.frag4_me_follow).performClick();
        ShadowLooper.idleMainLooper();
        follow(main, FollowUsActivity.class);
    }

    @Test
    public void signedOutShowsLoginAndEveryRowAsksToLogIn() throws Exception {
        final MainActivity main = openMeTab();
        waitFor(() -> me(main, R.id.me_not_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me(main, R.id.me_head).getVisibility());

        // Signed out, each of these rows toasts text_ple_login and starts LoginActivity.
        for (int row : new int[]{R.id.frag4_me_set, R.id.frag4_me_follow, R.id.frag4_head_iv}) {
            me(main, row).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(str(main, R.string.text_ple_login), toast());
            follow(main, LoginActivity.class);
        }

        me(main, R.id.me_login).performClick();
        ShadowLooper.idleMainLooper();
        // peek keeps the login intent queued, so follow can still check its isBack extra, and the
        // same intent is reused for the result.
        Intent login = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertTrue(follow(main, LoginActivity.class).getIntent().getBooleanExtra("isBack", false));
        // Back from login (1001): the tab reloads and shows the member.
        signIn();
        // After signIn, RESULT_OK for the login request makes the tab reload and show Bob's
        // header.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> me(main, R.id.me_head).getVisibility() == View.VISIBLE);
        assertEquals("Bob", ((TextView) me(main, R.id.frag4_nick)).getText().toString());
    }

    @Test
    public void anExpiredLoginShowsTheLoginBlock() {
        // The server treats this stored token as expired. The tab toasts the expiry, clears the
        // token to empty, shows the login block and starts LoginActivity.
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        final MainActivity main = openMeTab();
        waitFor(() -> ShadowToast.showedToast("Your login has expired, please log in again"));
        waitFor(() -> me(main, R.id.me_not_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me(main, R.id.me_head).getVisibility());
        assertEquals("", SpUtils.get(main, "token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
