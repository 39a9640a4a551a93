/*
 * Binds transport orders to list rows with two layouts chosen by order state. An order in state 1
 * gets a receive button, and confirming it sends the order to the callback with code 1. Any other
 * order gets two tappable phone rows. While binding, a state-1 order whose loading period has
 * ended is sent to the same callback with code 2, at most once per order id for this adapter's
 * life.
 */
package com.altenor.driver.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCodeCallback;
import com.altenor.driver.response.DealIngTaskResponse.InvoiceVo;
import com.altenor.driver.view.ListDataAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TransportOrderAdapter extends ListDataAdapter<InvoiceVo> {
    /**
     * These fields are package-private so the click listeners can reach them. The dialog field
     * holds the most recently shown confirm dialog.
     */
    Activity activity;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Dialog dialog;
    SerializableCodeCallback orderCallback;
    /**
     * View type ids must stay within 0 to getViewTypeCount() - 1, because the list uses them to
     * pick recycled views.
     */
    public int typeOne = 0;
    public int typeTwo = 1;
    /**
     * Ids of orders already reported as expired. The set is never cleared, so rebinding the same
     * order never reports it again.
     */
    private Set<Integer> reported = new HashSet<Integer>();

    public TransportOrderAdapter(Activity activity, SerializableCodeCallback serializableCodeCallback) {
        super(activity);
        this.activity = activity;
        this.orderCallback = serializableCodeCallback;
    }

    /**
     * Colours by state: 1 uses c_ef5032; 2, 7 and 8 use c_2db85b; 4, 9 and 14 use c_666666. Any
     * other state keeps the colour the recycled view already had.
     */
    private void setStateColor(int i, TextView textView) {
        if (i == 1) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.c_ef5032));
        } else if (i == 2 || i == 7 || i == 8) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.c_2db85b));
        } else if (i == 4 || i == 9 || i == 14) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.c_666666));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // getView calls this both to inflate and to bind, so the layout and the listeners always
        // agree for a position.
        if (getItem(i).state == 1) {
            return this.typeOne;
        }
        return this.typeTwo;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DealOrderHolder dealOrderHolder;
        // A recycled view comes back only for the same view type, so its tag holds a holder for
        // that layout. statusView exists only in type one, and fromLayout and toLayout only in
        // type two.
        if (view == null) {
            dealOrderHolder = new DealOrderHolder(this);
            if (getItemViewType(i) == this.typeOne) {
                view = LayoutInflater.from(this.activity).inflate(R.layout.item_my_transport_one, null);
                // Holder names differ from their content. fromView shows the state, toView the
                // load address, fromTimeView the loading dates, toTimeView the unload address and
                // priceView the unloading dates.
                dealOrderHolder.nameView = (TextView) view.findViewById(R.id.goods_name);
                dealOrderHolder.weightView = (TextView) view.findViewById(R.id.goods_weight);
                dealOrderHolder.fromView = (TextView) view.findViewById(R.id.order_state);
                dealOrderHolder.toView = (TextView) view.findViewById(R.id.load_address);
                dealOrderHolder.fromTimeView = (TextView) view.findViewById(R.id.load_time);
                dealOrderHolder.toTimeView = (TextView) view.findViewById(R.id.unload_address);
                dealOrderHolder.priceView = (TextView) view.findViewById(R.id.unload_time);
                dealOrderHolder.statusView = (TextView) view.findViewById(R.id.receive_order_btn);
                view.setTag(dealOrderHolder);
            } else {
                view = LayoutInflater.from(this.activity).inflate(R.layout.item_my_transport_two, null);
                dealOrderHolder.nameView = (TextView) view.findViewById(R.id.goods_name);
                dealOrderHolder.weightView = (TextView) view.findViewById(R.id.goods_weight);
                dealOrderHolder.fromView = (TextView) view.findViewById(R.id.order_state);
                dealOrderHolder.toView = (TextView) view.findViewById(R.id.load_address);
                dealOrderHolder.fromTimeView = (TextView) view.findViewById(R.id.load_time);
                dealOrderHolder.toTimeView = (TextView) view.findViewById(R.id.unload_address);
                dealOrderHolder.priceView = (TextView) view.findViewById(R.id.unload_time);
                dealOrderHolder.fromLayout = (LinearLayout) view.findViewById(R.id.phone_company);
                dealOrderHolder.toLayout = (LinearLayout) view.findViewById(R.id.phone_goodser);
                view.setTag(dealOrderHolder);
            }
        } else {
            dealOrderHolder = (DealOrderHolder) view.getTag();
        }
        InvoiceVo invoiceVo = getItem(i);
        // demandvo must be non-null for every order. Text fields that are null show as empty.
        dealOrderHolder.nameView.setText(invoiceVo.demandvo.categoryname != null ? this.activity.getString(R.string.rob_order_name, invoiceVo.demandvo.categoryname) : "");
        dealOrderHolder.weightView.setText(this.activity.getString(R.string.load_order_surpluston, String.valueOf(invoiceVo.grabton)));
        dealOrderHolder.fromView.setText(invoiceVo.statev != null ? invoiceVo.statev : "");
        setStateColor(invoiceVo.state, dealOrderHolder.fromView);
        dealOrderHolder.toView.setText(invoiceVo.demandvo.takeaddress != null ? invoiceVo.demandvo.takecityname + invoiceVo.demandvo.takeaddress : "");
        if (invoiceVo.demandvo.begtaketime != null && invoiceVo.demandvo.endtaketime != null) {
            // Only the part before the first space is shown, so "yyyy-MM-dd HH:mm" becomes
            // "yyyy-MM-dd".
            dealOrderHolder.fromTimeView.setText(this.activity.getString(R.string.rob_order_detail_time, invoiceVo.demandvo.begtaketime.split(" ")[0], invoiceVo.demandvo.endtaketime.split(" ")[0]));
        } else {
            dealOrderHolder.fromTimeView.setText("");
        }
        dealOrderHolder.toTimeView.setText(invoiceVo.demandvo.dumpaddress != null ? invoiceVo.demandvo.dumpcityname + invoiceVo.demandvo.dumpaddress : "");
        if (invoiceVo.demandvo.begdumptime != null && invoiceVo.demandvo.enddumptime != null) {
            dealOrderHolder.priceView.setText(this.activity.getString(R.string.rob_order_detail_time, invoiceVo.demandvo.begdumptime.split(" ")[0], invoiceVo.demandvo.enddumptime.split(" ")[0]));
        } else {
            dealOrderHolder.priceView.setText("");
        }
        if (getItemViewType(i) == this.typeOne) {
            // Listeners are replaced on every bind, so a recycled row acts on the order it now
            // shows.
            dealOrderHolder.statusView.setOnClickListener(new ReceiveOrderClickListener(this, invoiceVo));
        } else {
            dealOrderHolder.fromLayout.setOnClickListener(new CompanyPhoneListener(this, invoiceVo));
            dealOrderHolder.toLayout.setOnClickListener(new GoodsOwnerPhoneListener(this, invoiceVo));
        }
        // An unaccepted order whose last loading day has passed is reported with code 2
        if (invoiceVo.demandvo.endtaketime != null && invoiceVo.state == 1) {
            // Any exception, such as an end time with no parseable date, is swallowed. The row
            // still renders and nothing is reported.
            try {
                // The deadline is 23:59:59 on the end date, in the device time zone. An end time
                // of "yyyy-MM-dd 08:00" still counts until that day's end. Each order is reported
                // once per adapter.
                if (this.dateFormat.parse(invoiceVo.demandvo.endtaketime.split(" ")[0] + " 23:59:59").getTime() - new Date(System.currentTimeMillis()).getTime() <= 0 && reported.add(invoiceVo.id)) {
                    // reported.add runs only after the deadline check passes, so an id is recorded
                    // only once the order has expired. This fires from getView, on the first bind
                    // after expiry.
                    this.orderCallback.onSerializableCodeResult(invoiceVo, 2, "");
                }
            } catch (Exception e) {
            }
        }
        return view;
    }
}
