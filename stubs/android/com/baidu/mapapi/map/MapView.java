// Stand-in for the Baidu map SDK, written for this app; only the members the app calls.
// Children: 0 the map state as text, 1 the zoom control, 2 the scale.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final TextView stateView;
    private final TextView scaleView;
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setText("地图");
        addView(stateView);
        ImageView zoomView = new ImageView(context);
        zoomView.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(zoomView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));
        scaleView = new TextView(context);
        scaleView.setText("比例尺");
        addView(scaleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike the Baidu SDK, whose MapView pauses,
     * resumes and releases its map rendering here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void showState(String text) {
        stateView.setText(text);
    }
}
