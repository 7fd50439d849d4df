// Stand-in for the app's backend, which can't be had: categories, posts/activities/videos, search and tags, home
// modules, favourites, browse history, follows of users and categories, goods collections, live recordings.
package standin.server;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.H;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Accounts.newestFirst;
import static standin.server.Store.now;

final class Community {
    static void routes(Map<String, H> r) {
        r.put("activity/type/list", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec t : q.st.t("types"))
                if (q.b.containsKey("type") ? t.s("type").equals(q.s("type")) : t.s("publishType").equals(q.s("publishType"))) l.add(typeView(q, t));
            return l;
        });
        r.put("activity/typeDetail", q -> {
            Rec t = type(q.st, q.s("publishTypeId"));
            List<Rec> topics = new ArrayList<>();
            for (Rec p : posts(q, "", t.s("id"), "", ""))
                if (p.s("isRecommend").equals("1")) topics.add(p.copy("id", "title"));
            Rec v = typeView(q, t);
            return new Rec().with("typeDetail", new Rec().with("isFocus", v.get("isLike"), "typeInfo", v), "topicList", new Rec().with("list", topics));
        });
        r.put("activity/type/focus", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : q.st.where("typeFocus", "userId", q.me().s("userId"))) l.add(typeView(q, type(q.st, f.s("typeId"))));
            return l;
        });
        r.put("activity/type/setFocus", q -> {
            toggle(q, "typeFocus", "typeId", type(q.st, q.s("id")).s("id"));
            return null;
        });
        r.put("activity/type/getAuthTypes", q -> {
            int real = q.me().s("isRealName").equals("1") ? 1 : 0;
            return new Rec().with("authActivity", real, "authEnroll", real, "authLiveAnchor", q.me().s("isliveAnchor").equals("1") ? 1 : 0);
        });
        r.put("activity/list", q -> q.page(views(q, posts(q, q.s("publishType"), q.s("publishTypeId"), q.s("createByUserID"), ""))));
        r.put("activity/search", q -> q.page(views(q, posts(q, q.s("publishType"), q.s("publishTypeId"), "", q.s("tagName").trim()))));
        r.put("activity/myList", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec p : q.st.where("posts", "createByUserID", q.me().s("userId")))
                if (q.s("publishType").isEmpty() || p.s("publishType").equals(q.s("publishType"))) l.add(view(q, p));
            return q.page(newestFirst(l));
        });
        r.put("activity/delete", q -> {
            Rec p = q.st.get("posts", q.s("id"), q.me(), "createByUserID");
            q.st.t("posts").remove(p);
            q.st.t("favourites").removeIf(f -> f.s("publishId").equals(p.s("id")));
            return null;
        });
        r.put("tag/list", q -> {
            Map<String, Integer> n = new LinkedHashMap<>();
            for (Rec p : q.st.t("posts")) for (Object t : (List<?>) p.getOrDefault("tags", List.of())) n.merge(t.toString(), 1, Integer::sum);
            List<Rec> l = new ArrayList<>();
            n.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).forEach(e -> l.add(new Rec().with("tagName", e.getKey())));
            return l;
        });
        r.put("model/modelData", q -> {
            switch (q.s("modelCode")) {
                case "app_home": {
                    List<Rec> notices = new ArrayList<>(), lives = new ArrayList<>();
                    for (Rec b : banners(q, "notice"))
                        notices.add(b.with("msgId", b.s("id"), "subTitle", b.s("content"), "url", b.s("linkUrl"), "sendTime", b.s("createDate"), "isread", "0",
                                "msgType", "notice", "mark", "", "titleImg", b.s("imgUrl")));
                    for (Rec l : q.st.t("lives")) lives.add(live(q.st, l));
                    return new Rec().with("scrollbanners", banners(q, "app_home"), "funModelList", banners(q, "fun"), "themeList", banners(q, "home_theme"),
                            "noticeList", q.page(notices), "liveList", q.page(lives));
                }
                case "point_home": {
                    List<Rec> goods = new ArrayList<>();
                    for (Rec g : q.st.t("goods")) if (g.d("litterScore") > 0) goods.add(Mall.item(g));
                    return new Rec().with("scrollbanners", banners(q, "point_home"), "goodList", new Rec().with("list", goods));
                }
                case "activity_home": {
                    List<Rec> focus = new ArrayList<>(), recommended = new ArrayList<>();
                    if (q.optMe() != null)
                        for (Rec f : q.st.where("typeFocus", "userId", q.optMe().s("userId"))) focus.add(type(q.st, f.s("typeId")).copy("id", "img", "name"));
                    // a visitor, or a user who follows none, is shown the channels (unfollowed), to open one and follow it
                    if (focus.isEmpty()) for (Rec t : q.st.where("types", "type", "1")) focus.add(t.copy("id", "img", "name"));
                    for (Rec p : posts(q, "", "", "", "")) if (p.s("isRecommend").equals("1")) recommended.add(view(q, p));
                    return new Rec().with("scrollbanners", banners(q, "activity_home"), "focusList", focus, "todayRecomments", new Rec().with("list", recommended));
                }
                default:
                    throw new Fail("未知模块 " + q.s("modelCode"));
            }
        });

        // favourites, history, follows, goods collections
        r.put("activity/favorite/add", q -> {
            toggle(q, "favourites", "publishId", post(q.st, q.s("publishId")).s("id"));
            return new Rec().with("publishId", q.s("publishId"));
        });
        r.put("activity/favorite/list", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec f : newestFirst(q.st.where("favourites", "userId", q.me().s("userId")))) {
                Rec p = q.st.find("posts", "id", f.s("publishId"));
                if (p != null && (q.s("publishType").isEmpty() || p.s("publishType").equals(q.s("publishType"))))
                    l.add(p.copy("title", "titleImg", "publishType", "summary", "comments", "reads", "likes", "createDate", "startTime", "endTime")
                            .with("id", f.s("id"), "publishId", p.s("id")));
            }
            return q.page(l);
        });
        r.put("activity/history/add", q -> {
            Rec p = post(q.st, q.s("publishId")), h = null;
            for (Rec x : q.st.where("history", "userId", q.me().s("userId"))) if (x.s("publishId").equals(p.s("id"))) h = x;
            if (h == null) h = q.st.add("history", p.copy("titleImg", "title", "publishType").with("id", q.st.id(), "userId", q.me().s("userId"), "publishId", p.s("id")));
            h.with("updateDate", now(), "browseCount", String.valueOf(h.i("browseCount") + 1));
            return new Rec().with("publishId", p.s("id"));
        });
        r.put("activity/history/list", q -> q.page(newestFirst(q.st.where("history", "userId", q.me().s("userId")))));
        r.put("activity/history/clean", q -> {
            q.st.t("history").removeIf(h -> h.s("userId").equals(q.me().s("userId")) && (q.s("goodsId").isEmpty() || h.s("id").equals(q.s("goodsId"))));
            return new Rec();
        });
        r.put("activity/fans/add", q -> {
            if (q.st.userById(q.s("focusUserid")) == null) throw new Fail("用户不存在");
            if (q.s("focusUserid").equals(q.me().s("userId"))) throw new Fail("不能关注自己");
            toggle(q, "fans", "focusUserid", q.s("focusUserid"));
            return new Rec().with("id", q.s("focusUserid"));
        });
        r.put("activity/fans/exists", q -> {
            for (Rec f : q.st.where("fans", "userId", q.me().s("userId"))) if (f.s("focusUserid").equals(q.s("focusUserid"))) return 1;
            return 0;
        });
        r.put("collection/add", q -> {
            for (String id : q.s("businessId").split(","))
                if (!id.isEmpty() && !collected(q, id)) q.st.add("collections", new Rec().with("id", q.st.id(), "userId", q.me().s("userId"),
                        "goodsId", Mall.goods(q.st, id).s("id"), "createDate", now()));
            return null;
        });
        r.put("collection/del", q -> {
            List<String> ids = Arrays.asList(q.s("businessId").split(","));
            q.st.t("collections").removeIf(c -> c.s("userId").equals(q.me().s("userId")) && ids.contains(c.s("goodsId")));
            return null;
        });

        // live recordings
        r.put("activity/recordVideos", q -> {
            List<Rec> l = new ArrayList<>();
            for (Rec v : q.st.t("lives"))
                if (q.s("publishTypeId").isEmpty() || v.s("publishTypeId").equals(q.s("publishTypeId"))) l.add(live(q.st, v));
            return q.page(newestFirst(l));
        });
        r.put("activity/live/video/get", q -> {
            Rec v = q.st.find("lives", "id", q.s("publishId"));
            if (v == null) v = q.st.find("lives", "vid", q.s("vid"));
            if (v == null) throw new Fail("视频不存在");
            v.put("reads", v.i("reads") + 1);
            Rec t = q.st.find("types", "id", v.s("publishTypeId"));
            return v.copy("videoName", "origUrl", "description").with("vid", v.i("vid"), "sdMp4Url", v.s("origUrl"), "hdMp4Url", v.s("origUrl"),
                    "snapshotUrl", v.s("titleImg"), "duration", v.i("duration"), "durationMsec", v.i("duration") * 1000, "status", 2, "typeId", t == null ? 0 : t.i("id"),
                    "typeName", t == null ? "" : t.s("name"), "createTime", (long) v.d("createDate") * 1000, "updateTime", (long) v.d("createDate") * 1000);
        });
        r.put("activity/delRecordVideo", q -> {
            Rec v = q.st.get("lives", q.s("publishId"), q.me(), "createByUserID");
            q.st.t("lives").remove(v);
            List<Rec> l = new ArrayList<>();
            for (Rec x : q.st.where("lives", "createByUserID", q.me().s("userId"))) l.add(live(q.st, x));
            return q.page(l);
        });
    }

    static Rec post(Store st, String id) {
        Rec p = st.find("posts", "id", id);
        if (p == null) throw new Fail("内容不存在或已删除");
        return p;
    }

    private static Rec type(Store st, String id) {
        Rec t = st.find("types", "id", id);
        if (t == null) throw new Fail("分类不存在");
        return t;
    }

    /** Published posts, newest first, filtered by the non-empty arguments (tag: in the title or the tags). */
    private static List<Rec> posts(Req q, String publishType, String typeId, String userId, String tag) {
        List<Rec> l = new ArrayList<>();
        for (Rec p : q.st.t("posts"))
            if (p.s("status").equals("1") && (publishType.isEmpty() || p.s("publishType").equals(publishType)) && (typeId.isEmpty() || p.s("publishTypeId").equals(typeId))
                    && (userId.isEmpty() || p.s("createByUserID").equals(userId))
                    && (tag.isEmpty() || p.s("title").contains(tag) || ((List<?>) p.getOrDefault("tags", List.of())).contains(tag))) l.add(p);
        l.sort((a, b) -> Double.compare(b.d("createDate"), a.d("createDate")));
        return l;
    }

    /** The common post list item, with the author and whether the caller has it among the favourites. */
    private static Rec view(Req q, Rec p) {
        Rec u = q.st.userById(p.s("createByUserID"));
        boolean fav = false;
        if (q.optMe() != null) for (Rec f : q.st.where("favourites", "userId", q.optMe().s("userId"))) fav |= f.s("publishId").equals(p.s("id"));
        return p.copy("id", "title", "titleImg", "summary", "createByUserID", "createDate", "reads", "likes", "comments", "publishType", "publishTypeId",
                "status", "contentUrl", "startTime", "endTime", "address", "limitPersons", "tel", "isRecommend", "mark", "auditReason", "lng", "lat", "location")
                .with("createByName", u == null ? "" : u.s("nickName"), "createrImg", u == null ? "" : u.s("headImg"), "isFavorite", fav ? 1 : 0);
    }

    private static List<Rec> views(Req q, List<Rec> posts) {
        List<Rec> l = new ArrayList<>();
        for (Rec p : posts) l.add(view(q, p));
        return l;
    }

    private static Rec typeView(Req q, Rec t) {
        int total = 0, today = 0;
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (Rec p : q.st.where("posts", "publishTypeId", t.s("id"))) {
            total++;
            if (p.d("createDate") >= dayStart) today++;
        }
        boolean like = false;
        if (q.optMe() != null) for (Rec f : q.st.where("typeFocus", "userId", q.optMe().s("userId"))) like |= f.s("typeId").equals(t.s("id"));
        return t.copy("id", "name", "img", "type", "description", "allowOperate", "allowPublishActivity", "allowPublishEnroll").with("totalNum", String.valueOf(total),
                "todayNum", String.valueOf(today), "focusNum", String.valueOf(q.st.where("typeFocus", "typeId", t.s("id")).size()), "isLike", like,
                "ismanager", q.optMe() != null && t.s("managerId").equals(q.optMe().s("userId")) ? "1" : "0");
    }

    private static List<Rec> banners(Req q, String position) {
        List<Rec> l = new ArrayList<>();
        for (Rec b : q.st.where("banners", "position", position)) l.add(b.copy("id", "title", "imgUrl", "linkType", "linkUrl", "content", "createDate"));
        return l;
    }

    private static Rec live(Store st, Rec v) {
        Rec u = st.userById(v.s("createByUserID"));
        // the recording date as the other lists send date-times; the goods recommended are those attached to the live
        return v.copy("id", "vid", "title", "titleImg", "videoName", "createByUserID", "reads", "channelStatus", "roomId", "hlsPullUrl",
                "httpPullUrl", "rtmpPullUrl", "pushUrl", "uid", "orig_video_key").with("video_name", v.s("videoName"), "createByName", u == null ? "" : u.s("nickName"),
                "createrImg", u == null ? "" : u.s("headImg"), "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) v.d("createDate") * 1000)),
                "buyCount", String.valueOf(st.where("relGoods", "publishId", v.s("id")).size()));
    }

    /** Adds the caller's row (userId, key=value) to the table, or removes it when it is there. */
    private static void toggle(Req q, String table, String key, String value) {
        for (Rec f : q.st.where(table, "userId", q.me().s("userId")))
            if (f.s(key).equals(value)) {
                q.st.t(table).remove(f);
                return;
            }
        q.st.add(table, new Rec().with("id", q.st.id(), "userId", q.me().s("userId"), key, value, "createDate", now()));
    }

    private static boolean collected(Req q, String goodsId) {
        for (Rec c : q.st.where("collections", "userId", q.me().s("userId"))) if (c.s("goodsId").equals(goodsId)) return true;
        return false;
    }
}
