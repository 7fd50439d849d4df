/*
 * Seeds addresses for user "1", opens AddManageActivity and drives UpdateAddActivity to add and
 * edit. It then checks both the store's records and the list the screen shows. open() waits until
 * the list and the empty view match the expected row count. The add test works the area picker
 * dialog through its view tree, delete goes through a confirm dialog, and setting a default
 * finishes the screen with the chosen address as its result.
 */
package com.dalmelia.user.mine.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dalmelia.model.response.RspAddressList;
import com.jaltaro.android.AppTestCase;
import com.jaltaro.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** Managing the delivery addresses: list, add and edit with the area picker, delete, set default. */
public class AddManageActivityTest extends AppTestCase {

    /**
     * Runs posted main-looper work after the click so toasts, dialogs and started intents are
     * ready to assert.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private void address(String name, String district, int isDefault) {
        // The id is the table size plus one, as a string: with two rows already present, the next
        // row gets "3". Every seeded row shares the same province, city and area ids and street;
        // only the name, the district text and the default flag differ.
        store().t("addresses").add(new Store.Rec().with("id", store().t("addresses").size() + 1 + "", "userid", "1", "name", name,
                "phone", PHONE, "provinceId", "370000", "cityId", "370200", "areaId", "370202", "province", "山东省", "city", "青岛市",
                "area", district, "address", "香港中路10号", "isDefault", isDefault));
    }

    /** The screen as AppSetActivity opens it, its list loaded. */
    private AddManageActivity open(int rows) {
        login(PHONE, PASSWORD);
        AddManageActivity a = Robolectric.buildActivity(AddManageActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_addList);
        // The wait also requires view_empty to be visible for zero rows and gone otherwise, so
        // open(0) checks the empty state as well.
        idleUntil("addresses", () -> rv.getAdapter().getItemCount() == rows && a.findViewById(R.id.view_empty).getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE));
        return a;
    }

    @Test
    public void addAnAddressPickingItsAreaAndMakeItTheDefault() {
        address("王芳", "市南区", 1);
        AddManageActivity m = open(1);
        click(m.findViewById(R.id.btn_xinzengaddress));
        Intent next = nextStarted(m);
        // Adding passes no "data" extra, while editing passes the chosen address.
        assertNull(next.getSerializableExtra("data"));
        UpdateAddActivity u = Robolectric.buildActivity(UpdateAddActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        type(u, R.id.et_name, "李明");
        type(u, R.id.et_phone, "13800000002");
        click(u.findViewById(R.id.tv_ssq));
        // The picker is reached by position: child 1 holds the NumberPickers, whose index 2 is the
        // area, and the view at index 2 of child 0 applies the choice.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // setValue(1) is only safe once the area picker has its displayed values; it selects 崂山区,
        // which is saved as areaId 370212.
        idleUntil("regions", () -> ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(2)).getDisplayedValues() != null);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(2)).setValue(1);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("山东省 青岛市 崂山区", text(u.getWindow().getDecorView(), R.id.tv_ssq));
        type(u, R.id.et_address, "松岭路99号");
        // morendizhi marks the new address as the default, and the old default 王芳 drops to 0; the
        // flag is awaited because it is written after the save.
        click(u.findViewById(R.id.morendizhi));
        click(u.findViewById(R.id.btn_baocunAdrrss));
        idleUntil("saved", u::isFinishing);
        Store.Rec added = store().find("addresses", "name", "李明");
        idleUntil("default", () -> added.i("isDefault") == 1);
        assertEquals("370212", added.s("areaId"));
        assertEquals("松岭路99号", added.s("address"));
        assertEquals(0, store().find("addresses", "name", "王芳").i("isDefault"));

        RecyclerView rv = m.findViewById(R.id.recycler_addList);
        idleUntil("listed", () -> rv.getAdapter().getItemCount() == 2);
        // The new address is row 1, shown as province, city, area and street joined by spaces.
        assertEquals("山东省 青岛市 崂山区 松岭路99号", text(row(rv, 1), R.id.tv_address));
    }

    @Test
    public void editAnAddressKeepsItsAreaAndChangesTheRecord() {
        address("王芳", "市南区", 1);
        AddManageActivity m = open(1);
        RecyclerView rv = m.findViewById(R.id.recycler_addList);
        click(row(rv, 0).findViewById(R.id.item_add_edit));
        Intent next = nextStarted(m);
        UpdateAddActivity u = Robolectric.buildActivity(UpdateAddActivity.class, next).setup().get();
        assertEquals("王芳", text(u.getWindow().getDecorView(), R.id.et_name));
        type(u, R.id.et_address, "湛山路5号");
        // Saving without touching the area keeps areaId 370202 and updates the same record, so the
        // table still has one row.
        click(u.findViewById(R.id.btn_baocunAdrrss));
        idleUntil("saved", u::isFinishing);
        Store.Rec a = store().find("addresses", "id", "1");
        assertEquals("湛山路5号", a.s("address"));
        assertEquals("370202", a.s("areaId"));
        assertEquals(1, store().t("addresses").size());
    }

    @Test
    public void deleteOneAddressAndPickAnotherAsTheDefault() {
        address("王芳", "市南区", 1);
        address("张伟", "崂山区", 0);
        address("赵磊", "崂山区", 0);
        AddManageActivity m = open(3);
        RecyclerView rv = m.findViewById(R.id.recycler_addList);
        // Deleting row 0 goes through the dialog's tv_sure; afterwards the rows are 张伟 then 赵磊, so
        // row 1 is 赵磊.
        click(row(rv, 0).findViewById(R.id.item_add_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        idleUntil("deleted", () -> rv.getAdapter().getItemCount() == 2);
        assertNull(store().find("addresses", "id", "1"));

        click(row(rv, 1).findViewById(R.id.tv_set_moren));
        // Setting a default finishes the manager and returns the address in the result intent
        // under "address".
        idleUntil("default set", m::isFinishing);
        assertEquals(1, store().find("addresses", "name", "赵磊").i("isDefault"));
        assertEquals(0, store().find("addresses", "name", "张伟").i("isDefault"));
        RspAddressList.AddressListItemInfo back = (RspAddressList.AddressListItemInfo) shadowOf(m).getResultIntent().getSerializableExtra("address");
        assertEquals("赵磊", back.name);
    }

    @Test
    public void saveRefusesAMissingNameOrArea() {
        AddManageActivity m = open(0);
        UpdateAddActivity u = Robolectric.buildActivity(UpdateAddActivity.class, new Intent(m, UpdateAddActivity.class)).setup().get();
        // The name is checked first; with a name and phone but no area, the save is refused with
        // 请选择省市区 and nothing is stored.
        click(u.findViewById(R.id.btn_baocunAdrrss));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(u, R.id.et_name, "李明");
        type(u, R.id.et_phone, "13800000002");
        click(u.findViewById(R.id.btn_baocunAdrrss));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().t("addresses").size());
    }
}
