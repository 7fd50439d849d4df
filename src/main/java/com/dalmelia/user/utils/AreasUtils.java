/*
 * Builds three-level region pickers that all read one static region list. The first picker starts
 * the load, pickers created while it runs queue their fill, and each queued picker is filled once
 * the list arrives. fill turns the flat list into roots and children by pid. It builds name lists
 * for the wheels and matching bean lists that the selection callback uses to turn the three chosen
 * indexes back into names and ids.
 */
package com.dalmelia.user.utils;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.modes.QueryregionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Province / city / district picker. The regions come from the server (systeminfo/queryregion)
 * as one flat list linked by pid; they are loaded once and kept until release().
 */
public class AreasUtils {

    public interface OnOptionsSelectListener {
        /** Names of the three levels, then their ids; "" where a level is missing. */
        void OnOptionsSelectListener(String options1, String options2, String options3, String id1, String id2, String id3);
    }

    /**
     * Null until a successful reply stores it; cleared again only by release().
     */
    private static List<QueryregionModel.DataBean> regions;
    /**
     * The last load started; while it is still subscribed, new pickers queue instead of sending
     * another request.
     */
    private static Subscription loading;
    /** Pickers created while the regions are still loading; filled when the load ends. */
    private static final List<Action0> waiting = new ArrayList<>();

    public static OptionsPickerView getPickerView(Context context, final OnOptionsSelectListener listener) {
        final List<QueryregionModel.DataBean> provinces = new ArrayList<>();
        final List<List<QueryregionModel.DataBean>> cities = new ArrayList<>();
        final List<List<List<QueryregionModel.DataBean>>> districts = new ArrayList<>();
        final OptionsPickerView<String> picker = new OptionsPickerView.Builder(context, (o1, o2, o3, v) -> {
            QueryregionModel.DataBean p = get(provinces, o1);
            // The index guards turn a pick on a short level into "" instead of an exception, e.g.
            // a province with no cities gives o2 = 0 against an empty list, so c is null.
            QueryregionModel.DataBean c = o1 < cities.size() ? get(cities.get(o1), o2) : null;
            QueryregionModel.DataBean d = o1 < districts.size() && o2 < districts.get(o1).size()
                    ? get(districts.get(o1).get(o2), o3) : null;
            listener.OnOptionsSelectListener(name(p), name(c), name(d), id(p), id(c), id(d));
        }).build();
        // Already loaded: the picker is filled at once, before it is returned.
        if (regions != null) {
            fill(picker, provinces, cities, districts);
        } else {
            waiting.add(() -> fill(picker, provinces, cities, districts));
            // A load is still running and will call this picker's queued fill, so only the first
            // queued picker subscribes.
            if (loading != null && !loading.isUnsubscribed()) {
                return picker;
            }
            loading = DalmeLiaAPI.queryregion().subscribe(model -> {
                // Copied and cleared before any fill runs, so the queue is empty after either
                // outcome.
                List<Action0> ready = new ArrayList<>(waiting);
                waiting.clear();
                // On a failed reply, regions stay null and the queued pickers stay empty. The
                // finished subscription then reads as unsubscribed, so the next call starts a new
                // load.
                if (model.isSuccess() && model.data != null) {
                    regions = model.data;
                    for (Action0 a : ready) {
                        a.call();
                    }
                } else {
                    L.d("queryregion: " + model.getMessage());
                }
            }, e -> {
                waiting.clear();
                L.d("queryregion: " + e);
            });
        }
        return picker;
    }

    /** Drops the loaded regions and stops a load still running. */
    public static void release() {
        // Unsubscribing drops a pending result, so pickers still queued are never filled.
        if (loading != null) {
            loading.unsubscribe();
            loading = null;
        }
        waiting.clear();
        regions = null;
    }

    /**
     * Rebuilds the tree from regions on every call, so each picker gets its own lists.
     */
    private static void fill(OptionsPickerView<String> picker, List<QueryregionModel.DataBean> provinces,
                             List<List<QueryregionModel.DataBean>> cities,
                             List<List<List<QueryregionModel.DataBean>>> districts) {
        Map<String, List<QueryregionModel.DataBean>> children = new HashMap<>();
        Set<String> ids = new HashSet<>();
        for (QueryregionModel.DataBean r : regions) {
            ids.add(r.id);
        }
        for (QueryregionModel.DataBean r : regions) {
            // A root is an entry with no pid, or with a pid that matches no id in the list; e.g.
            // pid "0" when no region has id "0".
            if (r.pid == null || !ids.contains(r.pid)) {
                provinces.add(r);
            } else {
                List<QueryregionModel.DataBean> list = children.get(r.pid);
                if (list == null) {
                    children.put(r.pid, list = new ArrayList<>());
                }
                list.add(r);
            }
        }
        List<String> names1 = new ArrayList<>();
        List<List<String>> names2 = new ArrayList<>();
        List<List<List<String>>> names3 = new ArrayList<>();
        for (QueryregionModel.DataBean p : provinces) {
            names1.add(p.name);
            // A province with no children still gets an empty city list. This keeps cities
            // index-aligned with provinces, so o1 picks the same entry in both.
            List<QueryregionModel.DataBean> cs = orEmpty(children.get(p.id));
            cities.add(cs);
            List<String> cityNames = new ArrayList<>();
            List<List<QueryregionModel.DataBean>> ds = new ArrayList<>();
            List<List<String>> districtNames = new ArrayList<>();
            for (QueryregionModel.DataBean c : cs) {
                cityNames.add(c.name);
                // Only three levels are read: children of a district are grouped in children but
                // never reach the picker.
                List<QueryregionModel.DataBean> d = orEmpty(children.get(c.id));
                ds.add(d);
                List<String> dn = new ArrayList<>();
                for (QueryregionModel.DataBean x : d) {
                    dn.add(x.name);
                }
                districtNames.add(dn);
            }
            districts.add(ds);
            names2.add(cityNames);
            names3.add(districtNames);
        }
        // names2 and names3 share indexes with cities and districts, which the selection callback
        // depends on.
        picker.setPicker(names1, names2, names3);
    }

    private static List<QueryregionModel.DataBean> orEmpty(List<QueryregionModel.DataBean> list) {
        return list == null ? new ArrayList<QueryregionModel.DataBean>() : list;
    }

    /**
     * A negative or too-large index gives null, which name() and id() turn into "".
     */
    private static QueryregionModel.DataBean get(List<QueryregionModel.DataBean> list, int i) {
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private static String name(QueryregionModel.DataBean r) {
        return r == null || r.name == null ? "" : r.name;
    }

    private static String id(QueryregionModel.DataBean r) {
        return r == null || r.id == null ? "" : r.id;
    }
}
