/*
 * Base for paged pull-to-refresh plain lists. The subclass supplies a ListDataAdapter through
 * getCallback and the request through buildRequest, and a LoadMoreAdapter wraps that data adapter
 * and is bound to the list. requestPage sends the page number and a page size of 10 under request
 * code 20. onRequestStart fills or extends the data and sets hasMore, while onRequestFinish
 * toggles the error view. Requests go out through refresh, on a pull or when called directly, and
 * through onAdapterSelected, which acts only while the fragment's user-visible hint is true.
 * rootView is cached and detached from its parent in onDestroyView, so the same view tree can be
 * returned later.
 */
package com.altenor.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.altenor.driver.R;
import com.altenor.driver.callback.AdapterSelectCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.param.ProductListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.LiteList;
import com.altenor.driver.util.Logger;
import com.altenor.driver.view.ListDataAdapter;
import com.altenor.driver.view.LoadMoreAdapter;
import com.altenor.driver.view.LoadState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public abstract class PullToRefreshListFragment extends BaseFragment implements AdapterSelectCallback, PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Protected, so subclasses can reach the pull-to-refresh list directly.
     */
    protected PullToRefreshListView listView;
    private FrameLayout errorContainer;
    /**
     * Wraps dataSource and is the adapter actually set on the list.
     */
    protected LoadMoreAdapter adapter;
    private View rootView;
    /**
     * Starts at 1; refresh resets it, and a load-more step increments it.
     */
    private int pageNumber = 1;   
    /**
     * Filled lazily by getDataSource and reused afterwards.
     */
    protected ListDataAdapter<?> dataSource;

    protected abstract ListDataAdapter<?> getCallback();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call inflates and wires the views; later calls return the cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.product_list, container, false);
            listView = (PullToRefreshListView) rootView.findViewById(R.id.product_list);
            listView.setOnRefreshListener(this);
            setupAdapter();
            errorContainer = (FrameLayout) rootView.findViewById(R.id.errorview_container);
            View errorView = inflater.inflate(R.layout.error_view_layout, container, false);
            // Tapping the error area triggers a retry through ListRefreshClickListener.
            errorContainer.setOnClickListener(new ListRefreshClickListener(this));
            showErrorView(errorView);
        }
        return rootView;
    }

    /**
     * Call this only after onCreateView, since listView and adapter are assigned there; the
     * listener is wrapped with the adapter.
     */
    protected void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new ListItemClickGuard(listener, adapter));
    }

    protected void showErrorView(View errorView) {
        errorContainer.removeAllViews();
        errorContainer.addView(errorView);
    }

    /**
     * The adapter is created once: load-more is the fragment, auto-load follows useFooter, and
     * loading starts as true. The no-more layout id, header and footer are applied on every call.
     */
    private void setupAdapter() {
        if (null == adapter) {
            adapter = new LoadMoreAdapter(getActivity(), getDataSource());
            adapter.setOnLoadMoreListener(this);
            adapter.setAutoLoad(useFooter());
            adapter.setLoading(true);
        }
        adapter.setNoMoreLayoutId(getAdapterMode());

        addHeader(ensureAttached());
        addFooter(createFooterView());

        listView.<ListView> getRefreshableView().setAdapter(adapter);
    }

    private void addHeader(View view) {
        // A header is added only while the header count is at most the adapter's count. With an
        // empty adapter, the first header is added (0 ≤ 0) and a second is skipped (1 > 0).
        if (view != null && listView.<ListView>getRefreshableView().getHeaderViewsCount() <= adapter.getCount()) {
            listView.<ListView>getRefreshableView().addHeaderView(view, null, false);
        }
    }

    private void addFooter(View view) {
        if (view != null) {
            listView.<ListView>getRefreshableView().addFooterView(view, null, false);
        }
    }

    @Override
    public void onRequestFinish(NetworkTask task) {
        // A null requestCode maps to -1, so only code-20 tasks use the list path.
        switch (task.requestCode != null ? (Integer) task.requestCode : -1) {
            case 20:
                updateEmptyState(true);
                // Each code-20 finish sets the load state to FAILED, after the empty-state check.
                adapter.setLoadState(LoadState.FAILED);
                break;

            default:
                super.onRequestFinish(task);
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        // Any response first shows the list and hides the error view.
        updateEmptyState(false);
        BaseResponse response = task.response;
        switch (task.requestCode != null ? (Integer) task.requestCode : -1) {
            case 20:
                if (response instanceof LiteList) {
                    ProductListParam param = (ProductListParam) task.param;
                    LiteList list = (LiteList) response;

                    // hasMore is computed before the data is cleared; clearing before appending
                    // makes page 1 replace the old rows.
                    adapter.setHasMore(hasMore(param.maxResult, list.size()));
                    clearData(param, response);

                    appendItems(list);

                    scrollToTop(param, response);
                } else {
                    // A code-20 response that is not a LiteList stops with an exception.
                    throw new IllegalArgumentException("response must implements LiteList interface");
                }
                break;
        }
        super.onRequestStart(task);
    }

    protected boolean hasMore(int maxResult, int size) {
        // With maxResult 10, 10 rows gives true and 3 gives false; an exactly full last page leads
        // to one more request that returns empty.
        return size >= maxResult;
    }

    protected void scrollToTop(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            listView.<ListView>getRefreshableView().setSelection(0);
        }
    }

    protected void clearData(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            dataSource.getItems().clear();
        }
    }

    /**
     * Appends to the adapter's own list and passes it back to setItems; a null getAll adds
     * nothing.
     */
    protected void appendItems(LiteList list) {
        Logger.debug("handleproductList");
        List<?> items = dataSource.getItems();

        List all = list.getAll();

        if (null != all)
            items.addAll(all);

        ((ListDataAdapter) dataSource).setItems(items);
    }

    @Override
    public void onRequestFailure(NetworkTask task) {
        // Ends the pull-to-refresh animation before the base failure handling runs.
        listView.onRefreshComplete();
        super.onRequestFailure(task);
    }

    @Override
    public void onAdapterSelected(AdapterView<?> parent) {

        // When the hint is false, nothing is requested and pageNumber stays unchanged.
        if (getUserVisibleHint()) {
            // An empty list restarts at page 1 with the loading indicator; otherwise the next
            // page, for example page 2 after page 1, loads without it.
            if (getItemCount() == 0) {
                pageNumber = 1;
                refresh(true);
            } else {
                pageNumber++;
                requestPage(pageNumber, false);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull gesture reloads page 1 without the loading dialog.
        refresh(false);
    }

    /**
     * The counter is reset to 1 before requesting.
     */
    public void refresh(boolean showLoading) {
        pageNumber = 1;
        requestPage(pageNumber, showLoading);
    }

    /**
     * Passed to setNoMoreLayoutId; subclasses override it to choose the layout.
     */
    protected int getAdapterMode() {
        return -1;
    }

    /**
     * Controls auto-load on the adapter; it is off by default.
     */
    protected boolean useFooter() {
        return false;
    }

    /**
     * Returns 0 until dataSource exists.
     */
    protected int getItemCount() {
        return null == dataSource ? 0 : dataSource.getItems().size();
    }

    protected View ensureAttached() {
        return null;
    }

    protected View createFooterView() {
        return null;
    }

    private void updateEmptyState(final boolean requestFinished) {
        // The error container replaces the list only after a finished request left no items.
        if (getItemCount() == 0 && requestFinished) {
            listView.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
        }
    }

    private void requestPage(int pageNo, boolean showLoading) {
        // A fresh param comes from the subclass each time, and its page and size are always
        // overwritten here.
        ProductListWrapperParam wrapperParam = buildRequest();
        ProductListParam productListParam = wrapperParam.productListParam;
        productListParam.currentPage = pageNo;
        productListParam.maxResult = 10;

        // FLAG_LOADING is used when a loading indicator is requested, and 16 otherwise.
        int uiMode = showLoading ? NetworkTask.FLAG_LOADING : 16;

        // request code 20 marks list page requests for the response handlers
        HttpRequestHelper.requestWithCode(productListParam, 20, wrapperParam.serviceMap, this, "获取中...", uiMode, NetworkTask.FLAG_CANCELABLE);
    }
    public ListDataAdapter<?> getDataSource() {
        // Asks the subclass for its adapter only once and caches it.
        if (null == dataSource) {
            dataSource = getCallback();
        }
        return dataSource;
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached rootView from its container so a later onCreateView can hand the
        // same view to a new parent. This relies on rootView still having a parent at this point.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        parent.removeView(rootView);    
        super.onDestroyView();
    }

    /**
     * Must return a wrapper whose productListParam is non-null, because requestPage writes to it.
     */
    public abstract ProductListWrapperParam buildRequest();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Stops any pull-to-refresh indicator once the view state has been restored; listView is
        // null-checked first.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }
}
