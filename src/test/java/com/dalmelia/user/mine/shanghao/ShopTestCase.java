package com.dalmelia.user.mine.shanghao;

import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.myorder.OrderTestCase;

/** The seeded account owns shop 1 (and the seeded posts); a buyer signs up with its invitation. */
public abstract class ShopTestCase extends OrderTestCase {
    protected static final String BUYER = "13900000008";

    /** Signs the buyer up through the app's own calls, invited by the shop owner, and logs the buyer in. */
    protected void signUpBuyer() {
        String code = call(DalmeLiaAPI.getSmsCode(BUYER, "register")).getData();
        call(DalmeLiaAPI.register(BUYER, PASSWORD, code, PHONE, null));
        login(BUYER, PASSWORD);
    }
}
