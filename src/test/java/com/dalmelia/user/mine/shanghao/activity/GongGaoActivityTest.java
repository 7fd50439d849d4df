/*
 * Tests publishing a notice with GongGaoActivity while logged in. The title's right action checks
 * the type first and then the content, showing a toast and storing nothing on each refusal. Once a
 * tag is chosen and real content and a link are typed, the notice is published. The screen
 * finishes, and one lead row records the type and the link.
 */
package com.dalmelia.user.mine.shanghao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Publishing a notice (Me tab, 头条); the tag choice itself is covered in SharedClassesTest. */
public class GongGaoActivityTest extends AppTestCase {

    @Test
    public void aNoticeNeedsATypeAndContentAndCarriesItsLink() {
        login(PHONE, PASSWORD);
        GongGaoActivity a = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        a.findViewById(R.id.tv_main_title_right).performClick();
        assertEquals("请选择公告类型", ShadowToast.getTextOfLatestToast());
        ((TagFlowLayout) a.findViewById(R.id.flowlayout)).getChildAt(3).performClick();
        ((EditText) a.findViewById(R.id.edgongGContent)).setText("  ");
        // A tag is chosen above, but content made only of spaces still counts as empty.
        a.findViewById(R.id.tv_main_title_right).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request, so the leads table is still empty.
        assertTrue(store().t("leads").isEmpty());

        ((EditText) a.findViewById(R.id.edgongGContent)).setText("新茶上市");
        ((EditText) a.findViewById(R.id.edgongGUrl)).setText("http://localhost/tea");
        a.findViewById(R.id.tv_main_title_right).performClick();
        // Publishing is asynchronous, and the screen finishes once it succeeds.
        idleUntil("published", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Tapping child 3 of the tag layout yields leadType 4 in the stored row.
        assertEquals("4", store().t("leads").get(0).s("leadType"));
        assertEquals("http://localhost/tea", store().t("leads").get(0).s("leadUrl"));
    }
}
