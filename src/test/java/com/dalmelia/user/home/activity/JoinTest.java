/*
 * Drives the join flow end to end: the join list's supplier row starts ApplyInfoActivity with an
 * "info" type, and the form's agreement link opens WebViewShowActivity. Its submit button posts
 * the typed fields into the store's "applications" table. The form(type) helper logs in first and
 * opens the form directly, so a test can skip the list, and type() fills one EditText by id.
 * Submission is asynchronous, so the tests idle until the form finishes before reading the toast
 * and the stored record.
 */
package com.dalmelia.user.home.activity;

import static com.dalmelia.user.home.fragments.HomePageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelia.user.main.activity.WebViewShowActivity;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

public class JoinTest extends AppTestCase {

    /**
     * Logs in before building the activity so the form opens as the seeded user; the type goes in
     * the same "info" extra that the join list sends.
     */
    private ApplyInfoActivity form(int type) {
        login(PHONE, PASSWORD);
        return Robolectric.buildActivity(ApplyInfoActivity.class, new Intent().putExtra("info", type)).setup().get();
    }

    private static void type(ApplyInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void joiningAsASupplierSendsTheApplication() {
        login(PHONE, PASSWORD);
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        RecyclerView list = join.findViewById(R.id.rev_jiamengList);
        // The join types load after setup, so the three rows exist only once the adapter reports
        // them.
        idleUntil("join types", () -> list.getAdapter().getItemCount() == 3);
        View supplier = row(list, 0);
        assertEquals("成为供应商", ((TextView) supplier.findViewById(R.id.joinTvTitle)).getText().toString());
        supplier.findViewById(R.id.joinBtnAdd).performClick();
        Intent next = nextStarted(join);
        // Row 0 is the supplier entry, so its button hands type 1 on to the form.
        assertEquals(1, next.getIntExtra("info", 0));

        ApplyInfoActivity form = Robolectric.buildActivity(ApplyInfoActivity.class, next).setup().get();
        assertEquals("申请供应商", ((TextView) form.findViewById(R.id.tv_title_name)).getText().toString());
        form.findViewById(R.id.apply_tvxieyi).performClick();
        Intent intro = nextStarted(form);
        assertEquals(WebViewShowActivity.class.getName(), intro.getComponent().getClassName());
        // The agreement page carries the join type through as "joinType", matching the form's
        // "info" of 1.
        assertEquals(4, intro.getIntExtra("type", 0));
        assertEquals(1, intro.getIntExtra("joinType", 0));

        type(form, R.id.apply_edit_name, "王芳");
        type(form, R.id.apply_edit_phone, "13900000002");
        type(form, R.id.apply_edit_qyname, "青岛鲜果供应链有限公司");
        type(form, R.id.apply_edit_class, "生鲜水果");
        form.findViewById(R.id.apply_btnOk).performClick();
        // The form finishes itself only after the server accepts the application, so waiting on
        // isFinishing also waits for the request.
        idleUntil("application", () -> form.isFinishing());
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        Store.Rec a = store().t("applications").get(0);
        // The numeric type 1 is stored as the text flag "supplier".
        assertEquals("supplier", a.s("businessflag"));
        assertEquals("生鲜水果", a.s("businessClass"));
        assertEquals("青岛鲜果供应链有限公司", a.s("enterpriseName"));
    }

    @Test
    public void aFormMissingItsTypesFieldIsNotSent() {
        // Type 3 with the fourth field left unset: the submit is stopped locally with a toast and
        // the activity stays open.
        ApplyInfoActivity form = form(3);
        type(form, R.id.apply_edit_name, "王芳");
        type(form, R.id.apply_edit_phone, "13900000002");
        type(form, R.id.apply_edit_qyname, "鲜果小铺");
        form.findViewById(R.id.apply_btnOk).performClick();
        assertEquals("商号地址不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
