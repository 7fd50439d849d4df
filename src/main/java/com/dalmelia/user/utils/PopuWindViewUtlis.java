/*
 * Shows small anchored dropdown popups (a list of strings and several fixed option menus) and
 * reports the user's choice to a caller-supplied Handler as an empty message whose what value
 * identifies the option. Every show method reuses the one PopupWindow created in the constructor:
 * each call inflates a fresh layout, replaces the content view, resets size and flags, and shows
 * it below the anchor view passed at construction. Each click handler sends its message first and
 * then dismisses that shared popup, so the Handler receives the choice before the window closes.
 */
package com.dalmelia.user.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltaro.android.R;

import java.util.List;

public class PopuWindViewUtlis {

    /**
     * Context used to inflate every popup layout; showList takes a separate context only for its
     * adapter.
     */
    private Context mContext;
    private View fathreView;
    /**
     * Single window shared by all show methods; each call overwrites its content view and size, so
     * showing one menu while another is open replaces it.
     */
    private PopupWindow popupWindow;

    public PopuWindViewUtlis(View fathreView, Context mContext) {
        this.fathreView = fathreView;
        this.mContext = mContext;
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
        }
    }

    /**
     * Fills the list layout with topCars, one row per string, and reports a tapped row through
     * mHandler.
     */
    public void showList(Context context, final Handler mHandler, List<String> topCars) {
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_month, null, false);
        popupWindow.setContentView(conentView);
        // Sizes are in pixels, not density-independent units, so the popup's visual size varies
        // with screen density.
        popupWindow.setWidth(300);
        popupWindow.setHeight(350);
        // Focusable plus outside-touchable lets a tap outside the window or the back key close it
        // without any message being sent.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable keeps the layout's own look, and having some
        // background set is what lets outside touches dismiss the window on older platform
        // versions.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // Drops down from the anchor, shifted 80 pixels to the right.
        popupWindow.showAsDropDown(fathreView, 80, 0);
        ListView myList = conentView.findViewById(R.id.myList);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.popup_item, topCars);
        myList.setAdapter(arrayAdapter);

        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // ArrayAdapter returns an item's position as its id, so the message what equals
                // the row index: tapping the third string sends 2.
                mHandler.sendEmptyMessage((int) l);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Two-option menu: record_Del sends 1 and record_Back sends 2, shown directly under the anchor
     * with no offset.
     */
    public void showPopuWindRecordDel(final Handler mHandler) {
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_record, null, false);
        TextView del = conentView.findViewById(R.id.record_Del);
        TextView back = conentView.findViewById(R.id.record_Back);
        popupWindow.setContentView(conentView);
        popupWindow.setWidth(400);
        popupWindow.setHeight(400);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(fathreView, 0, 0);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(1);
                popupWindow.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(2);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Same two-message pattern as the record menu: tv_newsPps sends 1 and tv_newsAddhy sends 2,
     * with a larger 480-pixel square and an 80-pixel right offset.
     */
    public void showPopuWindNewsAdd(final Handler mHandler) {
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_news_add, null, false);
        TextView del = conentView.findViewById(R.id.tv_newsPps);
        TextView back = conentView.findViewById(R.id.tv_newsAddhy);
        popupWindow.setContentView(conentView);
        popupWindow.setWidth(480);
        popupWindow.setHeight(480);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(fathreView, 80, 0);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(1);
                popupWindow.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(2);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * p selects the variant: 1 shows two actions, any other value shows four time ranges.
     */
    public void showPopuWindNewshd(final Handler mHandler, int p) {
        View conentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_news_hd, null, false);
        TextView del = conentView.findViewById(R.id.tv_news_hdqx);
        TextView back = conentView.findViewById(R.id.tv_news_hdyd);
        TextView popthree = conentView.findViewById(R.id.tv_pup_three);
        TextView popfour = conentView.findViewById(R.id.tv_pup_four);

        // With p == 1 only the first two views are visible, so only messages 1 and 2 can arrive;
        // otherwise the four views send 1 to 4 in order for 近一天, 近三天, 近一周 and 近一个月.
        if (p == 1) {
            del.setText("全选");
            back.setText("一键已读");
            popthree.setVisibility(View.GONE);
            popfour.setVisibility(View.GONE);
        } else {
            del.setText("近一天");
            back.setText("近三天");
            popthree.setText("近一周");
            popfour.setText("近一个月");
            popthree.setVisibility(View.VISIBLE);
            popfour.setVisibility(View.VISIBLE);
        }

        popupWindow.setContentView(conentView);
        popupWindow.setWidth(300);
        // Height follows the number of visible rows: 300 pixels for two, 500 for four.
        if (p == 1) {
            popupWindow.setHeight(300);
        } else {
            popupWindow.setHeight(500);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(fathreView, 0, 0);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(1);
                popupWindow.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(2);
                popupWindow.dismiss();
            }
        });

        // Listeners are attached even when these views are hidden; GONE views take no taps, so
        // messages 3 and 4 arrive only in the four-option variant.
        popthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(3);
                popupWindow.dismiss();
            }
        });
        popfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(4);
                popupWindow.dismiss();
            }
        });
    }


}
