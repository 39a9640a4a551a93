/*
 * Lists the invoices of an order in transport, one row each, with the plate, a state text colored
 * by state code, the driver name and a phone button. Each bind attaches a new click listener that
 * receives the row's invoice.
 */
package com.altenor.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.response.DealIngTaskResponse.InvoiceVo;

import java.util.List;

public class TransportMessageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    private List<InvoiceVo> invoices;

    public TransportMessageAdapter(Context con, List<InvoiceVo> lists) {
        inflater = LayoutInflater.from(con);
        context = con;
        invoices = lists;
    }

    @Override
    public int getCount() {
        // A null invoice list shows no rows, and getItem then returns null instead of failing.
        return invoices != null ? invoices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return invoices != null ? invoices.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransportMessageHolder holder = null;
        if (convertView == null) {
            holder = new TransportMessageHolder(this);
            convertView = inflater.inflate(R.layout.item_order_transport_message, null);
            holder.plateView = (TextView) convertView.findViewById(R.id.car_plates);
            holder.stateView = (TextView) convertView.findViewById(R.id.order_state);
            holder.driverView = (TextView) convertView.findViewById(R.id.driver_name);
            holder.phoneButton = (TextView) convertView.findViewById(R.id.phone_btn);

            convertView.setTag(holder);
        } else {
            holder = (TransportMessageHolder) convertView.getTag();
        }
        final DealIngTaskResponse.InvoiceVo invoice = invoices.get(position);
        // Null plate, state and driver texts become empty strings, but the car and driver objects
        // themselves must be non-null.
        holder.plateView.setText(invoice.carvo.getPlatesv() != null ? invoice.carvo.getPlatesv() : "");
        holder.stateView.setText(invoice.statev != null ? invoice.statev : "");
        setStateColor(invoice.state, holder.stateView);
        holder.driverView.setText(invoice.drivervo.realname != null ? invoice.drivervo.realname : "");

        // Each bind replaces the listener, so the button acts on the invoice the row now shows.
        holder.phoneButton.setOnClickListener(new PhoneClickListener(this, invoice));

        return convertView;
    }

    /**
     * Maps state codes to colors: 0 and 1 each get their own, 2, 7 and 8 share one, and 4 and 14
     * share another. Any other code leaves the view's current color, which on a recycled row is
     * the color set for its previous invoice.
     */
    private void setStateColor(int state, TextView stateDesc) {
        if (state == 0) {
            stateDesc.setTextColor(context.getResources().getColor(R.color.c_feac11));
        } else if (state == 1) {
            stateDesc.setTextColor(context.getResources().getColor(R.color.c_ef5032));
        } else if (state == 2 ||
                state == 7 || state == 8) {
            stateDesc.setTextColor(context.getResources().getColor(R.color.c_2db85b));
        } else if (state == 4 ||
                state == 14) {
            stateDesc.setTextColor(context.getResources().getColor(R.color.c_666666));
        }
    }
}
