/*
 * Base for screens that show a paged, pull-to-refresh expandable list. Subclasses supply the data
 * adapter through getCallback and the request through buildRequest. requestPage fills in the page
 * number and a page size of 10, then sends the request with request code 20. Responses with that
 * code reach onRequestStart, which sets hasMore, clears data on the first page, appends the items
 * and scrolls to the top. onRequestFinish then swaps in the error view when nothing has loaded.
 * pageNumber is shared state: refresh resets it to 1 and onAdapterSelected increments it, while
 * hooks such as ensureAttached and createFooterView default to no-ops.
 */
package com.altenor.driver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.altenor.driver.R;
import com.altenor.driver.adapter.BaseExpandableAdapter;
import com.altenor.driver.adapter.LoadMoreAdapter;
import com.altenor.driver.callback.AdapterSelectCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.param.ProductListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.LiteList;
import com.altenor.driver.util.Logger;
import com.altenor.driver.view.LoadState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.List;

public abstract class PullToRefreshExpandableListFragment extends BaseFragment implements AdapterSelectCallback, PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    /**
     * updateEmptyState toggles these two views so that one is visible while the other is gone.
     */
    PullToRefreshExpandableListView listView; 
    FrameLayout errorContainer;

    /**
     * Starts at 1; refresh resets it, and onAdapterSelected increments it before asking for the
     * next page.
     */
    private int pageNumber = 1;   
    /**
     * Created lazily by getDataSource from the subclass's getCallback, then reused.
     */
    private BaseExpandableAdapter<?> dataSource;
    /**
     * Cached so the view tree, adapter wiring and first request are built only on the first
     * onCreateView.
     */
    private View rootView;    
    private LoadMoreAdapter adapter;

    /**
     * Reached only through getDataSource, so it runs at most once while dataSource stays non-null.
     */
    protected abstract BaseExpandableAdapter<?> getCallback();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Later calls skip this block and return the cached view without sending another request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pull_to_refresh_expandable_list, container, false);
            listView = (PullToRefreshExpandableListView) rootView.findViewById(R.id.product_list);
            listView.setOnRefreshListener(this);
            // listView must already be assigned, because setupAdapter reads it.
            setupAdapter();
            errorContainer = (FrameLayout) rootView.findViewById(R.id.errorview_container);
            View errorView = inflater.inflate(R.layout.error_view_layout, container, false);
            // Tapping the error area triggers a retry through ExpandableRefreshClickListener.
            errorContainer.setOnClickListener(new ExpandableRefreshClickListener(this));
            showErrorView(errorView);
            // Asks for page 1 with the loading indicator as soon as the view is first built.
            refresh(true);
        }
        return rootView;
    }

    /**
     * Call this only after onCreateView, since both listView and adapter are assigned there; the
     * listener is wrapped together with the adapter.
     */
    protected void setOnChildClickListener(ExpandableListView.OnChildClickListener listener) {
        listView.<ExpandableListView> getRefreshableView().setOnChildClickListener(new ExpandableChildClickGuard(listener, adapter));
    }

    protected void showErrorView(View errorView) {
        // Any earlier error view is removed first, so the container holds exactly one.
        errorContainer.removeAllViews();
        errorContainer.addView(errorView);
    }

    private void addFooter(View view) {
        if (view != null) {
            // The footer is added with no data and as not selectable.
            listView.<ExpandableListView> getRefreshableView().addFooterView(view, null, false);
        }
    }

    /**
     * The LoadMoreAdapter is created once, with this fragment as its load-more listener, loading
     * gated by useFooter and auto-load on. The no-more layout, header and footer are applied on
     * every call.
     */
    private void setupAdapter() {
        if (null == adapter) {
            adapter = new LoadMoreAdapter(getActivity(), getDataSource());
            adapter.setOnLoadMoreListener(this);
            adapter.setLoadEnabled(useFooter());
            adapter.setAutoLoad(true);
        }
        adapter.setNoMoreLayout(getAdapterMode());

        addHeader(ensureAttached());
        addFooter(createFooterView());

        listView.<ExpandableListView> getRefreshableView().setAdapter(dataSource);
    }

    private void addHeader(View view) {
        // A header is added only while the header count does not exceed the group count. With 0
        // groups, the first call sees 0 ≤ 0 and adds a header; a second call sees 1 > 0 and adds
        // nothing.
        if (view != null && listView.<ExpandableListView> getRefreshableView().getHeaderViewsCount() <= adapter.getGroupCount()) {
            listView.<ExpandableListView> getRefreshableView().addHeaderView(view, null, false);
        }
    }

    @Override
    public void onRequestFinish(NetworkTask task) {
        // A null requestCode maps to -1, so only tasks tagged 20 take the list path; the cast
        // expects an Integer.
        switch (task.requestCode != null ? (Integer) task.requestCode : -1) {
            case 20:
                // An empty list after a finished request shows the error view; the load state is
                // then set to FAILED.
                updateEmptyState(true);
                adapter.setState(LoadState.FAILED);
                break;

            default:
                // Requests with other codes get the base handling only.
                super.onRequestFinish(task);
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        // Every response first shows the list and hides the error view, even before its type is
        // checked.
        updateEmptyState(false);
        BaseResponse response = task.response;
        switch (task.requestCode != null ? (Integer) task.requestCode : -1) {
            case 20:
                if (response instanceof LiteList) {
                    ProductListParam param = (ProductListParam) task.param;
                    LiteList list = (LiteList) response;

                    // hasMore is computed before clearing, from the requested page size and the
                    // returned count. Clearing happens before appending, so page 1 replaces the
                    // old rows.
                    adapter.setHasMore(hasMore(param.maxResult, list.size()));
                    clearData(param, response);
                    appendItems(list);
                    scrollToTop(param, response);
                } else {
                    // A code-20 response that does not implement LiteList is treated as a
                    // programming error.
                    throw new IllegalArgumentException("response must implements LiteList interface");
                }
                break;
        }
        // The base handler runs after the list work, for every request code.
        super.onRequestStart(task);
    }

    /**
     * The new items are added to the same list the adapter already holds, and that list is then
     * passed back through setItems. A null getAll leaves the items unchanged, and raw types let
     * any element type through.
     */
    protected void appendItems(LiteList list) {
        Logger.debug("handleproductList");
        List<?> items = dataSource.getItems();

        List allItems = list.getAll();
        if (null != allItems)
            items.addAll(allItems);

        ((BaseExpandableAdapter) dataSource).setItems(items);
    }

    protected void scrollToTop(ProductListParam param, BaseResponse response) {
        // Only the first page scrolls back to the top; later pages keep the current position.
        if (param.isFirstPage()) {
            listView.<ExpandableListView> getRefreshableView().setSelection(0);
        }
    }

    protected void clearData(ProductListParam param, BaseResponse response) {
        if (param.isFirstPage()) {
            dataSource.getItems().clear();
        }
    }

    /**
     * A full page means more may follow. With maxResult 10, a page of 10 gives true and a page of
     * 7 gives false. If the last page has exactly 10 rows, one more request returns 0 rows.
     */
    protected boolean hasMore(final int maxResult, final int size) {
        return size >= maxResult;
    }


    @Override
    public void onAdapterSelected(final AdapterView<?> parent) {
        // An empty list restarts from page 1 with the loading indicator. Otherwise the next page
        // is fetched quietly: after page 1, pageNumber becomes 2.
        if (getItemCount() == 0) {
            pageNumber = 1;
            refresh(true);
        } else {
            pageNumber++;
            requestPage(pageNumber, false);
        }
    }

    @Override
    public void onRequestFailure(NetworkTask task) {
        // Stops the pull-to-refresh animation before the base failure handling runs.
        listView.onRefreshComplete();
        super.onRequestFailure(task);
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ExpandableListView> refreshView) {
        // A pull gesture refreshes without the loading dialog.
        refresh(false);
    }

    /**
     * The page counter is reset, so the following load-more continues from page 2.
     */
    public void refresh(final boolean showLoading) {
        pageNumber = 1;
        requestPage(pageNumber, showLoading);
    }

    /**
     * Passed to setNoMoreLayout; subclasses override it to supply a layout.
     */
    protected int getAdapterMode() {
        return -1;
    }

    /**
     * With the default false, loading through the adapter is not enabled.
     */
    protected boolean useFooter() {
        return false;
    }

    /**
     * Returns 0 while dataSource has not been created yet.
     */
    protected int getItemCount() {
        return null == dataSource ? 0 : dataSource.getItems().size();
    }

    /**
     * Hook for a header view; returning null adds no header.
     */
    protected View ensureAttached() {
        return null;
    }

    protected View createFooterView() {
        return null;
    }

    private void updateEmptyState(final boolean requestFinished) {
        // The error view appears only when a request has finished with no items; every other case
        // shows the list.
        if (getItemCount() == 0 && requestFinished) {
            listView.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
        }
    }

    private void requestPage(final int pageNo, final boolean showLoading) {

        // buildRequest creates a fresh param on each call, and its paging fields are overwritten
        // here whatever the subclass set.
        ProductListWrapperParam wrapperParam = buildRequest();
        ProductListParam productListParam = wrapperParam.productListParam;
        productListParam.currentPage = pageNo;
        productListParam.maxResult = 10;

        // FLAG_LOADING is used when a loading indicator is wanted, and the literal 16 otherwise.
        int uiMode = showLoading ? NetworkTask.FLAG_LOADING : 16;

        // request code 20 marks list page requests for the response handlers
        HttpRequestHelper.requestWithCode(productListParam, 20, wrapperParam.serviceMap, this, "获取中...", uiMode, NetworkTask.FLAG_CANCELABLE);
    }

    public BaseExpandableAdapter<?> getDataSource() {
        // Lazily asks the subclass for the adapter once and caches it.
        if (null == dataSource) {
            dataSource = getCallback();
        }
        return dataSource;
    }

    /**
     * Must return a wrapper whose productListParam is non-null, because requestPage writes
     * currentPage and maxResult on it.
     */
    public abstract ProductListWrapperParam buildRequest();
}
