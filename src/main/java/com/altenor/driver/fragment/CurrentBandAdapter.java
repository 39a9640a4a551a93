/*
 * Lists the employers the driver is currently bound to, taken from DriverEmployersAvalReponse.
 * Each row shows a sentence built by SpanUtils.buildColoredText with the employer phone in
 * c_3498db at size 16, and a cancel text. Taps on the cancel text go to a
 * CurrentBandCancelListener that holds the row's item and reports through the callback passed to
 * the constructor.
 */
package com.altenor.driver.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.response.DriverEmployersAvalReponse;
import com.altenor.driver.util.SpanUtils;
import com.altenor.driver.view.ListDataAdapter;

public class CurrentBandAdapter extends ListDataAdapter {

    Activity activity;
    /**
     * Must be non-null before any cancel tap, because CurrentBandCancelListener calls it without a
     * check.
     */
    SerializableCallback callback;

    public CurrentBandAdapter(Activity activity, SerializableCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrentBandHolder holder = null;

        if (convertView == null) {
            holder = new CurrentBandHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frg_current_band, null);
            holder.phoneText = (TextView) convertView.findViewById(R.id.dri_phone);
            holder.cancelText = (TextView) convertView.findViewById(R.id.cancel);
            convertView.setTag(holder);
        } else {
            holder = (CurrentBandHolder) convertView.getTag();
        }
        DriverEmployersAvalReponse.ValueBean info = (DriverEmployersAvalReponse.ValueBean) getItem(position);
        // context is the field inherited from ListDataAdapter and set by the super constructor.
        int textColor = context.getResources().getColor(R.color.c_3498db);
        int textSize = 16;
        CharSequence content = SpanUtils.buildColoredText("您已成为手机号 ",
                info.employerphone, " 的司机", textColor, textSize);

        holder.phoneText.setText(content);

        View.OnClickListener listener = null;
        // listener is null at this point, so a new listener is made on each bind and ties the tap
        // to this position's item.
        if (listener == null) {
            listener = new CurrentBandCancelListener(this,
                    info);
        }
        holder.cancelText.setOnClickListener(listener);
        return convertView;
    }
}
