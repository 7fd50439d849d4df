/*
 * Response model for a single record: card and identity strings, a user id, an int isauthredpack
 * value, and a nested group of two pairs of big and small prompt titles.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

public class Rshimingrenzheng extends BaseModel {


    public RealName data;

    public static class RealName {

        public String bankCard;
        public String cardNum;
        public RedpropertysBean redpropertys;
        public String userId;
        public String name;
        public int isauthredpack;

        public static class RedpropertysBean {
            public String succPromptBigtitle;
            public String succPromptSmalltitle;
            public String promptBigtitle;
            public String promptSmalltitle;
        }
    }
}
