/*
 * Wraps an expandable list adapter and appends one footer group whose child view shows the current
 * LoadState: a spinner, a tap-to-load row, a failure row, an empty-list row or a no-more row.
 * Footer views are inflated on first use and kept for the adapter's life. The auto-load path and
 * the footer click listeners call the shared AdapterSelectCallback under lock and move to LOADING.
 * Nothing here leaves LOADING; the next state must arrive through setState or setHasMore.
 */
package com.altenor.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.R;
import com.altenor.driver.callback.AdapterSelectCallback;
import com.altenor.driver.util.ScreenUtils;
import com.altenor.driver.view.LoadState;

public class LoadMoreAdapter extends ExpandableAdapterWrapper {
    protected Context context;
    protected int failedLayout = -1;
    protected View failedView = null;
    private boolean loadEnabled = true;
    protected View loadingView = null;
    protected int loadingLayout = -1;
    protected AdapterSelectCallback onLoadMoreListener;
    /**
     * Every call into onLoadMoreListener from this adapter and its footer listeners holds this
     * lock, so those calls never overlap.
     */
    protected final Object lock = new Object();
    protected View clickView = null;
    protected int clickLayout = -1;
    protected View noneView = null;
    protected int noneLayout = -1;
    protected volatile boolean autoLoad = false;
    protected LoadState state = LoadState.NONE;
    protected View noMoreView = null;
    protected int noMoreLayout = -1;

    public LoadMoreAdapter(Context context, BaseExpandableAdapter baseExpandableAdapter) {
        super(baseExpandableAdapter);
        this.context = context;
        this.loadingLayout = R.layout.item_loading;
        this.clickLayout = R.layout.item_click_load;
        this.failedLayout = R.layout.item_failed;
        this.noneLayout = R.layout.item_none;
    }

    /**
     * Each footer getter inflates its layout into the parent without attaching it, and the list
     * attaches the returned view. With a null context it throws, so a subclass without a context
     * must override it.
     */
    protected View getClickView(ViewGroup viewGroup) {
        if (this.context != null) {
            return ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.clickLayout, viewGroup, false);
        }
        throw new RuntimeException("You must either override getClickView() or supply a click View resource via the constructor");
    }

    protected View getLoadingView(ViewGroup viewGroup) {
        if (this.context != null) {
            return ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.loadingLayout, viewGroup, false);
        }
        throw new RuntimeException("You must either override getPendingView() or supply a pending View resource via the constructor");
    }

    protected View getFailedView(ViewGroup viewGroup) {
        if (this.context != null) {
            return ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.failedLayout, viewGroup, false);
        }
        throw new RuntimeException("You must either override getFailedView() or supply a pending View resource via the constructor");
    }

    protected View getNoneView(ViewGroup viewGroup) {
        if (this.context != null) {
            return ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.noneLayout, viewGroup, false);
        }
        throw new RuntimeException("You must either override getNoneView() or supply a click View resource via the constructor");
    }

    /**
     * noMoreLayout stays -1 until setNoMoreLayout is called. setHasMore only picks NO_MORE once a
     * layout has been set.
     */
    protected View getNoMoreView(ViewGroup viewGroup) {
        if (this.context != null) {
            return ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.noMoreLayout, viewGroup, false);
        }
        throw new RuntimeException("You must either override getNomoreView() or supply a click View resource via the constructor");
    }

    @Override
    public int getChildTypeCount() {
        // Reserves one extra child type for the footer views.
        return super.getChildTypeCount() + 1;
    }

    @Override
    public int getGroupCount() {
        // The footer group is counted as follows. NONE, DONE, LOADING and FAILED always add one,
        // so an empty list of 0 groups still shows 1. NO_MORE and DISABLE add it only when there
        // is data: 5 groups give 6, and 0 give 0. Any other state adds no footer.
        int count = super.getGroupCount();
        switch (this.state) {
            case NONE:
            case DONE:
            case LOADING:
            case FAILED:
                return count + 1;
            case NO_MORE:
            case DISABLE:
                return super.getGroupCount() != 0 ? super.getGroupCount() + 1 : 0;
            default:
                return count;
        }
    }

    private boolean getLoadEnabled() {
        return this.loadEnabled;
    }

    @Override
    public View getChildView(int i, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // The extra last group holds the footer for the current load state
        if (i == super.getGroupCount()) {
            switch (this.state) {
                case DONE:
                    // The state is set to LOADING before the callback runs, so
                    // notifyDataSetChanged redraws the footer as a spinner and a rebind cannot
                    // start a second load. Without a callback the spinner shows, but the state
                    // stays DONE.
                    if (this.autoLoad) {
                        if (this.loadingView == null) {
                            this.loadingView = getLoadingView(viewGroup);
                        }
                        if (this.onLoadMoreListener != null) {
                            synchronized (this.lock) {
                                setState(LoadState.LOADING);
                                this.onLoadMoreListener.onAdapterSelected((AdapterView) viewGroup);
                            }
                        }
                        return this.loadingView;
                    }
                    // The tap-to-load view and its listener are created once. The listener keeps
                    // the viewGroup from this first bind.
                    if (this.clickView == null) {
                        this.clickView = getClickView(viewGroup);
                        this.clickView.setOnClickListener(new LoadMoreRetryListener(this, viewGroup));
                    }
                    return this.clickView;
                case NONE:
                    if (this.noneView == null) {
                        this.noneView = getNoneView(viewGroup);
                        // The minimum height comes from ScreenUtils.getContentHeight(), so the
                        // empty-list row takes that space even when there is no data.
                        this.noneView.setMinimumHeight(ScreenUtils.getContentHeight());
                    }
                    // In NONE the callback fires on every bind of this footer, but only after
                    // setLoadEnabled(false), and the state is left unchanged.
                    if (!getLoadEnabled() && this.onLoadMoreListener != null) {
                        synchronized (this.lock) {
                            this.onLoadMoreListener.onAdapterSelected((AdapterView) viewGroup);
                        }
                    }
                    return this.noneView;
                case NO_MORE:
                    if (this.noMoreView == null) {
                        this.noMoreView = getNoMoreView(viewGroup);
                        this.noMoreView.setOnClickListener(new NoMoreClickListener(this));
                    }
                    return this.noMoreView;
                case FAILED:
                    if (this.failedView == null) {
                        this.failedView = getFailedView(viewGroup);
                        this.failedView.setOnClickListener(new FailedRetryListener(this, viewGroup));
                    }
                    return this.failedView;
                case LOADING:
                    if (this.loadingView == null) {
                        this.loadingView = getLoadingView(viewGroup);
                        // Made clickable so the spinner row itself takes any tap on it.
                        this.loadingView.setClickable(true);
                    }
                    return this.loadingView;
            }
        }
        return super.getChildView(i, childPosition, isLastChild, view, viewGroup);
    }

    @Override
    public int getGroupTypeCount() {
        // Reserves one extra group type for the footer group.
        return super.getGroupTypeCount() + 1;
    }

    public void setLoadEnabled(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
    }

    /**
     * This is the only state setter that refreshes the list. A null state is rejected before
     * anything changes.
     */
    public void setState(LoadState loadState) {
        if (loadState == null) {
            throw new NullPointerException("load state must not be null");
        }
        this.state = loadState;
        notifyDataSetChanged();
    }

    /**
     * Changes the state without notifyDataSetChanged, so the footer updates on the next refresh.
     * When hasMore is false it picks NO_MORE only if a no-more layout was set, and DISABLE
     * otherwise.
     */
    public void setHasMore(boolean hasMore) {
        if (hasMore) {
            this.state = LoadState.DONE;
        } else if (this.noMoreLayout != -1) {
            this.state = LoadState.NO_MORE;
        } else {
            this.state = LoadState.DISABLE;
        }
    }

    public void setOnLoadMoreListener(AdapterSelectCallback adapterSelectCallback) {
        this.onLoadMoreListener = adapterSelectCallback;
    }

    public void setNoMoreLayout(int i) {
        this.noMoreLayout = i;
    }

    /**
     * Takes effect the next time the DONE footer is bound.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }
}
