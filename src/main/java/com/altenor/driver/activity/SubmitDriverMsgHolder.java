/*
 * Caches the six views of one driver row. SubmitDriverMsgAdapter.getView fills them when it
 * inflates the row and reads them back from the view's tag when the row is recycled.
 */
package com.altenor.driver.activity;

import android.widget.TextView;

public class SubmitDriverMsgHolder
{

    public SubmitDriverMsgHolder(SubmitDriverMsgAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView deleteView;
    TextView editView;
    TextView identityView;
    TextView nameView;
    TextView phoneView;
    TextView stateView;
    final SubmitDriverMsgAdapter adapter;
}
