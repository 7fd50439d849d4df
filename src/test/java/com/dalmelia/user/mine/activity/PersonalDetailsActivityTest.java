/*
 * Tests editing the profile. Each text field is changed through a separate edit screen started for
 * a result, and the head image through an image picker whose result is a list of file paths. The
 * edit helper plays both sides of the result exchange, so the profile screen gets a value only
 * when the edit screen actually finishes. The checks read both the server's user record and the
 * profile screen's text views.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PersonalDetailsActivityTest extends AppTestCase {

    /** Opens UpdateDataActivity from the row, types the value and saves it, handing the result back. */
    private UpdateDataActivity edit(PersonalDetailsActivity details, int row, String value) {
        details.findViewById(row).performClick();
        // The intent the row click started is reused as the request, so the result is matched to
        // it.
        Intent request = nextStarted(details);
        UpdateDataActivity update = Robolectric.buildActivity(UpdateDataActivity.class, request).setup().get();
        ((EditText) update.findViewById(R.id.et_input_data)).setText(value);
        update.findViewById(R.id.tv_title_right).performClick();
        // The result is passed back only when the edit screen finished. A refused value leaves
        // that screen open and nothing is delivered.
        if (update.isFinishing()) shadowOf(details).receiveResult(request, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
        return update;
    }

    @Test
    public void nicknameAndSignatureAreEditedAndSaved() {
        login(PHONE, PASSWORD);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        TextView nickname = details.findViewById(R.id.tv_det_nickname);
        // The starting nickname comes from the seeded user.
        assertEquals("优选生活馆", nickname.getText().toString());

        // Leading and trailing spaces are typed to show they are trimmed: the store and the screen
        // both end up with the bare name.
        edit(details, R.id.lay_det_nickname, " 小明的店 ");
        // the reply reaches the screen after the server has kept the change
        idleUntil("nickname saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // This is checked after the toast, since the toast only shows once the server has replied.
        assertEquals("小明的店", store().user(PHONE).s("nickName"));
        assertEquals("小明的店", nickname.getText().toString());

        edit(details, R.id.tv_det_sexqianming, "新的签名");
        // The signature goes through the same edit flow from a different row.
        idleUntil("sign saved", () -> "新的签名".equals(store().user(PHONE).s("sign")));
        assertEquals("新的签名", ((TextView) details.findViewById(R.id.tv_det_sexqianming)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        login(PHONE, PASSWORD);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        // Three spaces trim to nothing, so the edit screen refuses to finish and the store keeps
        // the old nickname.
        UpdateDataActivity update = edit(details, R.id.lay_det_nickname, "   ");
        // Idling lets any pending work from the click run before checking that the screen stayed
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isFinishing());
        assertEquals("优选生活馆", store().user(PHONE).s("nickName"));
    }

    @Test
    public void aPickedHeadImageIsUploadedAndBecomesTheHeadImage() throws Exception {
        login(PHONE, PASSWORD);
        PersonalDetailsActivity details = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        details.findViewById(R.id.lay_deta_head).performClick();
        Intent request = nextStarted(details);
        // The head row starts the picker by its class name.
        assertEquals("com.netease.nim.uikit.common.media.picker.PickImageActivity", request.getComponent().getClassName());

        // the picker hands back the picked image as a local file
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File picked = new File(details.getCacheDir(), "pick_head.png");
        Files.write(picked.toPath(), image);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        // The picked path comes back under "picList", in a list holding one path.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picList", paths));

        // The old address is kept so that the wait below ends only once the upload has stored a
        // new one.
        String old = store().user(PHONE).s("headImg");
        idleUntil("head image saved", () -> !old.equals(store().user(PHONE).s("headImg")));
        // the saved address serves the picture that the object store keeps
        assertArrayEquals(image, served(store().user(PHONE).s("headImg")));
    }
}
