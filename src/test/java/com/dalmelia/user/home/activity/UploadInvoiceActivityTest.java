/*
 * Tests the receipt upload form from end to end. The form is opened from the home page's third
 * icon and filled through its text fields, the bottom-list pickers and an image picker result,
 * then submitted. The success test follows the upload into the store's receipts table and object
 * store, then through the notice, record list and detail screens. The other two tests check that a
 * form without photos, or one facing an unreachable object store, leaves nothing saved. signIn
 * logs in before each test, and choose must run right after the tap that opens its list.
 */
package com.dalmelia.user.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelia.user.main.activity.MainActivity;
import com.dalmelia.user.utils.AppConfig;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;
import com.netease.nim.uikit.common.media.picker.PickImageActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class UploadInvoiceActivityTest extends AppTestCase {

    @Before
    public void signIn() {
        // Every test here needs a logged-in user, so login runs before each one.
        login(PHONE, PASSWORD);
    }

    /** Opens the form from the home page's third icon. */
    private UploadInvoiceActivity openForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_3).performClick();
        // The tap only records a started intent; the form is built from that same intent so it
        // gets any extras the home page put in it.
        Intent next = nextStarted(main);
        assertEquals(UploadInvoiceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UploadInvoiceActivity.class, next).setup().get();
    }

    /** Picks a row of the bottom list the tapped field opens. */
    private static void choose(Activity form, int field, String row) {
        form.findViewById(field).performClick();
        // Takes the most recent dialog, so no other dialog may open between the tap and this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Runs the queued main-thread work so the chosen value is in the field before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Fails the test if the last started screen is not cls, then builds that screen from the
        // same intent.
        Intent next = nextStarted(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Fills the form as a person would: place, merchant, amount, type, day and, if asked, two photos from the picker. */
    private static List<byte[]> fill(UploadInvoiceActivity form, boolean photo) throws Exception {
        ((EditText) form.findViewById(R.id.tv_inv_place)).setText("南京西路");
        ((EditText) form.findViewById(R.id.et_inv_business)).setText("好味餐厅");
        ((EditText) form.findViewById(R.id.tv_inv_con)).setText("88.5");
        choose(form, R.id.tv_inv_type, "交通旅游");
        choose(form, R.id.tv_inv_date, "昨天");
        List<byte[]> photos = new ArrayList<>();
        if (photo) {
            form.findViewById(R.id.iv_inv_add1).performClick();
            Intent pick = nextStarted(form);
            assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
            ArrayList<String> paths = new ArrayList<>();
            // Writes two small files into the form's cache directory and keeps their bytes, so
            // they can later be compared with what the server serves back.
            for (int i = 1; i <= 2; i++) {
                File file = new File(form.getCacheDir(), "receipt" + i + ".jpg");
                photos.add(("receipt photo " + i).getBytes("UTF-8"));
                Files.write(file.toPath(), photos.get(i - 1));
                paths.add(file.getPath());
            }
            // Returns the two paths as the picker's result under "picList", as if the person had
            // picked two pictures.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picList", paths));
            // With two photos picked, the counter reads "2/3".
            assertEquals("2/3", ((TextView) form.findViewById(R.id.tv_inv_num)).getText().toString());
        }
        return photos;
    }

    @Test
    public void uploadedReceiptIsHeldByTheServerAndShownInTheRecords() throws Exception {
        // Sets the user's points and card on the server after login, so the form can show them
        // only if it asks the server again.
        store().user(PHONE).with("points", 1234.0, "bankCard", "6222020000000001");
        UploadInvoiceActivity form = openForm();
        // the points and card the server holds now, not those kept at login
        idleUntil("points", () -> text(form, R.id.tv_inv_integral).equals("1234.00"));
        assertEquals("6222020000000001", text(form, R.id.tv_inv_bank_card));
        List<byte[]> photos = fill(form, true);
        form.findViewById(R.id.tv_view_button).performClick();
        // isFinishing turning true is the sign that the upload and the save have finished.
        idleUntil("receipt sent", form::isFinishing);
        InvoiceRecordOKActivity ok = open(form, InvoiceRecordOKActivity.class);

        Store.Rec receipt = store().t("receipts").get(0);
        assertEquals("好味餐厅", receipt.s("businessname"));
        assertEquals("南京西路", receipt.s("address"));
        // The rows chosen in fill arrive as codes: the type as "3" and the day as "0".
        assertEquals("3", receipt.s("consumetype"));
        assertEquals("0", receipt.s("consumdate"));
        // each photo's address serves the picture that the object store keeps
        String[] imgs = receipt.s("imgs").split(",");
        assertEquals(2, imgs.length);
        for (int i = 0; i < 2; i++) assertArrayEquals(photos.get(i), served(imgs[i]));

        // the records, opened from the notice screen, list it; its detail opens from the row
        ok.findViewById(R.id.tv_main_title_right).performClick();
        InvoiceRecordActivity records = open(ok, InvoiceRecordActivity.class);
        RecyclerView list = ((PullLoadMoreRecyclerView) records.findViewById(R.id.recordList)).getRecyclerView();
        idleUntil("records", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out gives the list a 1080 by 1920 frame, so it binds its row and
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The row joins the merchant and the amount, and the amount 88.5 typed in fill shows as
        // entered.
        assertEquals("好味餐厅—消费  ¥  88.5", ((TextView) row.findViewById(R.id.tv_address_businessname)).getText().toString());
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_objection)).getText().toString());
        row.performClick();
        InvoiceRecordDetailsActivity details = open(records, InvoiceRecordDetailsActivity.class);
        assertEquals("交通旅游", ((TextView) details.findViewById(R.id.tv_inv_type)).getText().toString());
        assertEquals("昨天", ((TextView) details.findViewById(R.id.tv_inv_date)).getText().toString());
        assertEquals("待审核", ((TextView) details.findViewById(R.id.tv_inv_status)).getText().toString());
    }

    @Test
    public void formWithoutAPhotoIsNotSent() throws Exception {
        UploadInvoiceActivity form = openForm();
        fill(form, false);
        form.findViewById(R.id.tv_view_button).performClick();
        // The form refuses with a toast as soon as it is tapped, so this check needs no wait.
        assertEquals("需上传小票图片", ShadowToast.getTextOfLatestToast());
        // Neither a stored object nor a receipt row may exist after the refusal.
        assertTrue(store().objects.isEmpty());
        assertTrue(store().t("receipts").isEmpty());
    }

    @Test
    public void aPhotoTheStoreCannotTakeKeepsTheFormOpen() throws Exception {
        int closed;
        // Binding port 0 takes a free port from the system; closing the socket straight away
        // leaves that port with nothing listening, so the upload's connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        // oss_endpoint is a static field shared with later tests, so the finally block resets it
        // even when an assertion fails.
        AppConfig.oss_endpoint = "http://127.0.0.1:" + closed + "/";
        try {
            UploadInvoiceActivity form = openForm();
            fill(form, true);
            form.findViewById(R.id.tv_view_button).performClick();
            idleUntil("upload failed", () -> "可能由于网络问题导致上传失败，请尝试再次上传。".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the form stays open and the receipts table stays empty.
            assertTrue(!form.isFinishing() && store().t("receipts").isEmpty());
        } finally {
            AppConfig.oss_endpoint = null;
        }
    }
}
