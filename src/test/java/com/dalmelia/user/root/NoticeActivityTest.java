/*
 * Opens the notice screen with an empty Intent, then checks its title and that its button finishes
 * it.
 */
package com.dalmelia.user.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NoticeActivityTest extends AppTestCase {

    @Test
    public void theNoticeOpensByItsIntentAndItsButtonClosesIt() {
        // An empty Intent is enough: the screen needs no extras to build its title.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, new Intent()).setup().get();
        assertEquals("公告", ((TextView) notice.findViewById(R.id.tv_title_name)).getText().toString());
        notice.findViewById(R.id.tv_notice_button).performClick();
        assertTrue(notice.isFinishing());
    }
}
