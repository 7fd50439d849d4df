// Stand-in for the app's backend, which can't be had: goods, cart, mall orders and their payment, activity (enrol)
// orders, set-meal orders, refunds and logistics. Alipay / WeChat Pay only get their sign data here; such an order
// stays unpaid. Balance and points payments are settled here.
package standin.server;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.H;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.server.Accounts.newestFirst;
import static standin.server.Store.money;
import static standin.server.Store.now;

final class Mall {
    static final String[] ACT_INFO = {"id", "orderNo", "createDate", "updateDate", "reciverName", "reciverPhone", "reciverProvinceId", "reciverCityId",
            "reciverAreaId", "reciverAddress", "goodNums", "totalpay", "realpay", "status", "payWay", "expressName", "expressCode", "expressNo", "remark"};
    static final String[] INVOICE = {"invoiceType", "invoiceHeader", "enterpriseName", "taxPayerCode", "mailbox", "taxCode", "bankAccount", "bankName",
            "openBank", "registAddress", "registPhone", "gainName", "gainPhone", "gainAddress", "userPostscript", "qhType"};

    static void routes(Map<String, H> r) {
        // catalogue
        r.put("goods/goodsDetail", q -> detail(goods(q.st, q.s("id"))));
        r.put("index/search", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec g : q.st.t("goods"))
                if ((q.s("categoryId").isEmpty() || g.s("categoryId").equals(q.s("categoryId"))) && g.s("goodsName").contains(q.s("queryStr").trim())) l.add(g);
            Comparator<Rec> c = q.s("orderby").equals("6") ? Comparator.comparingDouble((Rec g) -> -g.d("sellCount"))
                    : q.s("orderby").equals("3") ? Comparator.comparingDouble((Rec g) -> -g.d("id"))
                    : Comparator.comparingDouble((Rec g) -> (q.s("orderby").equals("7") ? -1 : 1) * price(g));
            if (!q.s("orderby").isEmpty()) l.sort(c);
            return new Rec().with("list", items(l));
        });
        r.put("index/index", q -> new Rec().with("goodList", new Rec().with("list", items(q.st.t("goods")))));
        r.put("goods/getFlashGoods", q -> {
            // a sale's stock counts the sold ones too: the screen shows sellCount * 100 / storeNum as the share sold
            List<Rec> l = items(q.st.where("goods", "flash", "true"));
            for (Rec i : l) i.put("storeNum", String.valueOf(i.i("storeNum") + i.i("sellCount")));
            return q.page(l).get("list");
        });
        r.put("goods/packagegoodslist", q -> q.page(items(q.st.where("goods", "pack", "true"))));
        r.put("goodsmanager/anchorGoods", q -> q.page(items(q.st.t("goods"))));
        r.put("activity/live/relGoods/add", q -> {
            if (q.st.find("lives", "id", q.s("publishId")) == null) Community.post(q.st, q.s("publishId"));
            if (q.b.list("goodsIds").isEmpty()) throw new Fail("请选择商品");
            for (Object id : q.b.list("goodsIds")) {
                goods(q.st, id.toString());
                boolean had = false;
                for (Rec x : q.st.where("relGoods", "publishId", q.s("publishId"))) had |= x.s("goodsId").equals(id.toString());
                if (!had) q.st.add("relGoods", new Rec().with("publishId", q.s("publishId"), "goodsId", id.toString(), "userId", q.me().s("userId")));
            }
            return null;
        });

        // cart
        r.put("goods/getGoodsCarList", q -> {
            List<Rec> up = new ArrayList<>();
            for (Rec c : q.st.where("cart", "userId", q.me().s("userId"))) {
                Rec g = goods(q.st, c.s("goodsId")), p = product(g, c.s("productsId"));
                up.add(c.copy("id", "goodsId", "productsId", "sellerGoodsId", "sellerProductsId", "amount").with("goodsImg", g.s("showImg"),
                        "goodsName", g.s("goodsName"), "productsSpec", specText(p), "unitPrice", money(p.d("price")), "storeNum", p.s("storeNum")));
            }
            return new Rec().with("uplist", up, "downlist", new ArrayList<>());
        });
        r.put("goods/addToGoodsCar", q -> {
            Rec me = q.me(), g = goods(q.st, q.s("goodsId")), p = product(g, q.s("productsId").isEmpty() ? q.s("sellerProductsId") : q.s("productsId")), line = null;
            if (q.b.i("amount") < 1) throw new Fail("请选择购买数量");
            for (Rec c : q.st.where("cart", "userId", me.s("userId"))) if (c.s("productsId").equals(p.s("id"))) line = c;
            int n = q.b.i("amount") + (line == null ? 0 : line.i("amount"));
            if (n > p.i("storeNum")) throw new Fail("库存不足");
            if (line == null) line = q.st.add("cart", new Rec().with("id", q.st.id(), "userId", me.s("userId"), "goodsId", g.s("id"), "productsId", p.s("id"),
                    "sellerGoodsId", g.s("id"), "sellerProductsId", p.s("id")));
            line.put("amount", String.valueOf(n));
            return null;
        });
        r.put("goods/updateAmount", q -> {
            Rec c = q.st.get("cart", q.s("id"), q.me(), "userId");
            if (q.b.i("amount") < 1) throw new Fail("数量不能小于1");
            if (q.b.i("amount") > product(goods(q.st, c.s("goodsId")), c.s("productsId")).i("storeNum")) throw new Fail("库存不足");
            c.put("amount", String.valueOf(q.b.i("amount")));
            return null;
        });
        r.put("goods/deleteCart", q -> {
            for (Rec i : q.b.list("batchList")) q.st.cart().remove(q.st.get("cart", i.s("id"), q.me(), "userId"));
            return null;
        });

        // mall orders
        r.put("orders/verifyOrder", q -> {
            List<Rec> lines = lines(q, q.b.list("orderGoodsList"));
            q.me().remove("openDeal");
            return verify(q, lines, freight(q.st, lines), Accounts.checkoutAddress(q.st, q.me()), new ArrayList<>());
        });
        r.put("orders/calculateFreight", q -> {
            q.st.get("addresses", q.s("addressId"), q.me(), "userid");
            List<Rec> lines = new ArrayList<>();
            for (Rec p : q.b.list("products"))
                for (Rec g : q.st.t("goods")) for (Rec gp : g.list("products")) if (gp.s("id").equals(p.s("id"))) lines.add(new Rec().with("goodsId", g.s("id")));
            return new Rec().with("freight", freight(q.st, lines));
        });
        r.put("orders/updateOrders", q -> {
            q.st.get("addresses", q.s("recevieAddressId"), q.me(), "userid");
            return null;
        });
        r.put("orders/submitOrder", q -> {
            Rec me = q.me(), a = q.st.find("addresses", "id", q.s("recevieAddressId"));
            if (a == null || !a.s("userid").equals(me.s("userId"))) throw new Fail("请选择收货地址");
            List<Rec> due = openDeal(q, me);
            if (!due.isEmpty()) { // the goods of the unpaid orders pay/orderPay just opened: those orders are paid, no new one is made
                String pay = q.s("payType"), no = due.size() == 1 ? due.get(0).s("orderNo") : due.get(0).s("dealNumber");
                for (Rec o : due) o.put("payType", pay);
                Rec reply = new Rec().with("orderNumber", no, "createTime", now(), "dealNumber", due.get(0).s("dealNumber"));
                if ((pay.equals("balance_pay") || pay.equals("wimibi_pay")) && me.remove("payChecked") != null) paid(q.st, me, due, pay);
                else if (pay.equals("alipay")) reply.put("orderstring", alipay(no, total(due), "商城订单"));
                else if (pay.equals("wechant_pay")) reply.put("payParams", wx(no));
                return reply;
            }
            List<Rec> lines = lines(q, q.b.list("orderGoodsList"));
            double total = sum(lines), fr = freight(q.st, lines), use = q.d("useIntegral"), maxUse = 0;
            for (Rec l : lines) maxUse += l.d("litterScore");
            if (use < 0 || use > maxUse) throw new Fail("使用积分超出可用额度");
            if (use > me.d("points")) throw new Fail("积分不足");
            double real = Math.max(0, total + fr - use / q.st.settings.d("pointScale"));
            Rec shop = q.st.find("shops", "id", lines.get(0).s("shopId"));
            Rec o = q.b.copy(INVOICE).with("id", q.st.id(), "orderNo", q.st.orderNo(), "buyerId", me.s("userId"),
                    "buyerName", me.s("nickName"), "shopId", shop.s("id"), "shopName", shop.s("name"), "sellerName", shop.s("name"), "sellerId", shop.s("ownerId"),
                    "orderStatus", "DFK", "payStatus", "0", "payType", q.s("payType"), "dealNumber", "", "addressId", a.s("id"), "acceptName", a.s("name"),
                    "mobile", a.s("phone"), "telphone", a.s("phone"), "province", a.s("province"), "city", a.s("city"), "area", a.s("area"), "street", a.s("address"),
                    "zipcode", a.s("zip"), "receivingAddress", a.s("province") + a.s("city") + a.s("area") + a.s("address"), "useIntegral", money(use),
                    "getIntegral", String.valueOf((long) real), "payableAmount", money(total + fr), "realAmount", money(real), "payableFreight", money(fr),
                    "realFreight", money(fr), "createTime", now(), "payTime", "", "sendTime", "", "acceptTime", "", "completionTime", "", "deliveryCompanyName", "",
                    "deliveryCode", "", "discussStatus", "0", "deleteStatus", "0", "orderGoodsList", lines, "trace", new ArrayList<Rec>());
            String pay = q.s("payType");
            boolean settle = (pay.equals("balance_pay") || pay.equals("wimibi_pay")) && me.remove("payChecked") != null;
            if (settle) paid(q.st, me, List.of(o), pay); // refuses before anything is stored when the money or points fall short
            q.st.add("orders", o);
            for (Rec l : lines) {
                Rec p = product(goods(q.st, l.s("goodsId")), l.s("productId"));
                p.put("storeNum", p.i("storeNum") - l.i("goodsNums"));
            }
            if (q.s("from").equals("goodscar"))
                q.st.cart().removeIf(c -> c.s("userId").equals(me.s("userId")) && lines.stream().anyMatch(l -> l.s("productId").equals(c.s("productsId"))));
            Rec reply = new Rec().with("orderNumber", o.s("orderNo"), "createTime", now(), "dealNumber", "");
            if (settle) return reply;
            if (pay.equals("alipay")) reply.put("orderstring", alipay(o.s("orderNo"), real, "商城订单"));
            else if (pay.equals("wechant_pay")) reply.put("payParams", wx(o.s("orderNo")));
            return reply;
        });
        r.put("pay/orderPay", q -> {
            Rec me = q.me();
            List<Rec> os = new ArrayList<>(), lines = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            double fr = 0, amount = 0;
            for (Rec i : q.b.list("batchList")) {
                Rec o = unpaid(q.st.get("orders", i.s("id"), me, "buyerId"));
                os.add(o);
                ids.add(o.s("id"));
                lines.addAll(o.list("orderGoodsList"));
                fr += o.d("realFreight");
                amount += o.d("realAmount");
            }
            if (os.isEmpty()) throw new Fail("请选择要支付的订单");
            String deal = "D" + q.st.orderNo();
            q.st.add("deals", new Rec().with("dealNumber", deal, "userId", me.s("userId"), "orderIds", ids, "amount", money(amount)));
            for (Rec o : os) o.put("dealNumber", deal);
            me.put("openDeal", deal);
            Rec f = os.get(0), addr = new Rec().with("id", f.s("addressId"), "isDefault", "1", "name", f.s("acceptName"), "mobil", f.s("mobile"),
                    "province", f.s("province"), "city", f.s("city"), "area", f.s("area"), "address", f.s("street"));
            return verify(q, lines, fr, addr, os).with("amount", money(amount), "totalMoney", money(amount), "orderType", "1",
                    "orderNumber", os.size() == 1 ? f.s("orderNo") : deal, "dealNumber", deal);
        });
        r.put("pay/getAlipayInfo", q -> new Rec().with("orderstring", alipay(q.s("wapOrderId"), total(dealOrders(q)), "商城订单")));
        r.put("pay/wx_pay", q -> {
            dealOrders(q);
            return new Rec().with("orderNumber", q.s("wapOrderId"), "createTime", now(), "payParams", wx(q.s("wapOrderId")));
        });
        r.put("pay/dealpay", q -> {
            Accounts.checkPayPwd(q.me(), q.s("paypassword"));
            paid(q.st, q.me(), dealOrders(q), "balance_pay");
            return null;
        });
        r.put("pay/wimibipay", q -> {
            Accounts.checkPayPwd(q.me(), q.s("paypassword"));
            paid(q.st, q.me(), dealOrders(q), "wimibi_pay");
            return null;
        });
        r.put("orders/list", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec o : q.st.where("orders", "buyerId", q.me().s("userId")))
                if (q.s("orderStatus").isEmpty() || o.s("orderStatus").equals(q.s("orderStatus"))) l.add(o);
            return q.page(newestFirst(l)).with("orderby", "", "queryStr", "", "endID", "");
        });
        r.put("orders/detail", q -> q.st.get("orders", q.s("id"), q.me(), "buyerId"));
        r.put("orders/cancel", q -> {
            Rec o = unpaid(q.st.get("orders", q.s("id"), q.me(), "buyerId"));
            for (Rec l : o.list("orderGoodsList")) {
                Rec p = product(goods(q.st, l.s("goodsId")), l.s("productId"));
                p.put("storeNum", p.i("storeNum") + l.i("goodsNums"));
            }
            o.put("orderStatus", "YGB");
            return new Rec().with("orderInfo", o.copy("id", "orderNo").with("status", "YGB"));
        });
        r.put("orders/remindShipping", q -> {
            Rec o = mallState(q.st.get("orders", q.s("id"), q.me(), "buyerId"), "DFH");
            if (System.currentTimeMillis() / 1000 - o.d("remindTime") < 86400) throw new Fail("已提醒商家发货，请耐心等待");
            o.put("remindTime", now());
            q.st.msg(o.s("sellerId"), "买家提醒发货", "订单 " + o.s("orderNo") + " 的买家提醒您尽快发货");
            return null;
        });
        r.put("orders/confireOrder", q -> {
            Rec me = q.me(), o = mallState(q.st.get("orders", q.s("id"), me, "buyerId"), "DSH");
            o.with("orderStatus", "DPJ", "acceptTime", now(), "completionTime", now());
            me.put("points", me.d("points") + o.d("getIntegral"));
            o.list("trace").add(new Rec().with("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "context", "已签收"));
            return null;
        });
        r.put("appraise/add", q -> {
            Rec o = mallState(q.st.get("orders", q.s("orderId"), q.me(), "buyerId"), "DPJ");
            if (q.b.i("goodsStarLevel") < 1 || q.b.i("goodsStarLevel") > 5) throw new Fail("请选择评分");
            q.st.add("appraisals", q.b.copy("orderId", "isAnonymous", "goodsStarLevel", "appraiseText", "imgArray")
                    .with("id", q.st.id(), "userId", q.me().s("userId"), "createTime", now()));
            o.with("orderStatus", "YWC", "discussStatus", "1");
            return null;
        });
        r.put("refundMent/applyRefund", q -> {
            Rec o = q.st.get("orders", q.s("orderId"), q.me(), "buyerId");
            if (!Arrays.asList("DFH", "DSH", "DPJ").contains(o.s("orderStatus"))) throw new Fail("该订单当前不能申请退款");
            refund(q, o, o.d("realAmount"), o.d("realFreight"), o.s("orderStatus"));
            o.put("orderStatus", "TKZ");
            for (Rec l : o.list("orderGoodsList")) l.put("refundStatus", "1");
            return null;
        });
        r.put("orders/checklogistics", q -> {
            Rec o = shipped(q, q.s("logisticsNo"));
            boolean mall = o.containsKey("orderGoodsList"); // activity and set-meal orders keep orderGoods (goodsNum, goodsImage)
            List<Rec> lines = o.list(mall ? "orderGoodsList" : "orderGoods");
            int n = 0;
            for (Rec l : lines) n += l.i(mall ? "goodsNums" : "goodsNum");
            return new Rec().with("goodsNum", n, "deliveryCompanyName", o.s("deliveryCompanyName"), "deliveryCode", o.s("deliveryCode"),
                    "goodsPhoto", lines.get(0).s(mall ? "goodsPhotos" : "goodsImage"), "logisticInfo", newestFirst(o.list("trace")));
        });
        r.put("orders/wimiorderDetail", q -> {
            Rec o = q.st.find("orders", "orderNo", q.s("id")); // the shop's order list passes the order number (orderNumb)
            if (o == null) o = q.st.get("orders", q.s("id"), null, null);
            if (!o.s("sellerId").equals(q.me().s("userId")) && !o.s("buyerId").equals(q.me().s("userId"))) throw new Fail("记录不存在");
            Rec v = new Rec();
            v.putAll(o);
            return v.with("createTime", String.valueOf((long) o.d("createTime") * 1000));
        });

        // activity (enrol) orders
        r.put("actPay/toBuy", q -> {
            Rec me = q.me(), post = Community.post(q.st, q.s("publishId"));
            List<Rec> goods = new ArrayList<>();
            for (Rec w : q.b.list("goodList")) goods.add(actLine(q.st, post, w.s("goodsId"), 1));
            double total = sum(goods);
            return new Rec().with("payPosition", "actEnroll", "isNeedAddress", post.s("needAddress").equals("1") ? "1" : "0",
                    "defaultAddress", Accounts.checkoutAddress(q.st, me), "goodList", goods, "orderInfo", new Rec().with("id", "", "orderNo", "",
                            "reciverName", q.s("reciverName").isEmpty() ? me.s("nickName") : q.s("reciverName"),
                            "reciverPhone", q.s("reciverPhone").isEmpty() ? me.s("phone") : q.s("reciverPhone"), "goodNums", String.valueOf(goods.size()),
                            "totalpay", money(total), "realpay", money(total), "status", "0", "createDate", now(), "updateDate", now()));
        });
        r.put("actPay/toSettlement", q -> {
            Rec o = actOrder(q, q.s("orderId"), false);
            return new Rec().with("payPosition", o.s("payPosition"), "isNeedAddress", o.s("reciverAddress").isEmpty() ? "0" : "1",
                    "defaultAddress", Accounts.checkoutAddress(q.st, q.me()), "orderInfo", o.copy(ACT_INFO), "goodList", o.list("orderGoods"));
        });
        r.put("actPay/actFree", q -> {
            Rec o = newActOrder(q, "0");
            if (o.d("realpay") > 0) {
                q.st.actOrders().remove(o);
                throw new Fail("该活动需付费报名");
            }
            actPaid(q.st, o, "0");
            return new Rec().with("orderResult", o.copy("id", "orderNo", "createDate", "payWay").with("result", "1"));
        });
        r.put("actPay/actAlipay", q -> actPay(q, 1));
        r.put("actPay/actWxpay", q -> actPay(q, 2));
        r.put("actPay/sureOrder", q -> {
            Rec o = actOrder(q, q.s("orderId"), false);
            if (!o.s("status").equals("2") && !o.s("status").equals("1")) throw new Fail("该订单当前不能确认");
            o.with("status", "3", "updateDate", now());
            return null;
        });
        r.put("order/myOrders", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec o : q.st.where("actOrders", "userId", q.me().s("userId")))
                if (!q.b.containsKey("status") || q.b.i("status") < 0 || o.s("status").equals(q.s("status"))) l.add(o);
            return q.page(newestFirst(l));
        });
        r.put("order/orderDetail", q -> actOrder(q, q.s("id"), true));
        r.put("order/cancelOrder", q -> {
            Rec o = actOrder(q, q.s("orderId"), true);
            if (!o.s("status").equals("0")) throw new Fail("只能取消待付款的订单");
            o.with("status", "4", "updateDate", now());
            return null;
        });
        r.put("order/sellerOrders", q -> {
            List<Rec> l = new ArrayList<>();
            String k = q.s("keyword").trim();
            for (Rec o : q.st.where("actOrders", "sellerId", q.me().s("userId")))
                if ((!q.b.containsKey("status") || q.b.i("status") < 0 || o.s("status").equals(q.s("status")))
                        && (k.isEmpty() || (o.s("orderNo") + o.s("reciverName") + o.s("reciverPhone") + o.list("orderGoods")).contains(k))) l.add(o);
            return q.page(newestFirst(l));
        });
        r.put("refund/applyRefund", q -> {
            Rec o = actOrder(q, q.s("orderId"), false);
            if (!o.s("status").equals("1") && !o.s("status").equals("2")) throw new Fail("该订单当前不能申请退款");
            refund(q, o, o.d("realpay"), 0, o.s("status"));
            return null;
        });
        r.put("refund/cancelRefund", q -> {
            Rec f = null;
            for (Rec x : q.st.where("refunds", "orderId", q.s("orderId"))) if (x.s("buyerId").equals(q.me().s("userId"))) f = x;
            if (f == null) throw new Fail("没有进行中的退款");
            q.st.t("refunds").remove(f);
            Rec o = q.st.find("orders", "id", f.s("orderId"));
            if (o != null && o.s("orderStatus").equals("TKZ")) {
                o.put("orderStatus", f.s("preStatus"));
                for (Rec l : o.list("orderGoodsList")) l.put("refundStatus", "0");
            }
            return null;
        });
        r.put("refund/sellerDetails", q -> {
            Rec f = q.st.find("refunds", "orderId", q.s("orderId"));
            if (f == null || !f.s("buyerId").equals(q.me().s("userId")) && !f.s("sellerId").equals(q.me().s("userId"))) throw new Fail("暂无退款信息");
            return f;
        });

        // set meals
        r.put("setmeal/list", q -> q.st.t("setMeals"));
        r.put("setmeal/detail", q -> meal(q.st, q.s("id")));
        r.put("setmeal/order/toSettlement", q -> {
            Rec me = q.me(), info;
            List<Rec> goods;
            if (!q.s("orderId").isEmpty()) {
                Rec o = q.st.get("mealOrders", q.s("orderId"), me, "userid");
                info = o.copy("orderNo", "totalpay", "id", "realpay", "userid", "payWay", "remark", "createDate");
                goods = o.list("orderGoods");
            } else {
                if (q.b.list("goodIds").isEmpty()) throw new Fail("请选择套餐");
                goods = List.of(mealLine(meal(q.st, q.b.list("goodIds").get(0).s("id")), 1));
                info = new Rec().with("orderNo", "", "id", "", "userid", me.s("userId"), "payWay", "", "remark", "", "createDate", now(),
                        "totalpay", goods.get(0).s("goodsPayPrice"), "realpay", goods.get(0).s("goodsPayPrice"));
            }
            return new Rec().with("defaultAddress", Accounts.checkoutAddress(q.st, me), "orderInfo", info, "goodList", goods, "accountInfo",
                    new Rec().with("balance", money(me.d("balance")), "nonConsumeBalance", money(me.d("redBalance")), "score", money(me.d("points")), "nonConsumePoStrings", "0"));
        });
        r.put("setmealpay/toPay", q -> {
            Rec me = q.me(), o;
            int payWay = q.b.i("payWay");
            if (!q.s("orderId").isEmpty()) {
                o = q.st.get("mealOrders", q.s("orderId"), me, "userid");
                if (!o.s("status").equals("0")) throw new Fail("订单状态已变更");
            } else if (!q.b.list("orderGoodList").isEmpty()) {
                Rec g = q.b.list("orderGoodList").get(0), a = q.st.find("addresses", "id", q.s("addressid"));
                if (a == null || !a.s("userid").equals(me.s("userId"))) throw new Fail("请选择收货地址");
                Rec line = mealLine(meal(q.st, g.s("goodsId").isEmpty() ? g.s("id") : g.s("goodsId")), Math.max(1, q.b.i("num")));
                o = q.st.add("mealOrders", new Rec().with("id", q.st.id(), "orderNo", q.st.orderNo(), "userid", me.s("userId"), "status", "0",
                        "num", line.s("goodsNum"), "totalpay", line.s("goodsPayPrice"), "realpay", line.s("goodsPayPrice"), "usebalance", "0.00",
                        "thirdpay", line.s("goodsPayPrice"), "payWay", String.valueOf(payWay), "payDate", "", "sendDate", "", "expressName", "", "expressCode", "",
                        "expressNo", "", "reciverName", a.s("name"), "reciverPhone", a.s("phone"), "reciverProvinceId", a.s("province"), "reciverCityId", a.s("city"),
                        "reciverAreaId", a.s("area"), "reciverAddress", a.s("address"), "remark", "", "createDate", now(), "orderGoods", List.of(line), "trace", new ArrayList<Rec>()));
            } else throw new Fail("缺少订单信息");
            double due = o.d("realpay"), red = q.s("isRedpacketPay").equals("1") ? Math.min(me.d("redBalance"), due) : 0;
            Rec result = o.copy("id", "orderNo", "createDate").with("payWay", payWay, "result", "0"), reply = new Rec().with("orderResult", result);
            if (red + (q.s("state").equals("1") ? me.d("balance") : 0) + 1e-9 >= due) {
                if (red > 0) q.st.debit(me, "redBalance", red, "套餐订单 " + o.s("orderNo"));
                if (due > red) q.st.debit(me, "balance", due - red, "套餐订单 " + o.s("orderNo"));
                o.with("status", "1", "payDate", now(), "usebalance", money(due - red), "thirdpay", "0.00", "payWay", "3");
                result.put("result", "1");
                q.st.msg(me.s("userId"), "支付成功", "套餐订单 " + o.s("orderNo") + " 已支付");
            } else if (payWay == 1) reply.put("orderstring", alipay(o.s("orderNo"), due, "套餐订单"));
            else reply.putAll(wx(o.s("orderNo")));
            return reply;
        });
        r.put("setmeal/order/myOrders", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec o : q.st.where("mealOrders", "userid", q.me().s("userId")))
                if (q.b.i("status") < 0 || o.s("status").equals(q.s("status"))) l.add(o);
            return q.page(newestFirst(l));
        });
        r.put("setmeal/order/myOrderDetail", q -> q.st.get("mealOrders", q.s("orderId"), q.me(), "userid"));
        r.put("setmeal/order/cancelOrder", q -> {
            Rec o = q.st.get("mealOrders", q.s("orderId"), q.me(), "userid");
            if (!o.s("status").equals("0")) throw new Fail("只能取消待付款的订单");
            o.put("status", "4");
            return null;
        });
        r.put("setmeal/order/sureOrder", q -> {
            Rec o = q.st.get("mealOrders", q.s("orderId"), q.me(), "userid");
            if (!o.s("status").equals("2")) throw new Fail("该订单当前不能确认收货");
            o.put("status", "3");
            return null;
        });
        r.put("setmeal/order/logisticsInfo", q -> {
            Rec o = shipped(q, q.s("expressNo"));
            List<Rec> l = new ArrayList<>();
            for (Rec t : newestFirst(o.list("trace"))) l.add(t.copy("time", "context").with("ftime", t.s("time")));
            return new Rec().with("nu", q.s("expressNo"), "com", o.s("expressCode"), "state", "3".equals(o.s("status")) || "DPJ".equals(o.s("orderStatus")) ? "3" : "0", "list", l);
        });
    }

    static Rec goods(Store st, String id) {
        Rec g = st.find("goods", "id", id);
        if (g == null) throw new Fail("商品不存在或已下架");
        return g;
    }

    static Rec product(Rec g, String id) {
        for (Rec p : g.list("products")) if (id.isEmpty() || p.s("id").equals(id)) return p;
        throw new Fail("商品规格不存在");
    }

    private static double price(Rec g) {
        double m = Double.MAX_VALUE;
        for (Rec p : g.list("products")) m = Math.min(m, p.d("price"));
        return m;
    }

    private static String specText(Rec p) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : p.rec("spec").entrySet()) b.append(b.length() > 0 ? " " : "").append(e.getKey()).append(':').append(e.getValue());
        return b.toString();
    }

    /** A goods list item (the fields every goods list model reads). */
    static Rec item(Rec g) {
        int stock = 0;
        for (Rec p : g.list("products")) stock += p.i("storeNum");
        Rec p = g.list("products").get(0);
        return g.copy("id", "goodsName", "goodsType", "showImg", "sellCount", "litterScore", "robStartTime", "robEndTime").with("price", money(price(g)),
                "sellPrice", money(price(g)), "marketPrice", money(g.d("marketPrice")), "storeNum", String.valueOf(stock), "isUp", "1", "goodsStatus", "1",
                "specArrays", "", "flashSaleDiscount", "", "editCount", 0, "orderGoodsList", new Rec().with("goodsId", g.s("id"), "goodsNums", "1",
                        "sellerGoodsId", g.s("id"), "productId", p.s("id"), "sellerProductId", p.s("id"), "shopId", g.s("shopId")));
    }

    private static List<Rec> items(List<Rec> goods) {
        List<Rec> l = new ArrayList<>();
        for (Rec g : goods) l.add(item(g));
        return l;
    }

    private static Rec detail(Rec g) {
        Map<String, Rec> specs = new java.util.LinkedHashMap<>();
        List<Rec> prods = new ArrayList<>(), sellers = new ArrayList<>();
        for (Rec p : g.list("products")) {
            List<Rec> sl = new ArrayList<>();
            for (Map.Entry<String, Object> e : p.rec("spec").entrySet()) {
                Rec s = new Rec().with("id", e.getKey() + ":" + e.getValue(), "specName", e.getKey(), "specType", "1", "specValue", String.valueOf(e.getValue()));
                specs.put(s.s("id"), s);
                sl.add(s.copy("id", "specName", "specType", "specValue").with("isEnabled", true));
            }
            prods.add(new Rec().with("id", p.s("id"), "sellPrice", money(p.d("price")), "marketPrice", money(g.d("marketPrice")), "specList", sl));
            sellers.add(new Rec().with("id", p.s("id"), "goodsId", g.s("id"), "productsId", p.s("id"), "sellerGoodsId", g.s("id"), "sellerId", g.s("shopId"),
                    "parentsSellerId", "0", "storeNum", p.s("storeNum"), "sellCount", p.s("sellCount")));
        }
        return new Rec().with("goods", g.copy("goodsName", "id", "showImg").with("price", money(price(g)), "sellerId", g.s("shopId"),
                "specList", new ArrayList<>(specs.values()), "productsList", prods), "sellerProducts", sellers);
    }

    /** Order lines priced from the catalogue for [{goodsId, productId|sellerProductId, goodsNums}]. */
    private static List<Rec> lines(Req q, List<Rec> wanted) {
        List<Rec> out = new ArrayList<>();
        for (Rec w : wanted) {
            Rec g = goods(q.st, w.s("goodsId")), p = product(g, w.s("productId").isEmpty() ? w.s("sellerProductId") : w.s("productId"));
            int n = w.i("goodsNums");
            if (n < 1) throw new Fail("购买数量有误");
            if (n > p.i("storeNum")) throw new Fail(g.s("goodsName") + " 库存不足");
            out.add(new Rec().with("id", q.st.id(), "goodsId", g.s("id"), "productId", p.s("id"), "sellerGoodsId", g.s("id"), "sellerProductId", p.s("id"),
                    "shopId", g.s("shopId"), "goodsName", g.s("goodsName"), "goodsPhotos", g.s("showImg"), "goodsPrice", money(p.d("price")),
                    "marketPrice", money(g.d("marketPrice")), "realPrice", money(p.d("price")), "goodsNums", String.valueOf(n),
                    "litterScore", String.valueOf(g.i("litterScore") * n), "refundStatus", "0", "payableFreight", money(g.d("freight")),
                    "realFreight", money(g.d("freight")), "createTime", now()));
        }
        if (out.isEmpty()) throw new Fail("请选择商品");
        return out;
    }

    private static double sum(List<Rec> lines) {
        double s = 0;
        for (Rec l : lines) s += l.containsKey("goodsNums") ? l.d("goodsPrice") * l.d("goodsNums") : l.d("goodsPayPrice");
        return s;
    }

    /** Freight: each goods' own freight, once per goods in the order. */
    private static double freight(Store st, List<Rec> lines) {
        Set<String> seen = new HashSet<>();
        double f = 0;
        for (Rec l : lines) if (seen.add(l.s("goodsId"))) f += goods(st, l.s("goodsId")).d("freight");
        return f;
    }

    private static Rec verify(Req q, List<Rec> lines, double freight, Rec address, List<Rec> orders) {
        Rec me = q.me(), shop = q.st.find("shops", "id", lines.get(0).s("shopId"));
        double total = sum(lines);
        return new Rec().with("points", money(me.d("points")), "pointScale", q.st.settings.s("pointScale"), "memberName", me.s("nickName"),
                "isCanWxPay", true, "isCanAliPay", true, "HasPayCode", !me.s("cashPwd").isEmpty(), "defaultAddress", address,
                "amount", money(total + freight), "totalAmount", money(total), "totalRealFreight", money(freight), "balance", money(me.d("balance")),
                "dalmeliaBalance", money(me.d("points")), "serverNum", shop == null ? "" : shop.s("serverNum"), "shopId", lines.get(0).s("shopId"),
                "hasinvoiceType", "1", "orderGoodsList", lines, "orderList", orders);
    }

    private static Rec unpaid(Rec o) {
        return mallState(o, "DFK");
    }

    private static Rec mallState(Rec o, String status) {
        if (!o.s("orderStatus").equals(status)) throw new Fail("订单状态已变更，请刷新后重试");
        return o;
    }

    /** The unpaid orders of a pay session (dealNumber), or the one order whose number is wapOrderId. */
    private static List<Rec> dealOrders(Req q) {
        Rec d = q.st.find("deals", "dealNumber", q.s("dealNumber")), me = q.me();
        List<Rec> os = new ArrayList<>();
        if (d != null && d.s("userId").equals(me.s("userId"))) for (Object id : (List<?>) d.get("orderIds")) os.add(q.st.get("orders", id.toString(), me, "buyerId"));
        else {
            Rec o = q.st.find("orders", "orderNo", q.s("wapOrderId"));
            if (o != null && o.s("buyerId").equals(me.s("userId"))) os.add(o);
        }
        if (os.isEmpty()) throw new Fail("订单不存在");
        for (Rec o : os) unpaid(o);
        return os;
    }

    /** The unpaid orders of the pay session pay/orderPay opened last, when submitOrder asks for just their goods; else none. */
    private static List<Rec> openDeal(Req q, Rec me) {
        Rec d = q.st.find("deals", "dealNumber", String.valueOf(me.remove("openDeal")));
        List<Rec> os = new ArrayList<>();
        StringBuilder had = new StringBuilder(), asked = new StringBuilder();
        if (d != null) for (Object id : (List<?>) d.get("orderIds")) os.add(q.st.get("orders", id.toString(), me, "buyerId"));
        for (Rec o : os) for (Rec l : o.list("orderGoodsList")) had.append(l.s("productId")).append('x').append(l.s("goodsNums")).append(',');
        for (Rec l : q.b.list("orderGoodsList")) asked.append(l.s("productId")).append('x').append(l.s("goodsNums")).append(',');
        if (!had.toString().equals(asked.toString())) os.clear();
        for (Rec o : os) unpaid(o);
        return os;
    }

    private static double total(List<Rec> orders) {
        double t = 0;
        for (Rec o : orders) t += o.d("realAmount");
        return t;
    }

    /** Settles mall orders from the balance (balance_pay) or points (wimibi_pay), with the points each order uses. */
    static void paid(Store st, Rec me, List<Rec> orders, String payType) {
        String field = payType.equals("wimibi_pay") ? "points" : "balance";
        double total = total(orders), use = 0;
        for (Rec o : orders) use += o.d("useIntegral");
        if (me.d("points") + 1e-9 < use + (field.equals("points") ? total : 0)) throw new Fail("积分不足");
        if (me.d("balance") + 1e-9 < (field.equals("balance") ? total : 0)) throw new Fail("余额不足");
        if (use > 0) st.debit(me, "points", use, "订单积分抵扣");
        if (total > 0) st.debit(me, field, total, "商城订单支付");
        for (Rec o : orders) {
            o.with("orderStatus", "DFH", "payStatus", "1", "payType", payType, "payTime", now());
            for (Rec l : o.list("orderGoodsList")) {
                Rec g = goods(st, l.s("goodsId")), p = product(g, l.s("productId"));
                g.put("sellCount", g.i("sellCount") + l.i("goodsNums"));
                p.put("sellCount", p.i("sellCount") + l.i("goodsNums"));
            }
            st.msg(me.s("userId"), "支付成功", "订单 " + o.s("orderNo") + " 已支付 " + o.s("realAmount") + " 元，等待商家发货");
            st.msg(o.s("sellerId"), "新订单待发货", "订单 " + o.s("orderNo") + " 已付款，请尽快发货");
        }
    }

    private static Rec shipped(Req q, String no) {
        for (String t : new String[]{"orders", "actOrders", "mealOrders"})
            for (Rec o : q.st.t(t))
                if (!no.isEmpty() && (no.equals(o.s("deliveryCode")) || no.equals(o.s("expressNo")))) return o;
        throw new Fail("暂无物流信息");
    }

    private static void refund(Req q, Rec o, double amount, double freight, String preStatus) {
        if (q.s("refundReason").trim().isEmpty()) throw new Fail("请填写退款原因");
        if (q.st.find("refunds", "orderId", o.s("id")) != null) throw new Fail("该订单已在退款中");
        String id = q.st.id();
        List<Rec> goods = new ArrayList<>();
        for (Rec l : o.containsKey("orderGoods") ? o.list("orderGoods") : o.list("orderGoodsList"))
            goods.add(new Rec().with("goodsName", l.s("goodsName"), "goodsImage", l.containsKey("goodsImage") ? l.s("goodsImage") : l.s("goodsPhotos"),
                    "goodsPrice", Math.round(l.d("goodsPrice")), "buyNum", l.containsKey("goodsNum") ? l.i("goodsNum") : l.i("goodsNums")));
        q.st.add("refunds", new Rec().with("id", id, "refundNo", "R" + q.st.orderNo(), "orderId", o.s("id"), "orderNo", o.s("orderNo"),
                "buyerId", q.me().s("userId"), "sellerId", o.s("sellerId"), "acceptName", o.containsKey("acceptName") ? o.s("acceptName") : o.s("reciverName"),
                "mobile", o.containsKey("mobile") ? o.s("mobile") : o.s("reciverPhone"), "address", o.containsKey("receivingAddress") ? o.s("receivingAddress") : o.s("reciverAddress"),
                "refundType", q.s("refundType"), "refundReason", q.s("refundReason"), "voucherImg", q.s("voucherImg"), "amount", Math.round(amount),
                "freight", money(freight), "preStatus", preStatus, "goodsInfo", goods, "refundMessage", new ArrayList<>(List.of(new Rec().with("refundId", id,
                        "content", q.s("refundReason"), "voucherImg", q.s("voucherImg"), "createTime", now(), "user", q.me().s("nickName"), "userType", "buyer")))));
        q.st.msg(o.s("sellerId"), "退款申请", "订单 " + o.s("orderNo") + " 的买家申请退款：" + q.s("refundReason"));
    }

    private static Rec actOrder(Req q, String id, boolean sellerToo) {
        for (Rec o : q.st.actOrders())
            if ((o.s("id").equals(id) || o.s("orderNo").equals(id)) && (o.s("userId").equals(q.me().s("userId")) || sellerToo && o.s("sellerId").equals(q.me().s("userId"))))
                return o;
        throw new Fail("订单不存在");
    }

    private static Rec actLine(Store st, Rec post, String goodsId, int n) {
        for (Rec g : post.list("goods"))
            if (g.s("goodsId").equals(goodsId))
                return g.copy("goodsId", "goodsName", "goodsImage").with("id", st.id(), "publishId", post.s("id"), "goodsPrice", money(g.d("goodsPrice")),
                        "goodsPayPrice", money(g.d("goodsPrice") * n), "goodsNum", String.valueOf(n));
        throw new Fail("报名项目不存在");
    }

    /** An activity order from the request: the unpaid order orderId, or a new one for publishId and goodList. */
    private static Rec newActOrder(Req q, String payWay) {
        Rec me = q.me();
        if (!q.s("orderId").isEmpty()) {
            Rec o = actOrder(q, q.s("orderId"), false);
            if (!o.s("status").equals("0")) throw new Fail("订单状态已变更");
            return o;
        }
        Rec post = Community.post(q.st, q.s("publishId")), a = q.st.find("addresses", "id", q.s("addressid"));
        if (a != null && !a.s("userid").equals(me.s("userId"))) a = null;
        if (a == null && post.s("needAddress").equals("1")) throw new Fail("请选择收货地址");
        if (q.s("reciverName").trim().isEmpty() || q.s("reciverPhone").trim().isEmpty()) throw new Fail("请填写报名人姓名和电话");
        List<Rec> goods = new ArrayList<>();
        int n = 0, taken = 0;
        for (Rec w : q.b.list("goodList")) {
            int k = Math.max(1, w.i("goodsNum"));
            goods.add(actLine(q.st, post, w.s("goodsId"), k));
            n += k;
        }
        if (goods.isEmpty()) throw new Fail("请选择报名项目");
        for (Rec o : q.st.where("actOrders", "publishId", post.s("id"))) if (Arrays.asList("1", "2", "3").contains(o.s("status"))) taken += o.i("goodNums");
        if (post.i("limitPersons") > 0 && taken + n > post.i("limitPersons")) throw new Fail("报名人数已满");
        return q.st.add("actOrders", new Rec().with("id", q.st.id(), "orderNo", q.st.orderNo(), "userId", me.s("userId"), "createByUserID", me.s("userId"),
                "sellerId", post.s("createByUserID"), "publishId", post.s("id"), "payPosition", "actEnroll", "status", "0", "reciverName", q.s("reciverName").trim(),
                "reciverPhone", q.s("reciverPhone").trim(), "reciverProvinceId", a == null ? "" : a.s("province"), "reciverCityId", a == null ? "" : a.s("city"),
                "reciverAreaId", a == null ? "" : a.s("area"), "reciverAddress", a == null ? "" : a.s("address"), "totalpay", money(sum(goods)),
                "realpay", money(sum(goods)), "payWay", payWay, "goodNums", String.valueOf(n), "orderGoods", goods, "createDate", now(), "updateDate", now(),
                "expressName", "", "expressCode", "", "expressNo", "", "remark", "", "trace", new ArrayList<Rec>()));
    }

    private static void actPaid(Store st, Rec o, String payWay) {
        o.with("status", "1", "payWay", payWay, "updateDate", now());
        st.msg(o.s("userId"), "报名成功", "订单 " + o.s("orderNo") + " 报名成功");
        st.msg(o.s("sellerId"), "新的报名", o.s("reciverName") + " 报名了您的活动，订单 " + o.s("orderNo"));
    }

    /** actAlipay / actWxpay: pays from the balance when state is 1, else returns the SDK's sign data and leaves the order unpaid. */
    private static Rec actPay(Req q, int payWay) {
        Rec o = newActOrder(q, String.valueOf(payWay)), result = o.copy("id", "orderNo", "createDate").with("payWay", payWay, "result", "0");
        Rec reply = new Rec().with("orderResult", result);
        if (q.b.i("state") == 1) {
            if (!q.st.debit(q.me(), "balance", o.d("realpay"), "活动报名 " + o.s("orderNo"))) throw new Fail("余额不足");
            actPaid(q.st, o, "3");
            result.put("result", "1");
        } else if (payWay == 1) reply.put("orderstring", alipay(o.s("orderNo"), o.d("realpay"), "活动报名"));
        else reply.putAll(wx(o.s("orderNo")));
        return reply;
    }

    private static Rec meal(Store st, String id) {
        Rec m = st.find("setMeals", "id", id);
        if (m == null) throw new Fail("套餐不存在");
        return m;
    }

    private static Rec mealLine(Rec m, int n) {
        return new Rec().with("goodsId", m.s("id"), "goodsName", m.s("name"), "goodsImage", m.s("titleImgs").split(",")[0], "goodsPrice", money(m.d("price")),
                "goodsNum", String.valueOf(n), "goodsPayPrice", money(m.d("price") * n), "sellerId", m.s("sellerId"));
    }

    /** The Alipay order string the SDK is handed (signed with this stand-in's own digest; no Alipay account behind it). */
    static String alipay(String no, double amount, String subject) {
        String biz = Json.write(new Rec().with("out_trade_no", no, "total_amount", money(amount), "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        String s = "app_id=standin&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + now() + "&version=1.0";
        return s + "&sign=" + sign(s);
    }

    /** The WeChat Pay request fields (package under every name the models use). */
    static Rec wx(String no) {
        // The prepayid is built locally from the order number and appid and partnerid are fixed
        // values, whereas WeChat Pay issues a prepay id through its own order call; the SDK is
        // handed fields that no WeChat merchant stands behind.
        Rec r = new Rec().with("appid", "standin", "partnerid", "standin", "prepayid", "wx" + no, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", now(), "package", "Sign=WXPay");
        // The sign is an unkeyed SHA-256 of these fields written as JSON, not the merchant-key
        // signature WeChat Pay checks.
        return r.with("packageX", "Sign=WXPay", "packages", "Sign=WXPay", "sign", sign(Json.write(r)));
    }

    private static String sign(String s) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
