/*
 * Shows one transport invoice passed in the "TransportMessageItem" extra. It centres a map on the
 * invoice's location, reveals timeline sections by order state, and fills in the car, driver and
 * demand details. The cancel button opens a confirm dialog whose left button sends
 * CANCEL_DRIVER_ORDER. A successful response replaces the invoice and redraws through
 * refreshOrderView. ButterKnife binds the views and the click handler, while the map view is
 * looked up by hand and receives the activity's lifecycle calls.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.altenor.driver.R;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CancelDriverOrderParam;
import com.altenor.driver.response.CancelDriverOrderResponse;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.util.DateUtils;
import com.altenor.driver.util.DialogUtils;

/**
 * Implements OnClickListener itself so that the same onClick can also serve the dialog button it
 * wires up manually.
 */
public class TransportDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.item_to_icon)
    ImageView itemToIcon;
    @BindView(R.id.now_order_state)
    TextView nowOrderState;
    @BindView(R.id.cancel_order_btn)
    TextView cancelOrderBtn;
    @BindView(R.id.location_address)
    TextView locationAddress;
    @BindView(R.id.loading_weight)
    TextView loadingWeight;
    @BindView(R.id.load_time)
    TextView loadTime;
    @BindView(R.id.image_car_head)
    ImageView imageCarHead;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_load)
    TextView carLoad;
    @BindView(R.id.car_plates)
    TextView carPlates;
    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.driver_idcard)
    TextView driverIdcard;
    @BindView(R.id.phone_btn)
    TextView phoneBtn;
    @BindView(R.id.receive_order_time)
    TextView receiveOrderTime;
    @BindView(R.id.configer_order_time)
    TextView configerOrderTime;
    @BindView(R.id.load_order_time)
    TextView loadOrderTime;
    @BindView(R.id.transport_order_time)
    TextView transportOrderTime;
    @BindView(R.id.arrive_order_time)
    TextView arriveOrderTime;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.from_address)
    TextView fromAddress;
    @BindView(R.id.to_address)
    TextView toAddress;
    @BindView(R.id.from_time)
    TextView fromTime;
    @BindView(R.id.to_time)
    TextView toTime;
    @BindView(R.id.account_style)
    TextView accountStyle;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.order_detail_layout)
    RelativeLayout orderDetailLayout;
    @BindView(R.id.receive_order_layout)
    LinearLayout receiveOrderLayout;
    @BindView(R.id.accept_order_layout)
    LinearLayout acceptOrderLayout;
    @BindView(R.id.load_order_layout)
    LinearLayout loadOrderLayout;
    @BindView(R.id.transport_order_layout)
    LinearLayout transportOrderLayout;
    @BindView(R.id.arrive_order_layout)
    LinearLayout arriveOrderLayout;
    @BindView(R.id.load_weight_layout)
    LinearLayout loadWeightLayout;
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
    @BindView(R.id.price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;


    /**
     * Read from the intent in onCreate and replaced by a successful cancel response; the detail,
     * phone and cancel-confirm clicks all read it.
     */
    private DealIngTaskResponse.InvoiceVo invoiceVo;

    /**
     * Found with findViewById rather than bound, and given onResume, onPause and onDestroy from
     * the activity, which the map SDK's view needs.
     */
    MapView mapView;
    private BaiduMap baiduMap;
    /**
     * Kept so the confirm branch of onClick can dismiss the cancel dialog it opened.
     */
    private Dialog dialog;

    /**
     * The parameters arrive as longitude then latitude, while LatLng takes latitude first, so the
     * order is swapped when the point is built. The map is centred on that point at zoom 18 with
     * traffic shown and a fill_r marker, and the scale bar is hidden. Child index 1 is hidden only
     * if it is an ImageView or a ZoomControls.
     */
    private void showLocationOnMap(double longtitude, double latitute) {
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setTrafficEnabled(true); //开启交通图
        LatLng latLng = new LatLng(latitute, longtitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(mapStatusUpdate);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.fill_r);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        baiduMap.addOverlay(option);
        View child = mapView.getChildAt(1);//1代表 缩放控件在地图中位置
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);//设置缩放控件不可见
        }
        mapView.showScaleControl(false);//隐藏 比例尺
    }

    /**
     * Groups states into four colours: 0, 1, {2,7,8} and {4,9,14}. Any other state, such as 3 or
     * 5, keeps the TextView's current colour.
     */
    private void setStateColor(int state,TextView textView){
        if (state == 0){
            textView.setTextColor(getResources().getColor(R.color.c_feac11));
        }else if (state == 1){
            textView.setTextColor(getResources().getColor(R.color.c_ef5032));
        }else if (state == 2||state == 7||state == 8){
            textView.setTextColor(getResources().getColor(R.color.c_2db85b));
        }else if (state == 4||state == 9||state == 14){
            textView.setTextColor(getResources().getColor(R.color.c_666666));
        }
    }

    /**
     * Does nothing when invoiceVo is null. The cancel button shows only for states 0 to 2. The
     * timeline is cumulative, and each later state reveals more rows: state 2 shows two, state 7
     * three, state 8 four plus the load weight, and state 9 five plus the settlement block. Rows
     * are only switched on here, apart from hiding timeLayout for state 0, so rows shown by an
     * earlier call stay visible after a later call.
     */
    private void refreshOrderView(){
        if (invoiceVo != null) {
            if (invoiceVo.state == 0 || invoiceVo.state == 1 || invoiceVo.state == 2) {
                cancelOrderBtn.setVisibility(View.VISIBLE);
            } else {
                cancelOrderBtn.setVisibility(View.GONE);
            }
            if (invoiceVo.state == 0) {
                timeLayout.setVisibility(View.GONE);
            } else if (invoiceVo.state == 1) {
                receiveOrderLayout.setVisibility(View.VISIBLE);
            } else if (invoiceVo.state == 2) {
                receiveOrderLayout.setVisibility(View.VISIBLE);
                acceptOrderLayout.setVisibility(View.VISIBLE);
            } else if (invoiceVo.state == 7) {
                receiveOrderLayout.setVisibility(View.VISIBLE);
                acceptOrderLayout.setVisibility(View.VISIBLE);
                loadOrderLayout.setVisibility(View.VISIBLE);
            } else if (invoiceVo.state == 8) {
                receiveOrderLayout.setVisibility(View.VISIBLE);
                acceptOrderLayout.setVisibility(View.VISIBLE);
                loadOrderLayout.setVisibility(View.VISIBLE);
                transportOrderLayout.setVisibility(View.VISIBLE);
                loadWeightLayout.setVisibility(View.VISIBLE);
                // Only states 8 and 9 fill the loaded-weight line; state 9 also fills the unload,
                // loss and settlement figures.
                loadWeight.setText(getString(R.string.goods_ton,String.valueOf(invoiceVo.invoiceton)));
            } else if (invoiceVo.state == 9) {
                receiveOrderLayout.setVisibility(View.VISIBLE);
                acceptOrderLayout.setVisibility(View.VISIBLE);
                loadOrderLayout.setVisibility(View.VISIBLE);
                transportOrderLayout.setVisibility(View.VISIBLE);
                arriveOrderLayout.setVisibility(View.VISIBLE);
                completeLayout.setVisibility(View.VISIBLE);
                loadWeight.setText(getString(R.string.goods_ton,String.valueOf(invoiceVo.invoiceton)));
                unloadWeight.setText(getString(R.string.goods_ton,String.valueOf(invoiceVo.doneton)));
                lossWeight.setText(getString(R.string.goods_ton,String.valueOf(invoiceVo.losston)));
                lossPrice.setText(getString(R.string.goods_yuan,String.valueOf(invoiceVo.lossprice)));
                totalPrice.setText(getString(R.string.goods_yuan,String.valueOf(invoiceVo.settleprice)));
            }

            // Null strings become empty text here and below, so that missing fields do not set a
            // null text.
            nowOrderState.setText((invoiceVo.statev != null) ? invoiceVo.statev : "");
            setStateColor(invoiceVo.state,nowOrderState);
            locationAddress.setText((invoiceVo.locaddr != null) ? invoiceVo.locaddr : "");
            loadingWeight.setText(getString(R.string.goods_ton,String.valueOf(invoiceVo.grabton)));
            // The add time is reformatted from minuteFormat to dotDateFormat, while the timeline
            // entry below shows the raw value.
            loadTime.setText((invoiceVo.addtime != null)?DateUtils.convertDateFormat(invoiceVo.addtime,DateUtils.minuteFormat,DateUtils.dotDateFormat):"");

            // Loads the car-front photo into imageCarHead, with car_front as the fallback
            // drawable.
            ImageLoader.load(this,invoiceVo.carvo.getHeadstock(), com.altenor.driver.R.drawable.car_front,imageCarHead);
            carType.setText((invoiceVo.carvo.getModels() != null)?invoiceVo.carvo.getModels():"");
            carPlates.setText((invoiceVo.carvo.getPlatesv() != null)?invoiceVo.carvo.getPlatesv():"");
            carLoad.setText((invoiceVo.carvo.getCarloadv() != null)?invoiceVo.carvo.getCarloadv():"");
            driverName.setText((invoiceVo.drivervo.realname != null)?invoiceVo.drivervo.realname:"");
            driverPhone.setText((invoiceVo.drivervo.phone != null)?invoiceVo.drivervo.phone:"");
            driverIdcard.setText((invoiceVo.drivervo.idnum != null)?invoiceVo.drivervo.idnum:"");

            // Each timeline time gets ":00" appended, so a value ending "08:15" is shown as
            // "08:15:00"; a null time gives empty text.
            receiveOrderTime.setText((invoiceVo.addtime != null)?invoiceVo.addtime+":00":"");
            configerOrderTime.setText((invoiceVo.accepttime != null)?invoiceVo.accepttime+":00":"");
            loadOrderTime.setText((invoiceVo.loadtime != null)?invoiceVo.loadtime+":00":"");
            transportOrderTime.setText((invoiceVo.launchtime != null)?invoiceVo.launchtime+":00":"");
            arriveOrderTime.setText((invoiceVo.arrivaltime != null)?invoiceVo.arrivaltime+":00":"");

            fromAddress.setText((invoiceVo.demandvo.takecityname != null)?invoiceVo.demandvo.takecityname:"");
            toAddress.setText((invoiceVo.demandvo.dumpcityname != null)?invoiceVo.demandvo.dumpcityname:"");
            // Both the begin and end values must be non-null. Each is cut at its first space,
            // keeping only the part before it, and the two parts fill the rob_order_from_time
            // template.
            fromTime.setText((invoiceVo.demandvo.begtaketime != null && invoiceVo.demandvo.endtaketime != null)?getString(R.string.rob_order_from_time,invoiceVo.demandvo.begtaketime.split(" ")[0],invoiceVo.demandvo.endtaketime.split(" ")[0]):"");
            toTime.setText((invoiceVo.demandvo.begdumptime != null && invoiceVo.demandvo.enddumptime != null)?getString(R.string.rob_order_to_time,invoiceVo.demandvo.begdumptime.split(" ")[0],invoiceVo.demandvo.enddumptime.split(" ")[0]):"");
            accountStyle.setText(invoiceVo.demandvo.settletypev);
            // The budget is formatted through the goods_ton_ string resource.
            price.setText(getString(R.string.goods_ton_,String.valueOf(invoiceVo.demandvo.budget)));
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case CANCEL_DRIVER_ORDER:
                CancelDriverOrderResponse response_cancel = (CancelDriverOrderResponse) task.response;
                if (response_cancel.code == 100) {
                    invoiceVo = response_cancel.value;
                    refreshOrderView();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.cancel_order_btn, R.id.order_detail_layout, R.id.phone_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_order_btn:
                // Opens the confirm dialog; only its left button gets a listener here, and that
                // button triggers the cancel request.
                dialog = DialogUtils.showAlertDialog(this, BaseApplication.getContext().getString(R.string.cancel_driver_order), BaseApplication.getContext().getString(R.string.confirm),BaseApplication.getContext().getString(R.string.cancel));
                dialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                break;

            case R.id.order_detail_layout:
                Intent intent = new Intent(this, OrderDetailActivity.class);
                // Passes the demand object along with a marker extra, which OrderDetailActivity
                // receives.
                intent.putExtra("RobOrderItem",invoiceVo.demandvo);
                intent.putExtra("CarOwnerOrderDetail","CarOwnerOrderDetail");
                startActivity(intent);
                break;

            case R.id.phone_btn:
                // ACTION_DIAL opens the dialer with the driver's number filled in and does not
                // place the call itself.
                Intent dialPhoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + invoiceVo.drivervo.phone));
                dialPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialPhoneIntent);
                break;

            case R.id.bt_alert_left:
                DialogUtils.dismissDialog(dialog);
                CancelDriverOrderParam param = new CancelDriverOrderParam();
                // The invoice id is sent as a string, with loading and cancelable flags. This
                // activity is the callback, so the response reaches its onRequestStart.
                param.invoiceId = invoiceVo.id + "";
                HttpRequestHelper.request(param, ServiceMap.CANCEL_DRIVER_ORDER, this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_detail);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mapView = (MapView) findViewById(R.id.map_view);
        setTitle(getString(R.string.transport_detail_title));

        // The extra is expected to be present. The map is drawn only when both longitude and
        // latitude are greater than zero; otherwise it stays at its default view.
        invoiceVo = ((DealIngTaskResponse.InvoiceVo)getIntent().getSerializableExtra("TransportMessageItem"));

        if (invoiceVo.lng > 0 && invoiceVo.lat > 0){
            showLocationOnMap(invoiceVo.lng, invoiceVo.lat);
        }

        // Renders the invoice as it was received; a successful cancel calls this again with the
        // server's version.
        refreshOrderView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

}
