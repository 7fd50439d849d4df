/*
 * Seeds system messages into the server store, logs in and drives the message screens. With the
 * "msg" extra, the main screen forwards to the message list and shows an unread count. The list's
 * top row summarises the newest system message. The system message screen opens, marks read and
 * deletes messages, and the goods page has a seller chat button. The message helper must run
 * before login and screen setup so that each screen's first load sees the rows.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.main.activity.ShopDetailsActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** Messages (the top row to system messages), system messages, the unread badge, and one-to-one chat. */
public class MessageActivityTest extends AppTestCase {

    /**
     * Adds one unread system message for user "1". sendTime is in seconds, so a clock of
     * 12,345,678 ms is stored as "12345".
     */
    private void message(String id, String title, String content, String linkType, String url) {
        store().messages().add(new Store.Rec().with("id", id, "userId", "1", "msgType", "sys", "title", title, "titleImg", "", "content", content,
                "linkType", linkType, "url", url, "sendTime", String.valueOf(System.currentTimeMillis() / 1000), "isread", "0"));
    }

    @Test
    public void messagesShowTheNewestSystemMessageAndLeadToThem() {
        message("m1", "新品上架", "夏季新品已上架", "goods", "1");
        message("m2", "欢迎", "欢迎加入", "", "");
        login(PHONE, PASSWORD);
        // The "msg" extra makes the main screen start MessageActivity straight away, and
        // nextStarted picks that intent up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("msg", true)).setup().get();
        Intent open = nextStarted(main);
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        idleUntil("unread badge", () -> main.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);
        // Two seeded unread messages give a badge of "2". The text is read from the root view,
        // because that is where the badge sits.
        assertEquals("2", text(main.findViewById(R.id.main_content).getRootView(), R.id.tv_unread));

        // Only create() runs here, so the first row can be taken before start and resume trigger
        // the load. That same view object is then watched until the reply fills it.
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, open).create();
        MessageActivity messages = controller.get();
        View top = row(messages.findViewById(R.id.recyclerView), 0); // the first frame draws the list before any reply
        controller.start().postCreate(null).resume().visible();
        // The newest message is m2, so its content shows and m1's does not.
        idleUntil("newest message", () -> text(top, R.id.tv_NewsMsgs).equals("欢迎加入"));
        assertEquals(View.VISIBLE, top.findViewById(R.id.tv_NewsMsgDay).getVisibility());
        assertEquals("系统消息", text(top, R.id.tv_NewMsgUser));

        ((ViewGroup) top.findViewById(R.id.view_top)).getChildAt(0).performClick();
        // Idling lets the work posted by the click run before nextStarted is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SystemMsgActivity.class.getName(), nextStarted(messages).getComponent().getClassName());
    }

    /**
     * Read state comes from the tip dot's background resource: shape_round_7 counts as read, and
     * any other drawable counts as unread.
     */
    private static boolean isRead(RecyclerView list, int i) {
        return shadowOf(row(list, i).findViewById(R.id.view_tip).getBackground()).getCreatedFromResId() == R.drawable.shape_round_7;
    }

    @Test
    public void systemMessagesAreOpenedReadAndDeleted() {
        message("m1", "新品上架", "夏季新品已上架", "goods", "1");
        message("m2", "欢迎", "欢迎加入", "", "");
        login(PHONE, PASSWORD);
        SystemMsgActivity screen = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) screen.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // Rows arrive asynchronously, so waiting for two items guards the row lookups below.
        idleUntil("messages", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 holds m2 and row 1 holds m1, so the later-added message is listed first.
        assertEquals("欢迎", text(row(list, 0), R.id.tv_title));
        assertEquals("夏季新品已上架", text(row(list, 1), R.id.tv_desc));

        // m1 has linkType "goods" and url "1", so clicking it opens the goods page with goodId
        // "1", carried over from the url.
        row(list, 1).performClick();
        Intent goods = nextStarted(screen);
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goodId"));
        // the screen reloads its rows once the server took it: only the opened one shows as read
        idleUntil("read", () -> isRead(list, 1));
        assertEquals("1", store().find("messages", "id", "m1").s("isread"));
        assertEquals("0", store().find("messages", "id", "m2").s("isread"));

        // The title help icon opens the popup menu. The second opening below reuses the same menu
        // reference without looking it up again.
        screen.findViewById(R.id.img_main_title_help).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_readAll).performClick();
        idleUntil("all read", () -> isRead(list, 0));
        assertEquals("1", store().find("messages", "id", "m2").s("isread"));

        screen.findViewById(R.id.img_main_title_help).performClick();
        menu.getContentView().findViewById(R.id.tv_selectAll).performClick();
        // Select all followed by delete empties the server's messages, and then the empty view
        // shows.
        screen.findViewById(R.id.tv_delete).performClick();
        idleUntil("deleted", () -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, store().messages().size());
    }

    @Test
    public void chatWithTheSellerSaysChatIsNotAvailable() {
        login(PHONE, PASSWORD);
        ShopDetailsActivity goods = Robolectric.buildActivity(ShopDetailsActivity.class, new Intent().putExtra("goodId", "1")).setup().get();
        // Idling once lets the goods page's first load start before the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        // The click is repeated inside the condition because the chat button may not react until
        // the goods have loaded. The loop stops as soon as the chat toast appears.
        idleUntil("goods", () -> {
            goods.findViewById(R.id.view_kefu).performClick();
            return "聊天功能暂不可用".equals(ShadowToast.getTextOfLatestToast());
        });
        // The chat attempt writes no message to the store.
        assertEquals(0, store().messages().size());
    }
}
