/*
 * Opens WebViewShowActivity with type 4 and joinType 1 and checks the 申请说明 title and the page it
 * loads. It then calls the page's "js" bridge through ShopDetailsActivityTest.js.
 * applyMemberWithParameters passes the member value of its JSON argument on as the vipType extra
 * of WiMiPrivilegeActivity, and shareInfoWithUrl ends in a 分享失败 toast.
 */
package com.dalmelia.user.main.activity;

import static com.dalmelia.user.main.activity.ShopDetailsActivityTest.js;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class WebViewShowActivityTest extends AppTestCase {

    @Test
    public void theApplicationIntroLoadsAndItsBridgeOpensThePrivilegesAndShares() {
        login(PHONE, PASSWORD);
        WebViewShowActivity web = Robolectric.buildActivity(WebViewShowActivity.class,
                new Intent().putExtra("type", 4).putExtra("joinType", 1)).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        assertEquals("申请说明", ((TextView) web.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("http://portal.example:9099/#/supplierIntroduce", page.getLastLoadedUrl());

        js(page, "applyMemberWithParameters", "{\"member\":\"2\"}");
        Intent next = nextStarted(web);
        assertEquals(WiMiPrivilegeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("vipType"));

        js(page, "shareInfoWithUrl", "{\"member\":\"2\"}");
        idleUntil("share result", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
