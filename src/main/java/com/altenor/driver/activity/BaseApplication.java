/*
 * Keeps the running application in a static field, which serves as a global context and holds a
 * LocationHelper built on first use. The static picker lists are only aliases: initCityData points
 * them at this instance's final lists, so any change to those lists shows through them. The
 * instance must be stored before initCityData runs.
 */
package com.altenor.driver.activity;

import android.app.Application;
import android.content.Context;

import com.altenor.driver.response.AllCitysResponse;
import com.altenor.driver.response.RegionInfo;
import com.altenor.driver.service.LocationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: a global context, the region lists for the city pickers and the location helper.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static WeakReference<Context> contextRef;
    /** The pickers' aliases of parentRegions, childRegionLists and childCityBeans (see initCityData). */
    public static ArrayList<RegionInfo> provinces;
    public static ArrayList<RegionInfo> provinceItems;
    public static ArrayList<ArrayList<RegionInfo>> cities;
    public static ArrayList<ArrayList<RegionInfo>> cityItems;
    public static List<AllCitysResponse.ValueBean> allCitys;

    public String ext;
    public final ArrayList<RegionInfo> parentRegions = new ArrayList<>();
    public final ArrayList<ArrayList<RegionInfo>> childRegionLists = new ArrayList<>();
    public final List<AllCitysResponse.ValueBean> childCityBeans = new ArrayList<>();
    private LocationHelper locationHelper;

    @Override
    public void onCreate() {
        // Must be set before initCityData below, which reads instance.
        instance = this;
        // A weak reference to the same object that instance holds.
        contextRef = new WeakReference<Context>(this);
        super.onCreate();
        initCityData();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Both getters return the same object as getInstance, and null before onCreate.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static void initCityData() {
        // Assigns references, not copies: provinces, provinceItems and parentRegions are one list.
        provinces = provinceItems = instance.parentRegions;
        cities = cityItems = instance.childRegionLists;
        allCitys = instance.childCityBeans;
    }

    public LocationHelper getLocationHelper() {
        // Built on the first call and reused after that.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getApplicationContext());
        }
        return locationHelper;
    }

    /** Seconds between two location uploads; 0 means the default of 60. */
    public int getUploadInterval() {
        return 0;
    }
}
