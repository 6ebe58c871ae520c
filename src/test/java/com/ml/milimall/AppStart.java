package com.ml.milimall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ml.milimall.activity.Guide2Activity;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start (README): the launcher screen on a first start, the guide, then login, each saved as
 * a PNG under target/screens/. It checks J1 (the splash routes to the guide) and J2 (the guide's
 * start button shows on the last page only and leads to login).
 */
public class AppStart extends AppTest {

    @Test
    public void firstStartShowsSplashGuideAndLogin() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        snapshot(start, "1-splash");
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(start.isFinishing());

        Guide2Activity guide = follow(start, Guide2Activity.class);
        final ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_guide);
        waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        snapshot(guide, "2-guide");
        View go = guide.findViewById(R.id.guide_btn);
        assertEquals(View.GONE, go.getVisibility());
        pages.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, go.getVisibility());
        snapshot(guide, "3-guide-last");

        go.performClick();
        LoginActivity login = follow(guide, LoginActivity.class);
        snapshot(login, "4-login");
        assertTrue(guide.isFinishing());
    }
}
