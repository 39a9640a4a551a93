package com.altenor.driver.view;

/**
 * Callbacks for a tab strip, fired when a tab switch starts and ends.
 */
public interface IndicateTabListener {
    void onTabSelect(String tabItem, int tabIndex);
    void onTabSelected(String tabItem, int index);
}
