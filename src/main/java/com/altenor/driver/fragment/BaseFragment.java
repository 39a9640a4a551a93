/*
 * Acts as an HttpCallback by forwarding every request event and isRunning to its host activity
 * when that activity implements HttpCallback, and to HttpCallback.EMPTY otherwise. On destroy it
 * cancels this fragment's background requests through RequestManager and a
 * FragmentRequestCanceller. setUserVisibleHint calls onVisible each time the fragment becomes
 * visible to the user.
 */
package com.altenor.driver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altenor.driver.http.FragmentRequestCanceller;
import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.RequestManager;

public class BaseFragment extends Fragment implements HttpCallback {

    /**
     * getActivity returns null once the fragment is detached, and null fails the instanceof check,
     * so events then go to EMPTY instead of throwing.
     */
    private HttpCallback getCallback() {
        FragmentActivity parent = getActivity();
        return parent instanceof HttpCallback ? (HttpCallback) parent :
                HttpCallback.EMPTY;
    }

    @Override
    public void onRequestStart(NetworkTask thread) {
        getCallback().onRequestStart(thread);
    }

    @Override
    public void onRequestSuccess(NetworkTask thread) {
        getCallback().onRequestSuccess(thread);
    }

    @Override
    public void onRequestFailure(NetworkTask thread) {
        getCallback().onRequestFailure(thread);
    }

    /**
     * Hook for subclasses, reached from setUserVisibleHint only when the fragment becomes visible.
     */
    protected void onVisible() {
        ensureAttached();
    }

    private void ensureAttached() {
    }

    @Override
    public void onRequestCancel(NetworkTask thread) {
        getCallback().onRequestCancel(thread);
    }

    @Override
    public void onRequestRetry(NetworkTask thread) {
        getCallback().onRequestRetry(thread);
    }

    @Override
    public void onRequestFinish(NetworkTask thread) {
        getCallback().onRequestFinish(thread);
    }

    @Override
    public void onAttach(Activity activity) {
        ensureAttached();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureAttached();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ensureAttached();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Requests are cancelled only after super.onDestroy has run, and the canceller is given this
     * fragment to choose which requests to cancel.
     */
    @Override
    public void onDestroy() {
        ensureAttached();
        super.onDestroy();
        // 取消关闭Fragment的后台请求
        RequestManager.getInstance()
                .cancel(new FragmentRequestCanceller(this));
    }

    @Override
    public void onDetach() {
        ensureAttached();
        super.onDetach();
    }

    @Override
    public void onPause() {
        ensureAttached();
        super.onPause();
    }

    @Override
    public void onResume() {
        ensureAttached();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ensureAttached();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        ensureAttached();
        super.onStart();
    }

    @Override
    public void onStop() {
        ensureAttached();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ensureAttached();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        ensureAttached();
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers onVisible; hiding the fragment does nothing here.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * Uses the same target as the events, so a detached fragment reports whatever EMPTY returns.
     */
    @Override
    public boolean isRunning() {
        return getCallback().isRunning();
    }

}
