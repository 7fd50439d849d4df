/*
 * Holds the full shop list and a filtered copy that the ListView reads. show attaches the adapter,
 * listens to the search box and requests the shops. The reply goes to setShops, and each edit goes
 * to setKeyword, which rebuilds shown from shops and redraws the list.
 */
package com.dalmelia.user.home.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmelia.user.base.BaseActivity;
import com.dalmelia.user.http.DalmeLiaAPI;
import com.dalmelia.user.mine.account.modes.nearShopModel;
import com.dalmelia.user.utils.HttpErrorToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby shops (name over address) for the ListViews of MapActivity and SearchShopActivity; a
 * keyword keeps the shops whose name or address holds it.
 */
public class NearShopAdapter extends BaseAdapter {
    /**
     * Every shop of the last reply; shown is rebuilt from it on each change.
     */
    private final List<nearShopModel.DataBean> shops = new ArrayList<>();
    private final List<nearShopModel.DataBean> shown = new ArrayList<>();
    /**
     * The last keyword, trimmed. It is kept so that a reply arriving after typing is filtered by
     * it.
     */
    private String keyword = "";

    /** Shows the nearby shops (weimishop/nearbyshop) in the list, narrowed by what is typed in keyword. */
    public void show(BaseActivity screen, ListView list, EditText keyword) {
        list.setAdapter(this);
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setKeyword(s.toString());
            }
        });
        screen.rxDestroy(DalmeLiaAPI.nearbyshop())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        setShops(model.data);
                    } else {
                        screen.toast(model.getMessage());
                    }
                }, throwable -> screen.toast(HttpErrorToast.unifiedError(throwable, screen).getMessage()));
    }

    public void setShops(List<nearShopModel.DataBean> list) {
        shops.clear();
        // A null list leaves the adapter empty rather than failing.
        if (list != null) {
            shops.addAll(list);
        }
        setKeyword(keyword);
    }

    public void setKeyword(String keyword) {
        // Example: " 路 " is trimmed to "路". An empty keyword matches every shop, since
        // contains("") is always true.
        this.keyword = keyword.trim();
        shown.clear();
        for (nearShopModel.DataBean shop : shops) {
            if (String.valueOf(shop.name).contains(this.keyword) || String.valueOf(shop.address).contains(this.keyword)) {
                shown.add(shop);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public nearShopModel.DataBean getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id does not follow its shop when filtering changes the
        // rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is reused when the list passes one back; text1 gets the name and text2 the
        // address.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(getItem(position).address);
        return convertView;
    }
}
