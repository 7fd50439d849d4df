// Stand-in for the app's backend, which can't be had: the state it keeps (users, tokens, SMS codes, catalogue, carts,
// orders, wallet, posts, follows, messages, merchant data ...), seeded from standin/seed.json on the class path.
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Store {
    /** A record: a JSON object with readers that turn any stored value into the wanted type. */
    public static final class Rec extends LinkedHashMap<String, Object> {
        public String s(String k) {
            Object v = get(k);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v == null ? "" : v.toString();
        }

        public double d(String k) {
            try {
                return s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int i(String k) {
            return (int) d(k);
        }

        @SuppressWarnings("unchecked")
        public List<Rec> list(String k) {
            Object v = get(k);
            return v instanceof List ? (List<Rec>) v : new ArrayList<>();
        }

        public Rec rec(String k) {
            Object v = get(k);
            return v instanceof Rec ? (Rec) v : new Rec();
        }

        public Rec with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        public Rec copy(String... keys) {
            Rec r = new Rec();
            for (String k : keys) r.put(k, s(k));
            return r;
        }
    }

    /**
     * The tables, by name: users, shops, types, goods, posts, lives, setMeals, banners, banks, regions, joinInfo (seeded);
     * addresses, cart, orders (mall), actOrders (activity/enrol), mealOrders (set-meal), deals (pay sessions),
     * refunds, appraisals, cards, withdrawals, bills, redPackets, recharges, messages, favourites, collections,
     * fans, typeFocus, history, relGoods, clerks, leads, applications, receipts, feedback.
     */
    public final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    /** token → userId. */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone + "|" + tempCode → the last code sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** The object store's part (OssUpload): "bucket/key" → the bytes put there. */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** App version, withdrawal and recharge rules, sign-in scores, point scale. */
    public final Rec settings;
    final String base;
    private long seq = 10000;

    @SuppressWarnings("unchecked")
    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/standin/seed.json")) {
            Rec seed = (Rec) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base));
            settings = seed.rec("settings");
            for (Map.Entry<String, Object> e : seed.entrySet())
                if (e.getValue() instanceof List) t(e.getKey()).addAll((List<Rec>) e.getValue());
        }
    }

    public List<Rec> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public List<Rec> users() {
        return t("users");
    }

    public List<Rec> cart() {
        return t("cart");
    }

    public List<Rec> orders() {
        return t("orders");
    }

    public List<Rec> actOrders() {
        return t("actOrders");
    }

    public List<Rec> mealOrders() {
        return t("mealOrders");
    }

    public List<Rec> bills() {
        return t("bills");
    }

    public List<Rec> messages() {
        return t("messages");
    }

    public Rec user(String phone) {
        return find("users", "phone", phone);
    }

    public Rec find(String table, String key, String val) {
        for (Rec r : t(table)) if (r.s(key).equals(val)) return r;
        return null;
    }

    public List<Rec> where(String table, String key, String val) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : t(table)) if (r.s(key).equals(val)) l.add(r);
        return l;
    }

    /** The record of that id, or a refusal when there is none (or, with owner, when it is not the user's). */
    Rec get(String table, String id, Rec owner, String ownerKey) {
        Rec r = find(table, "id", id);
        if (r == null || owner != null && !r.s(ownerKey).equals(owner.s("userId"))) throw new StandInServer.Fail("记录不存在");
        return r;
    }

    Rec userById(String id) {
        return find("users", "userId", id);
    }

    Rec byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    Rec add(String table, Rec r) {
        t(table).add(r);
        return r;
    }

    String id() {
        return String.valueOf(++seq);
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Writes a ledger line; btype 1 income, 0 expense; billType 1 money (元), 2 points (分). */
    void bill(Rec u, boolean income, boolean points, double amount, String name, String desc) {
        Date d = new Date();
        add("bills", new Rec().with("id", id(), "userId", u.s("userId"), "accountBillTypeId", income ? "1" : "2", "billType", points ? "2" : "1",
                "billTypeName", name, "billTypeImg", base + "img/bill.png", "amount", money(amount), "btype", income ? "1" : "0",
                "billDesc", desc, "week", new SimpleDateFormat("EEEE", Locale.CHINA).format(d),
                "fdate", new SimpleDateFormat("MM-dd HH:mm").format(d), "createDate", now()));
    }

    /** Takes money (balance) or points from the user and writes the bill; false when there is not enough. */
    boolean debit(Rec u, String field, double amount, String desc) {
        if (u.d(field) + 1e-9 < amount) return false;
        u.put(field, u.d(field) - amount);
        bill(u, false, field.equals("points"), amount, field.equals("points") ? "积分支付" : field.equals("redBalance") ? "红包抵扣" : "余额支付", desc);
        return true;
    }

    void msg(String userId, String title, String content) {
        // a plain text message: no picture, no link (the client shows a picture in place of the text)
        add("messages", new Rec().with("id", id(), "userId", userId, "msgType", "sys", "title", title, "titleImg", "",
                "content", content, "linkType", "", "url", "", "sendTime", now(), "isread", "0"));
    }

    /**
     * The back office's part: ships a paid order (a mall order in DFH, or a paid activity/set-meal order), giving it
     * a carrier, a waybill number and the first logistics trace line.
     */
    public void ship(Rec order) {
        boolean mall = order.containsKey("orderStatus");
        if (mall ? !order.s("orderStatus").equals("DFH") : !order.s("status").equals("1"))
            throw new IllegalStateException("order is not waiting for shipment");
        String no = "SF" + id() + order.s("id");
        order.with("deliveryCompanyName", "顺丰速运", "deliveryCode", no, "expressName", "顺丰速运", "expressCode", "shunfeng", "expressNo", no,
                "sendTime", now(), "sendDate", now());
        order.put(mall ? "orderStatus" : "status", mall ? "DSH" : "2");
        order.list("trace").add(new Rec().with("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "context", "商家已发货，顺丰速运 运单号 " + no));
        msg(order.s(mall ? "buyerId" : order.containsKey("userid") ? "userid" : "userId"), "订单已发货", "您的订单 " + order.s("orderNo") + " 已发货，运单号 " + no);
    }
}
