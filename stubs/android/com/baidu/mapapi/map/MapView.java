// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView), which no registry serves. The map
// service can't be had here, so the view shows nothing of its own.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
