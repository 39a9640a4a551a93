/*
 * Shows one order passed in as the "TransportIngITem" extra and lets the user cancel it while its
 * state is 1. onCreate binds the views through ButterKnife, then bindOrder fills them. bindOrder
 * picks which parts to show from the state, and it resizes the nested transport list. Cancelling
 * runs in steps: the cancel button opens a confirmation dialog, its left button comes back to
 * onClick, which sends a CANCEL_ORDER request. The order returned in the response is passed to
 * bindOrder again.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.adapter.TransportMessageAdapter;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CancelOrderParam;
import com.altenor.driver.response.CancelOrderResponse;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.SpanUtils;
import com.altenor.driver.util.ViewUtils;

public class CarOwnerOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.now_order_state)
    TextView nowOrderState;
    @BindView(R.id.receive_order_time)
    TextView receiveOrderTime;
    @BindView(R.id.confirm_order_time)
    TextView confirmOrderTime;
    @BindView(R.id.order_weight)
    TextView orderWeight;
    @BindView(R.id.balance_price)
    TextView balancePrice;
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;
    @BindView(R.id.load_weight)
    TextView loadWeight;
    @BindView(R.id.unload_weight)
    TextView unloadWeight;
    @BindView(R.id.loss_weight)
    TextView lossWeight;
    @BindView(R.id.loss_price)
    TextView lossPrice;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.order_detail_layout)
    RelativeLayout orderDetailLayout;
    @BindView(R.id.from_address)
    TextView fromAddress;
    @BindView(R.id.item_to_icon)
    ImageView itemToIcon;
    @BindView(R.id.to_address)
    TextView toAddress;
    @BindView(R.id.from_time)
    TextView fromTime;
    @BindView(R.id.to_time)
    TextView toTime;
    @BindView(R.id.account_style)
    TextView accountStyle;
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.confirm_order_time_layout)
    LinearLayout confirmOrderTimeLayout;
    @BindView(R.id.confirm_order_time_title)
    TextView confirmOrderTimeTitle;
    @BindView(R.id.transport_list)
    ListView transportList;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    /**
     * Order read from the intent; onClick uses its id and demandvo. A cancel response rebinds the
     * views but does not replace this field.
     */
    DealIngTaskResponse.ValueBean dealingTask;
    /**
     * Created again on every bindOrder, so a rebind shows the invoices of the newly bound order.
     */
    private TransportMessageAdapter invoiceAdapter;
    /**
     * Kept so the confirm branch of onClick can dismiss the same dialog it opened.
     */
    private Dialog cancelDialog;

    /**
     * State 1 and state 2 each get their own color, and states 4, 5 and 11 share a third. Any
     * other state keeps the view's current color.
     */
    private void setStateTextColor(int state, TextView textView) {
        if (state == 1) {
            textView.setTextColor(getResources().getColor(R.color.c_ef5032));
        } else if (state == 2) {
            textView.setTextColor(getResources().getColor(R.color.c_2db85b));
        } else if (state == 4 || state == 5 || state == 11) {
            textView.setTextColor(getResources().getColor(R.color.c_666666));
        }
    }

    /**
     * A null order leaves every view unchanged. For state 1 the cancel button shows and the
     * confirm-time row is hidden. Any other state hides the button and shows the row, with its
     * title chosen for 4 or 5. State 11 also shows the completion block with loaded, unloaded and
     * lost weight, loss price and total.
     */
    private void bindOrder(DealIngTaskResponse.ValueBean order) {
        if (order != null) {
            nowOrderState.setText(order.statev != null ? order.statev : "");
            setStateTextColor(order.state, nowOrderState);
            receiveOrderTime.setText(order.addtime != null ? order.addtime.toString() : "");
            if (order.state == 1) {
                cancelOrderBtn.setVisibility(View.VISIBLE);
                confirmOrderTimeLayout.setVisibility(View.GONE);
            } else {
                cancelOrderBtn.setVisibility(View.GONE);
                confirmOrderTimeLayout.setVisibility(View.VISIBLE);
                if (order.state == 4) {
                    confirmOrderTimeTitle.setText(getString(R.string.goods_company_refuse_time));
                } else if (order.state == 5) {
                    confirmOrderTimeTitle.setText(getString(R.string.goods_company_cancel_time));
                } else if (order.state == 11) {
                    completeLayout.setVisibility(View.VISIBLE);
                    loadWeight.setText(getString(R.string.goods_ton, String.valueOf(order.finishton)));
                    unloadWeight.setText(getString(R.string.goods_ton, String.valueOf(order.doneton)));
                    lossWeight.setText(getString(R.string.goods_ton, String.valueOf(order.losston)));
                    lossPrice.setText(getString(R.string.goods_yuan, String.valueOf(order.lossprice)));
                    totalPrice.setText(getString(R.string.goods_yuan, String.valueOf(order.realsettleprice)));
                }
                // Every state other than 1 shows this time, including 11, whose title row keeps
                // its layout text.
                confirmOrderTime.setText(order.confirmtime != null ? order.confirmtime.toString() : "");
            }
            orderWeight.setText(getString(R.string.goods_ton, String.valueOf(order.grabton)));
            // The budget is shown with a yuan suffix followed by a per-ton suffix, built by
            // SpanUtils with the dp15 pixel size.
            balancePrice.setText(SpanUtils.buildSizedText(String.valueOf(order.demandvo.budget) + "元", "/吨", getResources().getDimensionPixelSize(R.dimen.dp15)));

            fromAddress.setText(order.demandvo.takecityname != null ? order.demandvo.takecityname : "");
            toAddress.setText(order.demandvo.dumpcityname != null ? order.demandvo.dumpcityname : "");
            // Each range is set only when both ends are present; otherwise the view keeps its
            // earlier text. Only the text before the first space of each value is shown, so a
            // value holding a date then a time shows just the date.
            if (order.demandvo.begtaketime != null && order.demandvo.endtaketime != null) {
                fromTime.setText(getString(R.string.rob_order_from_time, order.demandvo.begtaketime.split(" ")[0],
                        order.demandvo.endtaketime.split(" ")[0]));
            }
            if (order.demandvo.begdumptime != null && order.demandvo.enddumptime != null) {
                toTime.setText(getString(R.string.rob_order_to_time, order.demandvo.begdumptime.split(" ")[0],
                        order.demandvo.enddumptime.split(" ")[0]));
            }
            accountStyle.setText(order.demandvo.settletypev != null ? order.demandvo.settletypev : "");
            price.setText(getString(R.string.goods_ton_, String.valueOf(order.demandvo.budget)));

            // Zero divider height keeps the summed row heights in adjustTransportListHeight equal
            // to the list's real content height.
            transportList.setDividerHeight(0);
            invoiceAdapter = new TransportMessageAdapter(CarOwnerOrderDetailActivity.this, order.invoicevos);
            transportList.setAdapter(invoiceAdapter);
            adjustTransportListHeight();
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        DealIngTaskResponse.ValueBean model;
        switch (task.serviceMap) {
            case CANCEL_ORDER:
                // Code 100 rebinds the views from the returned order. If that order has state 5,
                // the cancel button hides and the title shows the cancel time.
                CancelOrderResponse loginRes = (CancelOrderResponse) task.response;
                if (loginRes.code == 100) {
                    model = loginRes.value;
                    bindOrder(model);
                } else {
                    ViewUtils.showShortToast(loginRes.message);
                }
                break;
        }
    }

    /**
     * Needs invoiceAdapter to be set, so bindOrder calls it only after setting the adapter. Each
     * row is built and measured with unspecified specs (0, 0), and the heights are summed. For
     * example, three rows of 120 px give a height of 360. The list is then tall enough for every
     * row and does not need to scroll itself.
     */
    public void adjustTransportListHeight() {
        int count = invoiceAdapter.getCount();
        int totalHeight = 0;
        int eachHeight;
        for (int i = 0; i < count; i++) {
            View view = invoiceAdapter.getView(i, null, transportList);
            view.measure(0, 0);
            eachHeight = view.getMeasuredHeight();
            totalHeight += eachHeight;
        }

        ViewGroup.LayoutParams params = transportList.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = totalHeight;
        transportList.setLayoutParams(params);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        CancelOrderParam param;
        switch (view.getId()) {
            case R.id.cancel_order_btn:
                // The confirmation dialog opens only for a positive order id.
                if (dealingTask.id > 0) {
                    cancelDialog = DialogUtils.showAlertDialog(this, BaseApplication.getInstance().getString(R.string.cancel_order)
                            , BaseApplication.getInstance().getString(R.string.confirm)
                            , BaseApplication.getInstance().getString(R.string.cancel));
                    // Only the left button gets this listener, so a press there arrives in the
                    // bt_alert_left branch below.
                    cancelDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                }
                break;
            case R.id.order_detail_layout:
                if (dealingTask != null) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    // Passes the order's demand under "RobOrderItem", plus a marker extra naming
                    // this screen.
                    intent.putExtra("RobOrderItem", dealingTask.demandvo);
                    intent.putExtra("CarOwnerOrderDetail", "CarOwnerOrderDetail");
                    startActivity(intent);
                }
                break;
            case R.id.bt_alert_left:
                // The dialog closes before the request is sent, so a second press cannot fire it
                // again.
                DialogUtils.dismissDialog(cancelDialog);
                param = new CancelOrderParam();
                param.orderId = String.valueOf(dealingTask.id);
                // The response comes back through onRequestStart's CANCEL_ORDER case; the last
                // argument is the progress message shown meanwhile.
                HttpRequestHelper.request(param, ServiceMap.CANCEL_ORDER, this, "获取中...");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cowner_order_detail);
        ButterKnife.bind(this);
        setTitle(R.string.car_owner_order_detail_title);
        // May be null if the extra is absent; bindOrder then leaves the layout as inflated.
        dealingTask = (DealIngTaskResponse.ValueBean) this.getIntent().getSerializableExtra("TransportIngITem");
        bindOrder(dealingTask);
        // Attached after bindOrder, which has already set the list's adapter.
        transportList.setOnItemClickListener(new TransportItemClickListener(CarOwnerOrderDetailActivity.this));
    }
}
