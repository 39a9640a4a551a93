/*
 * Lists pending invitations from DriverEmployersWaitResponse using item_handle_task rows cached in
 * InviteHolder tags. Each row shows a sentence from SpanUtils.buildColoredText with the employer
 * phone in c_ef5032 at size 24. One InviteHandleClickListener per bind serves both buttons and
 * carries the row's item. That listener reads this adapter's activity and item list to send
 * requests and remove handled entries.
 */
package com.altenor.driver.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.DriverEmployersWaitResponse;
import com.altenor.driver.util.SpanUtils;
import com.altenor.driver.view.ListDataAdapter;

public class InviteWaitAdapter extends ListDataAdapter {

    /**
     * Read by InviteHandleClickListener as request host and popup parent, so it must be an
     * InviteActivity.
     */
    Activity activity;

    public InviteWaitAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteHolder holder = null;
        if (convertView == null) {
            holder = new InviteHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_handle_task, null);
            holder.agreeButton = (Button) convertView.findViewById(R.id.btn_agree);
            holder.refuseButton = (Button) convertView.findViewById(R.id.btn_refuse);
            holder.inviteText = (TextView) convertView.findViewById(R.id.invite_dri);
            convertView.setTag(holder);
        } else {
            holder = (InviteHolder) convertView.getTag();
        }
        DriverEmployersWaitResponse.ValueBean info = (DriverEmployersWaitResponse.ValueBean) getItem(position);
        // context is inherited from ListDataAdapter.
        int textColor = context.getResources().getColor(R.color.c_ef5032);
        int textSize = 24;
        CharSequence inviteText = SpanUtils.buildColoredText("手机号 ",
                info.employerphone, " 的车主\n邀请您成为他的司机", textColor, textSize);

        holder.inviteText.setText(inviteText);

        View.OnClickListener clickListener = null;
        // clickListener is null here, so every bind creates a listener bound to this position's
        // item.
        if (clickListener == null) {
            clickListener = new InviteHandleClickListener(this,
                    info);
        }
        // Both buttons share the one listener, which tells them apart by view id.
        holder.agreeButton.setOnClickListener(clickListener);
        holder.refuseButton.setOnClickListener(clickListener);
        return convertView;
    }
}
