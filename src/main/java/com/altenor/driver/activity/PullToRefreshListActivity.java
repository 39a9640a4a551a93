package com.altenor.driver.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.altenor.driver.R;
import com.altenor.driver.fragment.PullToRefreshListFragment;

/**
 * PullToRefreshListFragment 的列表型activity，子类继承时需要实现
 * createListFragment()方法，提供自己实现的列表fragment
 *
 */
public abstract class PullToRefreshListActivity extends BaseActivity {

    /**
     * @return 需要的PullToRefreshListFragment实例
     */
    protected abstract PullToRefreshListFragment createListFragment();

    /**
     * @see com.altenor.driver.activity.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createListFragment is called on every onCreate; on recreation its fragment replaces the
        // restored one.
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // The fragment goes into R.id.activity_content under the tag "list_fragment_tag".
        transaction.replace(R.id.activity_content,
                createListFragment(), "list_fragment_tag");
        transaction.commit();
    }
}
