/*
 * Lists CarAllocateAllResponse.ValueBean allocations in item_send_invitation rows. getView
 * inflates the layout and fills a new AccountItemHolder on each call. It sets the type text, the
 * car plate and the company fields, then colours and labels the state. The apply text is hidden
 * for pending items. Tapping the apply text starts a CarAllocateAgainClickListener, which sends a
 * new allocation request through the fragment and drops that row from the list.
 */
package com.altenor.driver.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.response.CarAllocateAllResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

class SendInvitationAdapter extends ListDataAdapter {
    final SendInvitationFragment fragment;
    /**
     * State codes matched against item.getState(): 1 selects the pending colour and hides the
     * apply text, and 4 selects the rejected colour.
     */
    private int pendingState = 1;
    private int rejectedState = 4;

    public SendInvitationAdapter(SendInvitationFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Only hides the apply text; items in any other state keep whatever visibility the inflated
     * layout gives it.
     */
    private void showAppliedHint(AccountItemHolder accountItemHolder, CarAllocateAllResponse.ValueBean item) {
        if (item.getState() == pendingState)
            ViewUtils.hideView(accountItemHolder.applyText);
    }

    private void applyStateStyle(AccountItemHolder accountItemHolder, CarAllocateAllResponse.ValueBean item) {
        // The grey default is set first, so any state other than 1 or 4 ends up grey; for example,
        // state 4 skips the first branch and gets c_ef5032.
        accountItemHolder.stateText.setTextColor(fragment.getContext().getResources().getColor(R.color.c_666666));
        if (item.getState() == pendingState)
            accountItemHolder.stateText.setTextColor(fragment.getContext().getResources().getColor(R.color.c_feac11));
        else if (item.getState() == rejectedState)
            accountItemHolder.stateText.setTextColor(fragment.getContext().getResources().getColor(R.color.c_ef5032));
        accountItemHolder.stateText.setText(item.getStatev());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Since the holder starts as null, the first branch runs on every call, and a new row is
        // inflated whatever convertView holds.
        AccountItemHolder addressItemHolder = null;
        if (addressItemHolder == null) {
            addressItemHolder = new AccountItemHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_send_invitation, null);
            addressItemHolder.typeText = (TextView) convertView.findViewById(R.id.tvAdjunctType);
            addressItemHolder.carNumText = (TextView) convertView.findViewById(R.id.tvCarNum);
            addressItemHolder.companyNameText = (TextView) convertView.findViewById(R.id.tv_company_name);
            addressItemHolder.cityText = (TextView) convertView.findViewById(R.id.tv_company_city);
            addressItemHolder.applyText = (TextView) convertView.findViewById(R.id.tvApply);
            addressItemHolder.stateText = (TextView) convertView.findViewById(R.id.tvState);
            addressItemHolder.locationText = (TextView) convertView.findViewById(R.id.tv_company_location);
            addressItemHolder.phoneText = (TextView) convertView.findViewById(R.id.tv_company_phone);
            convertView.setTag(addressItemHolder);
        } else
            addressItemHolder = (AccountItemHolder) convertView.getTag();
        // The superclass is used raw, so the item is cast, and the car and company beans must be
        // non-null because their getters are called without a check.
        CarAllocateAllResponse.ValueBean item = (CarAllocateAllResponse.ValueBean) getItem(position);
        CarAllocateAllResponse.ValueBean.CarBean carBean = item.getCar();
        CarAllocateAllResponse.ValueBean.CompanyVoBean companyVoBean = item.getCompanyvo();

        // 设置值
        addressItemHolder.typeText.setText(item.getTypev());
        addressItemHolder.carNumText.setText(CommonUtils.normalizePath(carBean.getPlatesv()));
        addressItemHolder.companyNameText.setText(CommonUtils.normalizePath(companyVoBean.getShortname()));
        addressItemHolder.cityText.setText(CommonUtils.normalizePath(companyVoBean.getCityname()));
        addressItemHolder.locationText.setText(CommonUtils.normalizePath(companyVoBean.getAddress()));
        addressItemHolder.phoneText.setText(CommonUtils.normalizePath(companyVoBean.getPhone()));
        applyStateStyle(addressItemHolder, item);
        showAppliedHint(addressItemHolder, item);
        // Binds the listener to this row's item, so a tap re-requests allocation for exactly that
        // entry.
        addressItemHolder.applyText.setOnClickListener(new CarAllocateAgainClickListener(this, item));
        return convertView;
    }
}
