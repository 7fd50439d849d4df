package com.dalmelia.user.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager pager = start.findViewById(R.id.vp_show_guide);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.start_img).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = null;
        // The pager keeps neighbouring pages as children, and their order does not follow page
        // positions, so the enter button is taken from whichever child shows it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View e = pager.getChildAt(i).findViewById(R.id.tv_guide_entered);
            if (e.getVisibility() == View.VISIBLE) enter = e;
        }
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        // Entering clears the first-run flag, so the next start takes the splash path.
        assertEquals(false, SPEngine.getSPEngine().isFirst());
    }

    @Test
    public void laterRunShowsTheSplashThenMainAfterTwoSeconds() {
        SPEngine.getSPEngine().setFirst(false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.start_img).getVisibility());

        // 1900 ms is short of the delay and 200 ms more passes it, which pins the splash delay
        // between 1.9 s and 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = nextStarted(start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, start.isFinishing());

        // left with back during the splash, the app stays closed
        StartActivity left = Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(nextStarted(left));
    }

    @Test
    public void updateCheckKeepsTheServersNewerVersion() {
        store().settings.rec("version").put("version", "1.1.0");
        // Cleared again so that the wait below can be met only by this start's update check.
        MyApplication.mUpdateInfo = null;
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil("update info", () -> MyApplication.mUpdateInfo != null);
        assertEquals("1.1.0", MyApplication.mUpdateInfo.version);
    }
}
