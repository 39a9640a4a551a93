/*
 * Base for expandable pull-to-refresh lists with clickable child rows: once the view exists it
 * sets an empty selector and a transparent cache color hint, and registers itself as the child
 * click listener.
 */
package com.altenor.driver.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.altenor.driver.R;

public abstract class ClickablePullToRefreshExpandableListFragment extends PullToRefreshExpandableListFragment implements ExpandableListView.OnChildClickListener
{

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		listView.getRefreshableView().setSelector(R.drawable.empty_list_selector);
		listView.getRefreshableView().setCacheColorHint(0);
		setOnChildClickListener(this);
	}
}
