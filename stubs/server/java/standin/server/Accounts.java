// Stand-in for the app's backend, which can't be had: users and sign-in, SMS codes, addresses, wallet and
// withdrawals, messages, daily sign-in, merchant data, receipts and the small misc endpoints.
package standin.server;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.H;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.server.Store.money;
import static standin.server.Store.now;

final class Accounts {
    private static final Random RND = new Random();
    static final String[] ADDRESS = {"name", "phone", "provinceId", "cityId", "areaId", "province", "city", "area", "address", "zip"};

    static void routes(Map<String, H> r) {
        r.put("sms/send", q -> {
            String phone = q.s("phone"), temp = q.s("tempCode");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (!temp.equals("register") && q.st.user(phone) == null) throw new Fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            q.st.smsCodes.put(phone + "|" + temp, code);
            return code;
        });
        r.put("user/register", q -> {
            checkCode(q, q.s("phone"), "register", q.s("checkCode"));
            if (q.st.user(q.s("phone")) != null) throw new Fail("该手机号已注册");
            newUser(q);
            spendCode(q, q.s("phone"), "register");
            return null;
        });
        r.put("user/login", q -> {
            boolean byOpenId = q.s("phone").isEmpty() && !q.s("openId").isEmpty();
            Rec u = byOpenId ? q.st.find("users", "openId", q.s("openId")) : q.st.user(q.s("phone"));
            if (u == null || !byOpenId && !u.s("password").equals(q.s("password"))) throw new Fail("账号或密码错误");
            if (!q.s("openId").isEmpty()) u.put("openId", q.s("openId"));
            return login(q.st, u);
        });
        r.put("user/wxLogin", q -> {
            Rec u = q.s("openId").isEmpty() ? null : q.st.find("users", "openId", q.s("openId"));
            return u == null ? new Rec().with("loginError", "1", "openid", q.s("openId")) : login(q.st, u);
        });
        r.put("user/wxBind", q -> {
            checkCode(q, q.s("phone"), "register", q.s("captcha"));
            Rec u = q.st.user(q.s("phone"));
            if (u == null) newUser(q);
            else if (!u.s("password").equals(q.s("password"))) throw new Fail("密码错误");
            else u.put("openId", q.s("openId"));
            spendCode(q, q.s("phone"), "register");
            return null;
        });
        r.put("user/forgotPwd", q -> {
            checkCode(q, q.s("phone"), "forgot_pwd", q.s("captcha"));
            Rec u = q.st.user(q.s("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            u.put("password", password(q.s("newPwd")));
            spendCode(q, q.s("phone"), "forgot_pwd");
            return null;
        });
        r.put("login/loginout", q -> {
            if (q.optMe() != null) q.st.tokens.values().removeIf(q.optMe().s("userId")::equals);
            return null;
        });
        r.put("user/refresh", q -> view(q.st, q.me(), q.token));
        r.put("user/modifyUser", q -> {
            Rec me = q.me();
            String key = q.s("modifyType").equals("nickname") ? "nickName" : q.s("modifyType").equals("headimg") ? "headImg" : q.s("modifyType");
            if (!Arrays.asList("nickName", "email", "address", "sign", "headImg").contains(key)) throw new Fail("不支持的修改类型");
            if (key.equals("nickName") && q.s(key).trim().isEmpty()) throw new Fail("昵称不能为空");
            me.put(key, q.s(key));
            return view(q.st, me, q.token);
        });
        r.put("activity/fans/personalInfo", q -> {
            Rec u = q.st.userById(q.s("createByUserID"));
            if (u == null) throw new Fail("用户不存在");
            Rec d = u.copy("headImg", "nickName", "sign", "name", "phone").with("focusNum", String.valueOf(q.st.where("fans", "focusUserid", u.s("userId")).size()));
            q.env.put("dataX", d);
            return d;
        });
        r.put("user/commisionByConnUsers", q -> {
            List<Rec> all = q.st.where("users", "referrerId", q.me().s("userId")), shown = new ArrayList<>();
            int active = 0;
            for (Rec c : all) {
                boolean on = c.s("isRealName").equals("1");
                if (on) active++;
                if (on == (q.b.i("status") == 1)) {
                    int subActive = 0, sub = q.st.where("users", "referrerId", c.s("userId")).size();
                    for (Rec cc : q.st.where("users", "referrerId", c.s("userId"))) if (cc.s("isRealName").equals("1")) subActive++;
                    long end = (long) c.d("createDate") + 365L * 86400; // an activation holds for a year after joining
                    shown.add(c.copy("name", "nickName", "phone").with("id", c.s("userId"), "nickname", c.s("nickName"), "headimg", c.s("headImg"),
                            "createtime", c.s("createDate"), "status", !on ? "0" : end < Long.parseLong(now()) ? "2" : "1", "activeLinkNum", String.valueOf(subActive),
                            "noActiveLinkNum", String.valueOf(sub - subActive), "invaildEndTime", String.valueOf(end)));
                }
            }
            return new Rec().with("totalChildrens", String.valueOf(all.size()), "activeCustomers", String.valueOf(active),
                    "noActiveCustomers", String.valueOf(all.size() - active), "userList", q.page(shown));
        });

        // addresses
        r.put("address/list", q -> {
            if (!q.s("id").isEmpty()) return addressView(q.st.get("addresses", q.s("id"), q.me(), "userid"));
            List<Rec> l = new ArrayList<>();
            for (Rec a : q.st.where("addresses", "userid", q.me().s("userId"))) l.add(addressView(a));
            return l;
        });
        r.put("address/add", q -> {
            Rec a = q.st.add("addresses", new Rec().with("id", q.st.id(), "userid", q.me().s("userId"), "isDefault", 0));
            try {
                setAddress(q, a);
            } catch (Fail f) {
                q.st.t("addresses").remove(a);
                throw f;
            }
            return a.s("id");
        });
        r.put("address/update", q -> {
            setAddress(q, q.st.get("addresses", q.s("id"), q.me(), "userid"));
            return null;
        });
        r.put("address/delete", q -> {
            Rec a = q.st.get("addresses", q.s("id"), q.me(), "userid");
            q.st.t("addresses").remove(a);
            List<Rec> rest = q.st.where("addresses", "userid", q.me().s("userId"));
            if (a.i("isDefault") == 1 && !rest.isEmpty()) rest.get(0).put("isDefault", 1);
            return null;
        });
        r.put("address/setDefaultAdr", q -> {
            makeDefault(q.st, q.st.get("addresses", q.s("id"), q.me(), "userid"));
            return r.get("address/list").on(new Req(q.st, new Rec(), q.me(), q.token, q.env));
        });
        r.put("systeminfo/queryregion", q -> q.st.t("regions"));

        // wallet, cards, withdrawals, bills
        r.put("myhome/mybalance", q -> {
            Rec me = q.me(), card = defaultCard(q.st, me);
            double cashed = 0;
            for (Rec w : q.st.where("withdrawals", "userId", me.s("userId"))) cashed += w.d("money");
            return new Rec().with("balance", money(me.d("balance")), "score", money(me.d("points")), "dalmeliaBalance", money(me.d("points")),
                    "noBalance", money(me.d("redBalance")), "noScore", "0.00", "noDalmeliaBalance", "0.00", "bankCard", me.s("bankCard"),
                    "cardType", card.s("cardType"), "cashPwd", me.s("cashPwd").isEmpty() ? "0" : "1", "cashNum",
                    String.valueOf(q.st.where("withdrawals", "userId", me.s("userId")).size()), "cashMoney", money(cashed),
                    "realName", me.s("name"), "cardNum", me.s("cardNum"), "isRealName", me.s("isRealName"), "balanceStatus", "1");
        });
        r.put("cash/realname", q -> {
            Rec me = q.me();
            if (me.s("isRealName").equals("1")) throw new Fail("您已完成实名认证");
            if (q.s("realName").trim().isEmpty()) throw new Fail("请输入真实姓名");
            if (!q.s("cardNum").matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("身份证号码格式不正确");
            if (!q.s("bankCard").matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            me.with("name", q.s("realName").trim(), "cardNum", q.s("cardNum"), "bankCard", q.s("bankCard"), "isRealName", "1");
            double red = q.st.settings.d("authRedPacket");
            q.st.add("redPackets", new Rec().with("id", q.st.id(), "userId", me.s("userId"), "redType", "1", "accountType", "1",
                    "redAmount", money(red), "isfail", "0", "remark", "实名认证红包", "status", "1", "sendUserid", "0",
                    "receiveStarttime", now(), "receiveEndtime", String.valueOf(Long.parseLong(now()) + 30L * 86400)));
            me.put("redBalance", me.d("redBalance") + red);
            q.st.msg(me.s("userId"), "实名认证成功", "恭喜您完成实名认证，获得" + money(red) + "元红包");
            return new Rec().with("userId", me.s("userId"), "name", me.s("name"), "cardNum", me.s("cardNum"), "bankCard", me.s("bankCard"),
                    "isauthredpack", 1, "redpropertys", new Rec().with("succPromptBigtitle", "恭喜获得" + money(red) + "元红包",
                            "succPromptSmalltitle", "红包已存入您的账户", "promptBigtitle", "实名认证送红包", "promptSmalltitle", "完成认证即可领取"));
        });
        r.put("cash/addCard", q -> {
            Rec me = q.me(), bank = q.st.find("banks", "id", q.s("bankId"));
            if (!me.s("isRealName").equals("1")) throw new Fail("请先完成实名认证");
            if (bank == null) throw new Fail("请选择开户银行");
            if (!q.s("bankCard").matches("\\d{12,19}")) throw new Fail("银行卡号格式不正确");
            return addCard(q, me, "1", bank.s("bankName"), bank.s("banklogo"));
        });
        r.put("cash/addThirdCard", q -> {
            if (q.s("bankCard").trim().isEmpty()) throw new Fail("请输入支付宝账号");
            return addCard(q, q.me(), "4", "支付宝", q.st.base + "img/alipay.png");
        });
        r.put("cash/listCard", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec c : q.st.where("cards", "userId", q.me().s("userId")))
                l.add(c.copy("id", "cardType", "bankName", "bankCard", "bankLogo").with("isDefault", c.s("id").equals(q.me().s("cardId")) ? "1" : "0"));
            return l;
        });
        r.put("cash/delCard", q -> {
            q.st.t("cards").remove(q.st.get("cards", q.s("id"), q.me(), "userId"));
            return null;
        });
        r.put("cash/setCard", q -> {
            q.me().put("cardId", q.st.get("cards", q.s("id"), q.me(), "userId").s("id"));
            return null;
        });
        r.put("cash/toCash", q -> {
            Rec me = q.me(), c = defaultCard(q.st, me), s = q.st.settings;
            return new Rec().with("bankCardId", c.s("id"), "bankCard", c.s("bankCard"), "bankName", c.s("bankName"), "bankLogo", c.s("bankLogo"),
                    "cardType", c.s("cardType"), "isSetCashPwd", me.s("cashPwd").isEmpty() ? "0" : "1", "balance", money(me.d("balance")),
                    "cashFee", money(s.d("cashFee")), "ratio", s.s("ratio"), "cashMin", s.s("cashMin"), "cashMax", s.s("cashMax"),
                    "points", money(me.d("points")), "poStrings", money(me.d("points")));
        });
        r.put("cash/setCashPwd", q -> {
            Rec me = q.me();
            if (!q.s("cashPwd").matches("\\d{6}")) throw new Fail("支付密码须为6位数字");
            if (!q.s("captcha").isEmpty()) checkCode(q, me.s("phone"), "set_cash_pwd", q.s("captcha"));
            else if (!me.s("cashPwd").isEmpty()) throw new Fail("支付密码已设置，请通过验证码重置");
            me.with("cashPwd", q.s("cashPwd"), "payChecked", true);
            spendCode(q, me.s("phone"), "set_cash_pwd");
            return null;
        });
        r.put("pay/checkPaypassword", q -> {
            checkPayPwd(q.me(), q.s("cashpwd"));
            q.me().put("payChecked", true);
            return null;
        });
        r.put("cash/sureCash", q -> {
            Rec me = q.me(), c = q.st.get("cards", q.s("id"), me, "userId"), s = q.st.settings;
            checkPayPwd(me, q.s("cashPwd"));
            double m = q.d("cashMoney");
            if (m < s.d("cashMin") || m > s.d("cashMax")) throw new Fail("单笔提现金额须在" + s.s("cashMin") + "至" + s.s("cashMax") + "元之间");
            if (!q.st.debit(me, "balance", m, "提现到" + c.s("bankName"))) throw new Fail("余额不足");
            q.st.add("withdrawals", c.copy("bankName", "bankCard", "branch", "province", "city", "area", "phone").with("id", q.st.id(),
                    "userId", me.s("userId"), "name", me.s("name"), "money", money(m), "cashFee", money(s.d("cashFee")), "status", "0",
                    "remark", "审核中", "createTime", System.currentTimeMillis(), "reviewTime", null, "arriveTime", null));
            q.st.msg(me.s("userId"), "提现申请已提交", "您申请提现" + money(m) + "元，正在审核中");
            return null;
        });
        r.put("cash/cashList", q -> {
            List<Rec> l = newestFirst(q.st.where("withdrawals", "userId", q.me().s("userId")));
            double total = 0;
            for (Rec w : l) total += w.d("money");
            Rec p = q.page(l);
            return p.with("total", money(total), "cashList", p.remove("list"));
        });
        r.put("bill/billList", q -> q.page(newestFirst(q.st.where("bills", "userId", q.me().s("userId")))));
        r.put("user/redPacket/list", q -> q.page(newestFirst(q.st.where("redPackets", "userId", q.me().s("userId")))));
        r.put("bank/getBanks", q -> q.st.t("banks"));
        r.put("recharge/init", q -> q.st.settings.rec("recharge"));
        r.put("recharge/pay", q -> {
            double amount = q.d("payAmount");
            if (amount <= 0) throw new Fail("请输入充值金额");
            Rec rc = q.st.add("recharges", new Rec().with("id", q.st.id(), "orderNo", q.st.orderNo(), "userId", q.me().s("userId"),
                    "amount", money(amount), "payWay", q.s("payWay"), "status", "0", "createTime", now()));
            return q.s("payWay").equals("1") ? new Rec().with("orderstring", Mall.alipay(rc.s("orderNo"), amount, "账户充值")) : Mall.wx(rc.s("orderNo"));
        });

        // messages
        r.put("msg/mylist", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec m : newestFirst(q.st.where("messages", "userId", q.me().s("userId"))))
                if ((q.s("msgType").isEmpty() || m.s("msgType").equals(q.s("msgType"))) && (q.b.i("isread") < 0 || m.s("isread").equals(q.s("isread"))))
                    l.add(m);
            return q.page(l);
        });
        r.put("msg/msglist", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec m : newestFirst(q.st.where("messages", "userId", q.me().s("userId"))))
                l.add(m.copy("id", "title", "titleImg", "content", "url", "sendTime", "isread", "msgType").with("msgId", m.s("id"),
                        "subTitle", m.s("title"), "createDate", m.s("sendTime")));
            return new Rec().with("mtype", "sys", "msgList", l);
        });
        r.put("msg/getNonReadCount", q -> {
            int n = 0;
            for (Rec m : q.st.where("messages", "userId", q.me().s("userId"))) if (m.s("isread").equals("0")) n++;
            return n;
        });
        r.put("msg/batchRead", q -> {
            for (Rec m : myMessages(q)) m.put("isread", "1");
            return null;
        });
        r.put("msg/batchDel", q -> {
            q.st.messages().removeAll(myMessages(q));
            return null;
        });

        // daily sign-in
        r.put("myhome/gotosigned", q -> {
            Rec me = q.me(), s = q.st.settings;
            String last = me.s("lastSign"), today = LocalDate.now().toString();
            boolean on = last.equals(today) || last.equals(LocalDate.now().minusDays(1).toString());
            List<Rec> goods = new ArrayList<>();
            for (Rec g : q.st.t("goods")) if (g.d("litterScore") > 0) goods.add(Mall.item(g));
            return new Rec().with("isSigned", last.equals(today) ? "1" : "0", "lineDay", on ? me.s("lineDay") : "0", "score", money(me.d("points")),
                    "scoreNum", money(me.d("points")), "dayScoreNum", s.s("signScore"), "lineDayNum", "7", "lineScoreNum", s.s("signWeekBonus"), "goodsList", goods);
        });
        r.put("myhome/signed", q -> {
            Rec me = q.me(), s = q.st.settings;
            String today = LocalDate.now().toString();
            if (me.s("lastSign").equals(today)) throw new Fail("今天已经签到过了");
            int day = me.s("lastSign").equals(LocalDate.now().minusDays(1).toString()) ? me.i("lineDay") % 7 + 1 : 1;
            double got = s.d("signScore") + (day == 7 ? s.d("signWeekBonus") : 0);
            me.with("lastSign", today, "lineDay", String.valueOf(day), "points", me.d("points") + got);
            return new Rec().with("score", money(me.d("points")), "lineDay", String.valueOf(day), "dayScoreNum", s.s("signScore"), "lineScoreNum", money(got));
        });

        // merchant
        // the client shows createTime in its 营业时间 row: the shop's hours travel there
        r.put("weimishop/queryshopinfo", q -> {
            Rec shop = shopOf(q);
            return shop.copy("id", "name", "shopImg", "qrCode", "description", "shophour", "serverNum", "address").with("createTime", shop.s("shophour"));
        });
        r.put("weimishop/updateshopinfo", q -> {
            Rec shop = shopOf(q);
            String key = q.s("modifyType").equals("SHOP_INTRODUCTION") ? "description" : q.s("modifyType").equals("SHOP_HOUR") ? "shophour" : "";
            if (key.isEmpty()) throw new Fail("不支持的修改类型");
            shop.put(key, q.s(key));
            return null;
        });
        r.put("weimishop/nearbyshop", q -> {
            // the request carries no position (the map service can't be had), so every shop counts as near
            List<Rec> l = new ArrayList<>();
            for (Rec s : q.st.t("shops")) l.add(s.copy("id", "name", "address", "shophour", "serverNum"));
            return l;
        });
        r.put("weimimanager/finddy", q -> {
            Rec me = q.me();
            List<Rec> l = new ArrayList<>();
            l.add(new Rec().with("userid", me.s("userId"), "name", me.s("name").isEmpty() ? me.s("nickName") : me.s("name"), "phone", me.s("phone"), "assistantType", "dz"));
            l.addAll(q.st.where("clerks", "shopId", shopOf(q).s("id")));
            return l;
        });
        r.put("weimimanager/savedy", q -> {
            Rec shop = shopOf(q), u = q.st.user(q.s("phone"));
            if (q.s("name").trim().isEmpty() || !q.s("phone").matches("1\\d{10}")) throw new Fail("请填写店员姓名和正确的手机号");
            for (Rec c : q.st.where("clerks", "shopId", shop.s("id"))) if (c.s("phone").equals(q.s("phone"))) throw new Fail("该店员已存在");
            q.st.add("clerks", new Rec().with("userid", u == null ? q.st.id() : u.s("userId"), "shopId", shop.s("id"), "name", q.s("name").trim(),
                    "phone", q.s("phone"), "hiredate", q.s("hiredate"), "assistantType", q.s("assistantType"), "assistantStatus", q.s("assistantStatus"), "remarks", q.s("remarks")));
            return null;
        });
        r.put("weimimanager/deletedy", q -> {
            List<String> ids = Arrays.asList(q.s("userid").split(","));
            q.st.t("clerks").removeIf(c -> c.s("shopId").equals(shopOf(q).s("id")) && ids.contains(c.s("userid")));
            return null;
        });
        r.put("weimileading/saveleading", q -> {
            if (q.s("content").trim().isEmpty()) throw new Fail("请输入公告内容");
            q.st.add("leads", new Rec().with("id", q.st.id(), "userId", q.me().s("userId"), "leadType", q.s("leadType"), "content", q.s("content"),
                    "leadUrl", q.s("leadUrl"), "createTime", now()));
            return null;
        });
        r.put("weimileading/getHomePageInfo", q -> q.st.t("joinInfo"));
        r.put("member/alliancebusiness", q -> {
            Rec me = q.me();
            if (q.s("name").trim().isEmpty() || !q.s("phone").matches("1\\d{10}") || q.s("enterpriseName").trim().isEmpty())
                throw new Fail("请填写姓名、正确的手机号和企业名称");
            for (Rec a : q.st.where("applications", "memberId", me.s("userId")))
                if (a.s("status").equals("0")) throw new Fail("您已提交过申请，请等待审核");
            q.st.add("applications", q.b.copy("name", "phone", "address", "businessflag", "enterpriseName", "businessClass")
                    .with("id", q.st.id(), "memberId", me.s("userId"), "status", "0", "createTime", now()));
            q.st.msg(me.s("userId"), "加盟申请已提交", "您的加盟申请（" + q.s("enterpriseName") + "）已提交，请等待审核");
            return null;
        });
        r.put("member/getviplist", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec u : q.st.where("users", "referrerId", q.me().s("userId"))) {
                boolean bought = false;
                for (Rec o : q.st.where("orders", "buyerId", u.s("userId"))) bought |= o.s("payStatus").equals("1");
                l.add(new Rec().with("nickname", u.s("nickName"), "headimg", u.s("headImg"),
                        "create_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.d("createDate") > 0 ? (long) u.d("createDate") * 1000 : 0)),
                        "level_id", bought ? "2" : u.s("isRealName").equals("1") ? "1" : "0"));
            }
            return l;
        });

        // receipts
        r.put("uploadticket/add", q -> {
            if (q.s("businessname").trim().isEmpty() || q.d("money") <= 0 || q.s("imgs").isEmpty()) throw new Fail("请填写商家名称、消费金额并上传小票");
            return q.st.add("receipts", q.b.copy("businessname", "address", "money", "consumetype", "consumdate", "imgs").with("id", q.st.id(),
                    "userId", q.me().s("userId"), "points", String.valueOf((long) q.d("money")), "status", 0, "createtime", now())).copy("id", "points");
        });
        r.put("uploadticket/init", q -> new Rec().with("bankCard", q.me().s("bankCard"), "totalPoints", money(q.me().d("points")),
                "totalVoucher", String.valueOf(q.st.where("receipts", "userId", q.me().s("userId")).size())));
        r.put("uploadticket/list", q -> {
            List<Rec> l = newestFirst(q.st.where("receipts", "userId", q.me().s("userId")));
            return new Rec().with("totalVoucher", String.valueOf(l.size()), "voucherList", q.page(l));
        });

        // misc
        r.put("index/upgrade", q -> {
            Rec v = q.st.settings.rec("version");
            if (!newer(v.s("version"), q.s("version"))) return null;
            // the object store holds the offered version's package at its url, unless one was published there
            q.st.objects.putIfAbsent(v.s("url").substring(q.st.base.length()), release(v));
            return v.with("platform", q.s("platform"));
        });
        r.put("systeminfo/adviceback", q -> {
            if (q.s("adcontent").trim().isEmpty()) throw new Fail("请输入反馈内容");
            q.st.add("feedback", new Rec().with("id", q.st.id(), "userId", q.optMe() == null ? "" : q.optMe().s("userId"),
                    "content", q.s("adcontent"), "phone", q.s("phone"), "createTime", now()));
            return null;
        });
        r.put("recommend/getRecommends", q -> q.page(q.st.where("banners", "position", q.s("positionCode"))));
    }

    static void checkCode(Req q, String phone, String temp, String code) {
        if (code.isEmpty() || !code.equals(q.st.smsCodes.get(phone + "|" + temp))) throw new Fail("验证码错误");
    }

    /** Spends the code once the call has done its work, so that a refused request leaves it for the next try. */
    static void spendCode(Req q, String phone, String temp) {
        q.st.smsCodes.remove(phone + "|" + temp);
    }

    static void checkPayPwd(Rec me, String pwd) {
        me.remove("payChecked");
        if (me.s("cashPwd").isEmpty()) throw new Fail("请先设置支付密码");
        if (!me.s("cashPwd").equals(pwd)) throw new Fail("支付密码错误");
    }

    private static String password(String p) {
        if (p.length() < 6) throw new Fail("密码长度不能少于6位");
        return p;
    }

    private static void newUser(Req q) {
        Rec inviter = null;
        if (!q.s("invitePhone").isEmpty()) {
            inviter = q.st.user(q.s("invitePhone"));
            if (inviter == null) inviter = q.st.find("users", "inviteCode", q.s("invitePhone"));
            if (inviter == null) throw new Fail("邀请人不存在");
        }
        String id = q.st.id(), phone = q.s("phone");
        q.st.add("users", new Rec().with("userId", id, "phone", phone, "password", password(q.s("password")), "openId", q.s("openId"),
                "nickName", "用户" + phone.substring(7), "headImg", q.st.base + "img/head.png", "sign", "", "email", "", "address", "",
                "name", "", "cardNum", "", "bankCard", "", "isRealName", "0", "cashPwd", "", "balance", 0.0, "points", 0.0, "redBalance", 0.0,
                "inviteCode", "DM" + id, "referrerId", inviter == null ? "" : inviter.s("userId"), "isliveAnchor", "0", "createDate", now()));
        q.st.msg(id, "欢迎加入", "注册成功，欢迎您！完成实名认证即可领取红包。");
    }

    private static Rec login(Store st, Rec u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, u.s("userId"));
        return view(st, u, token);
    }

    /** The UserModel data the client stores whole after login or refresh. */
    static Rec view(Store st, Rec u, String token) {
        return u.copy("userId", "phone", "nickName", "headImg", "sign", "email", "address", "name", "cardNum", "bankCard", "isRealName",
                "inviteCode", "isliveAnchor").with("token", token, "platformUserId", u.s("userId"), "openid", u.s("openId"),
                "totalBalance", money(u.d("balance")), "totalPoints", money(u.d("points")), "otherPoints", money(u.d("redBalance")),
                "isSetCashPwd", u.s("cashPwd").isEmpty() ? "0" : "1", "cardtype", u.s("bankCard").isEmpty() ? "" : "1",
                "promoteurl", "register?inviteCode=" + u.s("inviteCode"), "mallUrl", st.base + "mall",
                "connNum", String.valueOf(st.where("users", "referrerId", u.s("userId")).size()), "isopenIm", "0", "isopenlive", u.s("isliveAnchor"),
                "isRegRedPak", "0", "loginError", "0", "status", "1", "expireDays", "0", "livePassword", "", "province", "", "city", "", "area", "",
                "commission", "0.00", "yesdcommission", "0.00", "todcommission", "0.00", "performance", "0.00", "totalcommission", "0.00");
    }

    private static void setAddress(Req q, Rec a) {
        for (String k : ADDRESS) if (q.b.containsKey(k)) a.put(k, q.s(k).trim());
        if (a.s("name").isEmpty() || !a.s("phone").matches("1\\d{10}") || a.s("province").isEmpty() || a.s("address").isEmpty())
            throw new Fail("请填写收货人、正确的手机号和详细地址");
        if (q.s("isDefault").equals("1") || q.st.where("addresses", "userid", a.s("userid")).size() == 1) makeDefault(q.st, a);
    }

    private static void makeDefault(Store st, Rec a) {
        for (Rec o : st.where("addresses", "userid", a.s("userid"))) o.put("isDefault", o == a ? 1 : 0);
    }

    private static Rec addressView(Rec a) {
        return a.copy(ADDRESS).with("id", a.s("id"), "userid", a.s("userid"), "isDefault", a.i("isDefault"));
    }

    /** The address a checkout shows: the user's default, or blanks with isDefault "0" when there is none. */
    static Rec checkoutAddress(Store st, Rec me) {
        Rec a = st.find("addresses", "userid", me.s("userId"));
        for (Rec o : st.where("addresses", "userid", me.s("userId"))) if (o.i("isDefault") == 1) a = o;
        Rec v = (a == null ? new Rec() : a).copy(ADDRESS);
        return v.with("id", a == null ? "" : a.s("id"), "userid", me.s("userId"), "isDefault", a == null ? "0" : "1", "mobil", v.s("phone"));
    }

    private static Rec defaultCard(Store st, Rec me) {
        Rec c = st.find("cards", "id", me.s("cardId"));
        return c != null ? c : new Rec();
    }

    private static Rec addCard(Req q, Rec me, String type, String bankName, String logo) {
        for (Rec c : q.st.where("cards", "userId", me.s("userId"))) if (c.s("bankCard").equals(q.s("bankCard"))) throw new Fail("该账号已添加");
        Rec c = q.st.add("cards", q.b.copy("bankCard", "bankId", "branch", "province", "city", "area").with("id", q.st.id(), "userId", me.s("userId"),
                "cardType", type, "bankName", bankName, "bankLogo", logo, "userName", me.s("name"), "phone", me.s("phone"), "cardNum", me.s("cardNum"),
                "createTime", System.currentTimeMillis()));
        if (defaultCard(q.st, me).isEmpty()) me.put("cardId", c.s("id"));
        return c;
    }

    private static Rec shopOf(Req q) {
        Rec shop = q.st.find("shops", "ownerId", q.me().s("userId"));
        if (shop == null) throw new Fail("您还没有开通店铺");
        return shop;
    }

    private static List<Rec> myMessages(Req q) {
        List<Rec> l = new ArrayList<>();
        for (Rec i : q.b.list("sendInfoList")) {
            Rec m = q.st.find("messages", "id", i.s("id"));
            if (m != null && m.s("userId").equals(q.me().s("userId"))) l.add(m);
        }
        return l;
    }

    static List<Rec> newestFirst(List<Rec> l) {
        List<Rec> c = new ArrayList<>(l);
        java.util.Collections.reverse(c);
        return c;
    }

    /** A release package: a zip, as an apk is, whose one entry names the app and the version. */
    private static byte[] release(Rec v) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.s("appid") + " " + v.s("version")).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0, y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
