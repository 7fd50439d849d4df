package com.dalmelia.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelia.model.response.RspAddressList;
import com.dalmelia.user.mine.account.activity.AddManageActivity;
import com.dalmelia.user.mine.shanghao.activity.GongGaoActivity;
import com.dalmelia.user.root.login.activity.RegisterActivity;
import com.dalmelia.user.views.flowlayout.TagFlowLayout;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** The shared classes' rules, through the screens that use them. */
public class SharedClassesTest extends AppTestCase {

    @Test
    public void phoneCheckLetsNoOtherThanAnElevenDigitMobileNumberOn() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The cases are: empty, an eleven-digit number starting with 12, ten digits, and eleven
        // characters ending in a letter. Each one must toast and start no screen.
        for (String wrong : new String[]{"", "12800000001", "1380000000", "1380000000a"}) {
            ((EditText) reg.findViewById(R.id.edregister_Phone)).setText(wrong);
            reg.findViewById(R.id.tv_view_button).performClick();
            // The wrong value is the assertion message, so a failure names its case.
            assertEquals(wrong, "请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
            assertNull(wrong, nextStarted(reg));
        }
    }

    @Test
    public void addressListBindsEachAddressIntoItsRowAndATappedRowIsReturned() {
        login(PHONE, PASSWORD);
        String me = store().user(PHONE).s("userId");
        // The rows are tied to the logged-in user by their userid field; isDefault 1 makes the
        // first row the default.
        store().t("addresses").add(new Store.Rec().with("id", "a1", "userid", me, "name", "王芳", "phone", "13900000002",
                "province", "上海市", "city", "上海市", "area", "静安区", "address", "南京西路1号", "isDefault", 1));
        store().t("addresses").add(new Store.Rec().with("id", "a2", "userid", me, "name", "李雷", "phone", "13900000003",
                "province", "江苏省", "city", "南京市", "area", "鼓楼区", "address", "中山路2号", "isDefault", 0));
        AddManageActivity list = Robolectric.buildActivity(AddManageActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_addList);
        idleUntil("addresses", () -> rows.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives a 1080 by 1920 frame, so
        // both rows are bound as children 0 and 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);

        View second = rows.getChildAt(1);
        assertEquals("李雷", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The address line joins province, city, area and street with single spaces.
        assertEquals("江苏省 南京市 鼓楼区 中山路2号", ((TextView) second.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("设为默认地址", ((TextView) second.findViewById(R.id.tv_set_moren)).getText().toString());
        // The default row shows the default label, and the other row shows the action that makes
        // it the default.
        assertEquals("默认地址", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_set_moren)).getText().toString());

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tapped row sets RESULT_OK, with the picked address serialized under the address extra.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        RspAddressList.AddressListItemInfo picked =
                (RspAddressList.AddressListItemInfo) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("a2", picked.id);
    }

    @Test
    public void aTappedTagIsCheckedAloneAndATappedAgainTagUnchecked() {
        login(PHONE, PASSWORD);
        GongGaoActivity notice = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        TagFlowLayout tags = notice.findViewById(R.id.flowlayout);
        // A checked tag is recognised by its text turning white; getColor resolves that colour so
        // it can be compared with the text colour.
        int checked = notice.getResources().getColor(R.color.white);
        tags.getChildAt(2).performClick();
        assertEquals(checked, ((TextView) tags.getChildAt(2)).getCurrentTextColor());
        // A second tap on the same tag unchecks it.
        tags.getChildAt(2).performClick();
        assertNotEquals(checked, ((TextView) tags.getChildAt(2)).getCurrentTextColor());
        // Checking another tag unchecks the previous one, as the check on child 2 below confirms.
        tags.getChildAt(1).performClick();
        assertEquals("公告", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(checked, ((TextView) tags.getChildAt(1)).getCurrentTextColor());
        assertNotEquals(checked, ((TextView) tags.getChildAt(2)).getCurrentTextColor());

        ((EditText) notice.findViewById(R.id.edgongGContent)).setText("周末全场八折");
        notice.findViewById(R.id.tv_main_title_right).performClick();
        idleUntil("notice saved", () -> !store().t("leads").isEmpty());
        // With the tag at index 1 checked, the saved record's leadType is "2".
        assertEquals("2", store().t("leads").get(0).s("leadType"));
    }
}
