/*
 * Row holder that caches findViewById results per view id in a SparseArray, so rebinding a
 * recycled row searches its views once per id. The setters fetch through getView and return this,
 * so calls can be chained.
 */
package com.dalmelia.user.views.recycleview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of WNAdapter and WNTypeAdapter rows; looked-up views are cached by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // On a miss the id is searched in the row and the result stored; a stored null reads back
        // as null, so that id is searched again next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if the caller's type does not match the view's class, a
        // ClassCastException surfaces where the caller uses the result.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setResImage(int viewId, int drawableRes) {
        ImageView iv = getView(viewId);
        iv.setImageResource(drawableRes);
        return this;
    }
}
