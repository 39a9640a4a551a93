package com.altenor.driver.view;

/**
 * Deferred call that, when run, moves the tab strip to the stored index with the second argument
 * set to true.
 */
class TabIndexRunnable implements Runnable {

    final int tabIndex;
    final IndicateTab indicateTab;

    TabIndexRunnable(IndicateTab indicateTab,int tabIndex) {
        this.indicateTab=indicateTab;
        this.tabIndex=tabIndex;
    }

    @Override
    public void run() {
        indicateTab.setTabIndex(tabIndex,true);
    }
}
