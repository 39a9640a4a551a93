// Stand-in for the Baidu map SDK, written for this app; only the members the app calls.
// It keeps the map status and the overlays and has its MapView show them as text.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status;
    private boolean trafficEnabled;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        view.showState(describe());
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.showState(describe());
    }

    public OverlayOptions addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.showState(describe());
        return options;
    }

    private String describe() {
        StringBuilder text = new StringBuilder("地图");
        if (status != null) {
            text.append(" 中心 ").append(status.target).append(" 缩放 ").append(status.zoom);
        }
        if (trafficEnabled) {
            text.append(" 路况");
        }
        for (OverlayOptions overlay : overlays) {
            text.append('\n').append(overlay);
        }
        return text.toString();
    }
}
