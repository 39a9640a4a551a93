package com.altenor.driver.view;

/**
 * 滑动时的回调
 */
public abstract class ScrollCallback {

    /**
     * 滚动回调
     */
    public void onPageScrolled(int fromId, int toId) { };

    /**
     * 滚动开始回调
     */
    public void onScrollStarted(int id, int index, int fromIndex, int toIndex) { };

    /**
     * 滚动结束回调
     */
    public void onScrollFinished(int id, int index, int fromIndex, int toIndex){ };

}
