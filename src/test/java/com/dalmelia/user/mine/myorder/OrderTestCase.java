package com.dalmelia.user.mine.myorder;

import static org.junit.Assert.assertNotNull;


import com.dalmelia.model.response.GoodList;
import com.dalmelia.model.response.OrderGoodList;
import com.dalmelia.user.buycar.model.CommitOrderModel;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.jaltaro.android.AppTestCase;

import java.util.Collections;
import java.util.List;

import org.junit.Before;

import rx.Observable;
import standin.server.Store.Rec;

/** Orders of the seeded user, placed through the app's own calls as its checkouts place them. */
public abstract class OrderTestCase extends AppTestCase {

    @Before
    public void signIn() {
        login(PHONE, PASSWORD);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T call(Observable<T> call) {
        Object[] out = new Object[1];
        call.subscribe(r -> out[0] = r, e -> { throw new AssertionError(e); });
        idleUntil("reply", () -> out[0] != null);
        return (T) out[0];
    }

    private String address() {
        return call(DalmeLiaAPI.addressAdd("110000", "110100", "110101", "长安街1号", "李明", PHONE, "北京市", "北京市", "东城区")).data;
    }

    /** A set-meal order as TaoCanJieSuan places it: paid from the balance, or left to Alipay. */
    protected Rec mealOrder(boolean paid) {
        call(DalmeLiaAPI.zhifu("2", null, 1, address(), 1, 89, 89, Collections.singletonList(new OrderGoodList("2", "1")), paid ? "1" : "0", "0"));
        return last(store().mealOrders());
    }

    /** An activity (enrol) order as JieSuanOrder places it for the night run (post 4). */
    protected Rec actOrder(boolean paid) {
        call(DalmeLiaAPI.daifukaunordersZhiFuBao2("0", "2", "4", null, "李明", PHONE, 30, Collections.singletonList(new GoodList("e1", 1, 30)), 30, null, paid ? 1 : 0));
        return last(store().actOrders());
    }

    /** A mall order as SettlementActivity places it: paid from the balance after the pay password, or left to Alipay. */
    protected Rec mallOrder(boolean paid) {
        if (paid) call(DalmeLiaAPI.checkPaypassword(PASSWORD));
        CommitOrderModel m = new CommitOrderModel();
        CommitOrderModel.OrderGoodsListBean g = new CommitOrderModel.OrderGoodsListBean();
        g.setGoodsId("1");
        g.setProductId("101");
        g.setGoodsNums("2");
        m.setOrderGoodsList(Collections.singletonList(g));
        m.setRecevieAddressId(address());
        m.setPayType(paid ? "balance_pay" : "alipay");
        m.setUseIntegral("0");
        call(DalmeLiaAPI.ordersSubmitOrder(m));
        return last(store().orders());
    }

    private static Rec last(List<Rec> l) {
        return l.get(l.size() - 1);
    }

    /** The row view of a list, laid out. */

}
