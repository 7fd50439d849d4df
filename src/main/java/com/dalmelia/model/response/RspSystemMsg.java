/*
 * Response model for a message list: DataBen holds an mtype String and msgList, whose items are
 * Serializable so they can be serialized alone or with DataBen.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RspSystemMsg extends BaseModel {

    public DataBen data;

    public static class DataBen implements Serializable {
        public String mtype;

        public List<MsgListBean> msgList;

        public static class MsgListBean implements Serializable {
            /**
             * "content":内容
             * "createDate": 时间
             * "title":标题
             * "msgType":消息类型,０表示普通系统消息,１特殊消息
             * "titleImg": 图片地址,msgType为1时有效
             * "subTitle": 子标题
             * "url": 链接地址,msgType为1时有效
             * "msgId": 消息流水id,没有用
             * "id": 消息id,详情页面要用到
             */

            public String content;
            public String createDate;
            public String title;
            public String titleImg;
            public String subTitle;
            public String url;
            /**
             * sendTime and isread are not in the key list above; both are Strings.
             */
            public String sendTime;
            public String id;
            public String isread;
            /**
             * msgType is a String, so test it against "1" with equals, not ==, before relying on
             * titleImg or url.
             */
            public String msgType;
            public String msgId;

        }
    }
}
