/*
 * Robolectric tests for the settings screen (update check, log out), the about screen and
 * feedback. The update tests reset the static MyApplication.mUpdateInfo and run StartActivity,
 * because the settings screen reads the update info from that static. The download test registers
 * FileDownloader's service binder with the shadow application. It then polls the main looper until
 * an install intent appears and compares the downloaded file with the bytes the server serves.
 */
package com.dalmelia.user.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.root.StartActivity;
import com.dalmelia.user.root.login.activity.LoginActivity;
import com.dalmelia.user.utils.AppConfig;
import com.dalmelia.user.utils.SPEngine;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (update, log out), about and feedback. */
public class AppSetActivityTest extends AppTestCase {

    /**
     * Reads a TextView inside a dialog by id.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // the back office publishes version 1.1.0
        store().settings.rec("version").put("version", "1.1.0");
        // mUpdateInfo is static and outlives a test, so it is cleared before StartActivity fills
        // it again.
        MyApplication.mUpdateInfo = null;
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil("update info", () -> MyApplication.mUpdateInfo != null);
        login(PHONE, PASSWORD);
        AppSetActivity settings = Robolectric.buildActivity(AppSetActivity.class).setup().get();

        // tv_myset_relog checks for an update and, with 1.1.0 published, shows the update dialog.
        settings.findViewById(R.id.tv_myset_relog).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("v1.1.0", text(update, R.id.tv_updata_edition));
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted before the upgrade click, ahead of the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the host's part: the system binds FileDownloader's download service when the app asks for it
        IBinder service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        // Registering the service's binder under its component name lets the app's bindService
        // connect to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);
        update.findViewById(R.id.tv_updata_upgrade).performClick();

        Intent[] install = new Intent[1];
        // FileDownloader hands its messages to the main thread in 10 ms batches
        idleUntil("installer", () -> {
            // Advancing 20 ms on each poll passes more than one 10 ms batch.
            // getNextStartedActivity removes each intent it returns, so the loop walks through
            // started activities until the VIEW intent comes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            install[0] = shadowOf(app).getNextStartedActivity();
            return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
        });
        // The installer intent carries the Android package MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // the installer gets the package served at the version's url
        assertArrayEquals(served(MyApplication.mUpdateInfo.url), Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }

    @Test
    public void theLatestVersionIsSaidSo() {
        // No newer version is published in this test, so after the start screen's request the
        // settings screen reports the current one.
        MyApplication.mUpdateInfo = null;
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        login(PHONE, PASSWORD);
        AppSetActivity settings = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        settings.findViewById(R.id.tv_myset_relog).performClick();
        // Without an update the dialog shows a message in tv_dialog_text instead of the version.
        assertEquals("已是最新版本！", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_text));
    }

    @Test
    public void logOutEndsTheSessionAndLeadsToLogin() {
        // The session token is kept to check afterwards that the server has dropped it.
        String token = login(PHONE, PASSWORD).data.token;
        AppSetActivity settings = Robolectric.buildActivity(AppSetActivity.class).setup().get();
        // The bt button only asks for confirmation; tv_sure in that dialog logs out.
        settings.findViewById(R.id.bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Logging out clears the token kept in SPEngine's user model; the wait ends once it is
        // null.
        idleUntil("logged out", () -> SPEngine.getSPEngine().getUserModel().data.token == null);
        // The server's token table no longer holds the old token.
        assertTrue(!store().tokens.containsKey(token));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheServicePage() {
        login(PHONE, PASSWORD);
        GuanyuwomenActivity about = Robolectric.buildActivity(GuanyuwomenActivity.class).setup().get();
        // The version label has the form "v", then the version, then "版本".
        assertTrue(((TextView) about.findViewById(R.id.banben)).getText().toString().matches("v.+版本"));
        about.findViewById(R.id.linear_guanyu_women_kefu).performClick();
        Intent next = nextStarted(about);
        assertEquals(WebActity.class.getName(), next.getComponent().getClassName());
        // The service page is a WebActity started with AppConfig.h5_kefu as its URL extra.
        assertEquals(AppConfig.h5_kefu, next.getStringExtra("URL"));
    }

    @Test
    public void feedbackNeedsContentAndPhoneThenIsKept() {
        login(PHONE, PASSWORD);
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        EditText content = opinion.findViewById(R.id.et_opinion), phone = opinion.findViewById(R.id.et_Mobile_phone);
        // The title-right button submits, and the form checks the content first, then the phone.
        opinion.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("希望增加夜间模式");
        opinion.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        // Nothing is stored while a check refuses.
        assertEquals(0, store().t("feedback").size());

        phone.setText(PHONE);
        opinion.findViewById(R.id.tv_title_right).performClick();
        idleUntil("sent", opinion::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", store().t("feedback").get(0).s("content"));
        // The feedback is stored under userId "1", the logged-in user.
        assertEquals("1", store().t("feedback").get(0).s("userId"));
    }
}
