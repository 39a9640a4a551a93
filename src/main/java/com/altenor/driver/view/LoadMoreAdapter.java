/*
 * Wraps a list adapter and adds one footer row after the wrapped items, whose view depends on
 * loadState. NONE shows a full-height empty view, DONE shows a tap-to-load row or starts loading
 * at once, LOADING shows progress, FAILED shows a retry row, and NO_MORE shows an end row. DISABLE
 * shows no footer. Footer views are inflated once, on first need, and reused after that. Loading
 * is started by calling loadMoreListener with the list, under lock. The caller then reports the
 * outcome through setLoadState or setHasMore.
 */
package com.altenor.driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.altenor.driver.R;
import com.altenor.driver.callback.AdapterSelectCallback;
import com.altenor.driver.util.ScreenUtils;

/**
 * ListView的上拉加载数据Adapter，内部扩展ListAdapterWrapper，可以为ListView添加Footer
 * 除了使用默认的LoadView，可以自定义继承该类
 * 默认LoadView：点击加载:DONE -》加载中:LOADING -》加载失败:FAILED -》没有更多数据:NO_MORE
 */
public class LoadMoreAdapter extends ListAdapterWrapper {

    /**
     * 点击加载item
     */
    protected View clickView = null;
    /**
     * 加载中item
     */
    protected View loadingView = null;
    /**
     * 加载失败item
     */
    protected View failedView = null;
    /**
     * 没有数据Item
     */
    protected View noneView = null;
    /**
     * 点击加载item资源id
     */
    protected int clickLayoutId = -1;
    /**
     * 加载中item资源id
     */
    protected int loadingLayoutId = -1;
    /**
     * 加载失败item资源id
     */
    protected int failedLayoutId = -1;
    /**
     * Layout for the empty-list footer, inflated by createNoneView.
     */
    protected int noneLayoutId = -1;
    /**
     * 是否自动加载
     */
    private boolean autoLoad = true;
    /**
     * 为true时，显示到[点击加载]位置会直接切换为加载中并触发onAdapterSelected()
     */
    protected volatile boolean loading = false;
    /**
     * Starts as NONE, so a freshly built adapter shows one footer row: the empty view.
     */
    protected LoadState loadState = LoadState.NONE;
    /**
     * Lock held around every call to loadMoreListener, from getView and from both footer click
     * listeners.
     */
    protected final Object lock = new Object();
    protected AdapterSelectCallback loadMoreListener;
    protected Context context;

    protected View noMoreView = null; //没有更多数据item

    /**
     * Stays -1 unless set; in that case setHasMore(false) chooses DISABLE instead of NO_MORE.
     */
    protected int noMoreLayoutId = -1;

    public LoadMoreAdapter(Context context, ListAdapter adapter) {
        super(adapter);
        this.context = context;

        this.loadingLayoutId = R.layout.item_loading;//加载中默认item资源id
        this.clickLayoutId = R.layout.item_click_load;//点击加载默认item资源id
        this.failedLayoutId = R.layout.item_failed;
        this.noneLayoutId = R.layout.item_none;
    }

    private boolean isAutoLoad() {
        return autoLoad;
    }

    /**
     * 创建[没有更多]item
     *
     * @param viewParent
     * @return
     */
    protected View createNoMoreView(ViewGroup viewParent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getNomoreView() or supply a click View "
                            + "resource via the constructor");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        // attachToRoot is false, so the parent's layout parameters apply but the list itself adds
        // the view.
        view = inflater.inflate(noMoreLayoutId, viewParent, false);
        return view;
    }

    public void setNoMoreLayoutId(int noMoreLayoutId) {
        this.noMoreLayoutId = noMoreLayoutId;
    }


    /**
     * 设置加载更多的回调
     *
     * @param loadMoreListener
     */
    public void setOnLoadMoreListener(AdapterSelectCallback loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 设置加载状态并刷新列表
     *
     * @param loadState
     */
    public void setLoadState(LoadState loadState) {
        // A null state would make the switch in getCount and getView throw, so it is rejected
        // here.
        if (loadState == null) {
            throw new NullPointerException("load state must not be null");
        }
        this.loadState = loadState;
        // The refresh makes the list call getCount and getView again, so the new footer appears at
        // once.
        notifyDataSetChanged();
    }

    /**
     * 设置显示到[点击加载]位置时是否直接开始加载
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    /**
     * 创建[加载失败]item
     *
     * @param viewParent
     * @return
     */
    protected View createFailedView(ViewGroup viewParent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getFailedView() or supply a pending "
                            + "View resource via the constructor");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(failedLayoutId, viewParent, false);
        return view;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * 创建[加载中]item
     *
     * @param viewParent
     * @return
     */
    protected View createLoadingView(ViewGroup viewParent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getPendingView() or supply a pending "
                            + "View resource via the constructor");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(loadingLayoutId, viewParent, false);
        return view;
    }

    /**
     * 是否还有下一页，若false且设置了[没有更多]布局，会加载[没有更多]，否则不显示Footer
     *
     * @param hasMore
     */
    public void setHasMore(boolean hasMore) {
        // Only the field is set here, without a refresh; the footer changes when the list next
        // redraws.
        if (hasMore) {
            loadState = LoadState.DONE;
        } else {
            if (noMoreLayoutId != -1) {
                loadState = LoadState.NO_MORE;
            } else {
                loadState = LoadState.DISABLE;
            }
        }
    }

    /**
     * 创建[点击加载]item
     *
     * @param viewParent
     * @return
     */
    protected View createClickView(ViewGroup viewParent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getClickView() or supply a click View "
                            + "resource via the constructor");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        view = inflater.inflate(clickLayoutId, viewParent, false);
        return view;
    }

    /**
     * 创建[没有数据]item
     *
     * @param viewParent
     * @return
     */
    protected View createNoneView(ViewGroup viewParent) {
        if (context == null) {
            throw new RuntimeException(
                    "You must either override getNoneView() or supply a click View "
                            + "resource via the constructor");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        view = inflater.inflate(noneLayoutId, viewParent, false);
        return view;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Adds the footer row to the wrapped count; for example, 10 items in DONE give 11 rows
        // with the footer at position 10.
        switch (loadState) {

            case NO_MORE:
                // With no wrapped items the end row is also hidden, so an empty list in NO_MORE
                // shows 0 rows.
                count = (super.getCount() == 0) ? 0 : super.getCount() + 1;
                break;
            case DONE:
            case LOADING:
            case FAILED:
            case NONE:
                count = super.getCount() + 1;
                break;
            default:
                // DISABLE falls through to here, so no footer row is added.
                count = super.getCount();
                break;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no data item, so it returns null.
        return position < super.getCount() ? super.getItem(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is marked as a type the list must not recycle, since it is one cached view
        // per state.
        return (position == getAdapter().getCount()) ? IGNORE_ITEM_VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the position just past the wrapped items is the footer; in DISABLE the switch
        // breaks and that position goes to the wrapped adapter.
        if (position == super.getCount()) {
            switch (loadState) {

                case NONE:

                    if (noneView == null) {
                        noneView = createNoneView(parent);
                        // Sets the minimum height to the screen's content height, so the empty
                        // view fills the visible list area.
                        noneView.setMinimumHeight(ScreenUtils.getContentHeight());
                    }
                    // With autoLoad off, every redraw of this footer calls the listener again;
                    // parent must be an AdapterView or the cast throws.
                    if (!isAutoLoad() && loadMoreListener != null) {
                        synchronized (lock) {
                            loadMoreListener.onAdapterSelected((AdapterView<?>) parent);
                        }
                    }
                    return noneView;
                case DONE:
                    // The loading flag turns reaching the tap-to-load row into an immediate load,
                    // with no tap needed.
                    if (loading) {
                        if (loadingView == null) {
                            loadingView = createLoadingView(parent);
                            loadingView.setClickable(true);
                        }
                        if (loadMoreListener != null) {
                            synchronized (lock) {
                                // LOADING is set before the callback, and the refresh it triggers
                                // redraws this footer in LOADING, which returns the loading view
                                // without calling the listener again.
                                setLoadState(LoadState.LOADING);
                                loadMoreListener.onAdapterSelected((AdapterView<?>) parent);
                            }
                        }
                        return loadingView;
                    } else {
                        if (clickView == null) {
                            clickView = createClickView(parent);
                            // The click listener keeps the parent from the first inflation, and
                            // that parent is used for every later load.
                            clickView.setOnClickListener(new LoadMoreClickListener(this, parent));
                        }
                        return clickView;
                    }
                case LOADING:
                    if (loadingView == null) {
                        loadingView = createLoadingView(parent);
                        loadingView.setClickable(true);
                    }
                    return loadingView;
                case NO_MORE:
                    if (noMoreView == null) {
                        noMoreView = createNoMoreView(parent);
                        // The end row's click listener does nothing, so taps on it have no effect.
                        noMoreView.setOnClickListener(new NoMoreClickListener(this));
                    }
                    return noMoreView;
                case FAILED:
                    if (failedView == null) {
                        failedView = createFailedView(parent);
                        // A tap on the failed row retries: it sets LOADING and calls the listener
                        // again.
                        failedView.setOnClickListener(new FailedClickListener(this, parent));
                    }
                    return failedView;
                default:
                    break;
            }
        }
        // Wrapped rows, and the footer position in DISABLE, are built by the wrapped adapter.
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // One extra view type is reserved for the footer beyond the wrapped adapter's types.
        return super.getViewTypeCount() + 1;
    }
}
