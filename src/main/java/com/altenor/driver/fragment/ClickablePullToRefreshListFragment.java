/*
 * Base for pull-to-refresh lists with clickable rows: it sets an empty selector and a transparent
 * cache hint, registers itself as the item click listener, and loads data the first time the page
 * becomes visible.
 */
package com.altenor.driver.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.driver.R;

public abstract class ClickablePullToRefreshListFragment extends PullToRefreshListFragment implements AdapterView.OnItemClickListener
{

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		listView.getRefreshableView().setSelector(R.drawable.empty_list_selector);
		listView.getRefreshableView().setCacheColorHint(0);
		setOnItemClickListener(this);
	}
	/**
	 * Starts at 1 and becomes 2 after the first visible refresh, so only the first visibility
	 * triggers refresh(true).
	 */
	private int visibleLoadCount = 1;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (visibleLoadCount == 1) {
				refresh(true);
				visibleLoadCount++;
			}
		}
	}
}
