/*
 * Shows each driver in the submit driver list with name, phone and ID number behind localized
 * prefixes, a fixed look label on the edit view, and a coloured state line. For invitation state
 * 12 the state line shows work-state text from SubmitDriverMsgListActivity.setTextByState,
 * coloured by updateStateColor. Other invitation states show the bean's invitation state text,
 * coloured c_4a90e2 for 1, c_f56740 for 11 and c_2db85b otherwise. Each row's delete view gets a
 * new DriverDeleteClickListener for its own driver.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.DriverManagerlistResponse;
import com.altenor.driver.view.ListDataAdapter;

public class SubmitDriverMsgAdapter extends ListDataAdapter<DriverManagerlistResponse.ValueBean.EmployerdriversBean>
{

    public SubmitDriverMsgAdapter(Activity activity)
    {
        super(activity);
        stateOneAlt = 1;
        statePendingAlt = 11;
        stateThree = 3;
        stateAccepted = 12;
        invitationStateSent = 1;
        invitationStatePending = 11;
        this.activity = activity;
    }

    // Colours the state text by invitation state and, for invitation state 12, by work state
    private void updateStateColor(DriverManagerlistResponse.ValueBean.EmployerdriversBean driver, TextView stateView)
    {
        // Starts with c_4a90e2, so any invitation state other than 1, 11 or 12 keeps that colour.
        stateView.setTextColor(activity.getResources().getColor(R.color.c_4a90e2));
        if (driver.getInvitationstate() == 1)
        {
            stateView.setTextColor(activity.getResources().getColor(R.color.c_4a90e2));
        } else
        if (driver.getInvitationstate() == 11)
        {
            stateView.setTextColor(activity.getResources().getColor(R.color.c_f56740));
        } else
        if (driver.getInvitationstate() == 12)
        {
            // Under invitation state 12, work state 5 gives c_feac11, and every other work state,
            // including 2, gives c_2db85b.
            if (driver.getWorkstate() == 2)
            {
                stateView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_2db85b));
                return;
            }
            if (driver.getWorkstate() == 5)
            {
                stateView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_feac11));
                return;
            } else
            {
                stateView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_2db85b));
                return;
            }
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        SubmitDriverMsgHolder holder;
        // A null view is inflated from item_submit_driver_msg, and its six views are cached in a
        // SubmitDriverMsgHolder kept as the tag.
        if (view == null)
        {
            holder = new SubmitDriverMsgHolder(this);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submit_driver_msg, null);
            holder.nameView = (TextView)view.findViewById(R.id.tv_name);
            holder.phoneView = (TextView)view.findViewById(R.id.tv_phone);
            holder.identityView = (TextView)view.findViewById(R.id.tv_identity);
            holder.stateView = (TextView)view.findViewById(R.id.tv_state);
            holder.deleteView = (TextView)view.findViewById(R.id.tv_del);
            holder.editView = (TextView)view.findViewById(R.id.tv_edit);
            view.setTag(holder);
        } else
        {
            holder = (SubmitDriverMsgHolder)view.getTag();
        }
        // currentItem is replaced on every bind and used only within this call; the delete
        // listener receives the bean itself, not this field.
        currentItem = getItem(i);
        holder.nameView.setText(BaseApplication.getInstance().getString(R.string.name) + currentItem.getRealname());
        holder.phoneView.setText(BaseApplication.getInstance().getString(R.string.phone_) + currentItem.getPhone());
        holder.identityView.setText(BaseApplication.getInstance().getString(R.string.identity_card) + currentItem.getIdnum());
        holder.editView.setText(BaseApplication.getInstance().getString(R.string.look));
        // Invitation state 12 takes its text from the work state. For example, work state 5 shows
        // setTextByState's text in c_feac11.
        if (currentItem.getInvitationstate() == 12)
        {
            updateStateColor(currentItem, holder.stateView);
            SubmitDriverMsgListActivity.setTextByState(currentItem.getWorkstate(), holder.stateView, currentItem.getWorkstatev(), currentItem.getStatev());
        } else
        {
            // The default c_2db85b is replaced for invitation states 1 and 11, and the text is the
            // bean's invitationstatev.
            holder.stateView.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
            if (currentItem.getInvitationstate() == 1)
            {
                holder.stateView.setTextColor(activity.getResources().getColor(R.color.c_4a90e2));
            } else
            if (currentItem.getInvitationstate() == 11)
            {
                holder.stateView.setTextColor(activity.getResources().getColor(R.color.c_f56740));
            }
            holder.stateView.setText(currentItem.getInvitationstatev());
        }
        // A new listener on every bind ties the delete view to this row's current driver, not to
        // the driver a recycled view showed before.
        holder.deleteView.setOnClickListener(new DriverDeleteClickListener(currentItem));
        return view;
    }

    private Activity activity;
    private DriverManagerlistResponse.ValueBean.EmployerdriversBean currentItem;
    private final int invitationStatePending;
    private final int invitationStateSent;
    private final int stateAccepted;
    private final int stateOneAlt;
    private final int statePendingAlt;
    private final int stateThree;
}
