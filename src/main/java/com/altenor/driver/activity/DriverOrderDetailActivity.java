/*
 * Shows one driver transport order and moves it through its workflow: it reads the order passed in
 * the starting intent, draws it, and sends the next step's request when the driver taps the main
 * button. The numeric order state drives both halves. refreshOrderView picks which timeline rows,
 * button label and tappable photo slots to show, and onClick picks which dialog or request that
 * same button triggers. Each server reply for receive, load, launch or arrival replaces orderInfo
 * with the returned order and redraws the screen. Slip photos come back through onActivityResult
 * and are uploaded. Their URLs are held for the weight submission until the next redraw clears
 * them.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.altenor.driver.R;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverOrderArrivalParam;
import com.altenor.driver.param.DriverOrderLaunchParam;
import com.altenor.driver.param.DriverOrderLoadParam;
import com.altenor.driver.param.DriverOrderReceiveParam;
import com.altenor.driver.response.CancelDriverOrderResponse;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.response.SubImageResponse;
import com.altenor.driver.util.BitmapUtil;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.SpanUtils;
import com.altenor.driver.util.StringUtil;
import com.altenor.driver.util.ValidationUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.AlertView;

import java.io.File;

/**
 * 功能描述：司机工作台详情
 */

public class DriverOrderDetailActivity extends BaseActivity implements
        View.OnClickListener {


    /**
     * Set by uploadPhoto for key 11: true when the upload call returned a non-empty body, false
     * otherwise.
     */
    private boolean loadImageSubmitted;

    /**
     * Filled by ButterKnife.bind in onCreate; these view fields stay null until that call, so
     * refreshOrderView must run after it.
     */
    @BindView(R.id.now_order_state)
    TextView nowOrderState;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.order_weight)
    TextView orderWeight;
    @BindView(R.id.balance_price)
    TextView balancePrice;
    @BindView(R.id.load_city)
    TextView loadCity;
    @BindView(R.id.load_place)
    TextView loadPlace;
    @BindView(R.id.load_time)
    TextView loadTime;
    @BindView(R.id.unload_city)
    TextView unloadCity;
    @BindView(R.id.unload_place)
    TextView unloadPlace;
    @BindView(R.id.unload_time)
    TextView unloadTime;
    @BindView(R.id.f_company_name)
    TextView fCompanyName;
    @BindView(R.id.f_company_phone)
    TextView fCompanyPhone;
    @BindView(R.id.s_company_name)
    TextView sCompanyName;
    @BindView(R.id.s_company_phone)
    TextView sCompanyPhone;
    @BindView(R.id.phone_btn)
    TextView phoneBtn;
    @BindView(R.id.s_phone_btn)
    TextView sPhoneBtn;
    /**
     * One button serves every step: refreshOrderView sets its label per state, and onClick chooses
     * its action per state.
     */
    @BindView(R.id.receive_order_btn)
    TextView receiveOrderBtn;
    @BindView(R.id.line_btn)
    TextView lineBtn;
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
    /**
     * Timeline rows, revealed cumulatively as the state advances; refreshOrderView only ever makes
     * these rows visible and never hides them again.
     */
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
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;
    @BindView(R.id.load_weight_layout)
    LinearLayout loadWeightLayout;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.from_goods_weight)
    TextView goodsWeight;
    @BindView(R.id.loss_weight)
    TextView lossWeight;
    @BindView(R.id.loss_price)
    TextView lossPrice;
    @BindView(R.id.to_goods_weight)
    TextView toGoodsWeight;
    @BindView(R.id.total_price)
    TextView totalPrice;
    /**
     * Tappable only in state 7; a tap sets imageTarget to 11 and opens the photo chooser.
     */
    @BindView(R.id.load_ton_image)
    ImageView loadTonImage;
    /**
     * Tappable only in state 8; a tap sets imageTarget to 12 and opens the photo chooser.
     */
    @BindView(R.id.unload_ton_image)
    ImageView unloadTonImage;
    private DealIngTaskResponse.InvoiceVo orderInfo = null;
    /**
     * Receive confirmation dialog; its left button is routed back to onClick, which dismisses it
     * and sends the receive request.
     */
    private Dialog confirmDialog;
    /**
     * Weight entry dialog shared by states 7 and 8; it is dismissed only when the launch or
     * arrival reply arrives, so a rejected entry leaves it open for correction.
     */
    private Dialog inputDialog;
    /**
     * Labels shown in the action sheet opened by showPhotoChooser, in this order.
     */
    private String[] photoChoices = new String[] { "相机", "照片" };
    /**
     * Which slip the next photo is for: 11 is the load slip and 12 the unload slip. It is 0 before
     * any image tap, and onActivityResult uploads nothing while it is 0.
     */
    private int imageTarget = 0;
    /**
     * Server URL of the uploaded load slip, sent as invoiceTonPic. Every refreshOrderView resets
     * it to empty, so a photo must be uploaded after the latest redraw to be sent. Being static,
     * the value belongs to the class rather than to one activity instance.
     */
    private static String loadImageUrl;
    /**
     * Counterpart for the unload slip, sent as donetonPic with the arrival request.
     */
    private static String unloadImageUrl;
    /**
     * Counterpart of loadImageSubmitted, set for key 12.
     */
    private boolean unloadImageSubmitted;

    /**
     * Colours the state label by state code. Code 1 gets one colour, codes 2, 7 and 8 a second,
     * and codes 4, 9 and 14 a third. Any other code, such as 0, leaves the current colour
     * unchanged.
     */
    private void setStateColor(int i, TextView tv) {
        if (i == 1) {
            tv.setTextColor(getResources().getColor(R.color.c_ef5032));
        } else if (i == 2 || i == 7 || i == 8) {
            tv.setTextColor(getResources().getColor(R.color.c_2db85b));
        } else if (i == 4 || i == 9 || i == 14) {
            tv.setTextColor(getResources().getColor(R.color.c_666666));
        }
    }

    /**
     * Routes a picked file to its slot by key: 11 fills the load slip and 12 the unload slip. Any
     * other key is ignored and leaves both flags as they were.
     */
    private void uploadPhoto(File file, int key) {
        switch (key) {
            case 11:// 上传装货单
                loadImageSubmitted = uploadAndShow(file, loadTonImage);
                break;
            case 12:// 上传卸货单
                unloadImageSubmitted = uploadAndShow(file, unloadTonImage);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the file. When the reply's code is 100, it stores the reply's normal image URL in
     * the field matching the given view and loads it into that view. The returned flag reflects
     * only whether the reply body was non-empty. A non-100 code still returns true but leaves the
     * URL and picture unchanged. An empty body shows the upload-failed toast and returns false.
     */
    private boolean uploadAndShow(File file, ImageView image) {
        // The call hands back the response text directly, so the upload has finished before the
        // parsing below runs.
        String imageUrl = HttpRequestHelper.uploadFile(ServerConfig.getUploadUrl(), file);
        if (!TextUtils.isEmpty(imageUrl)) {
            SubImageResponse response = JSON.parseObject(imageUrl, SubImageResponse.class);
            if (response.getCode() == 100) {
                String normal = response.getValue().getNormal();
                // View identity decides which URL field is written; a view other than the two slip
                // images stores nothing.
                if (image.equals(loadTonImage)) {
                    loadImageUrl = normal;
                    ImageLoader.load(this, loadImageUrl, image);
                } else if (image.equals(unloadTonImage)) {
                    unloadImageUrl = normal;
                    ImageLoader.load(this, unloadImageUrl, image);
                }
            }
            return true;
        } else {
            ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.sub_img_fail));
            return false;
        }
    }

    /**
     * Redraws the whole screen from orderInfo. It first clears both uploaded URLs and disables
     * both photo slots. The state branch then re-enables the one slot that state allows.
     */
    private void refreshOrderView() {
        loadImageUrl = "";
        unloadImageUrl = "";
        loadTonImage.setClickable(false);
        unloadTonImage.setClickable(false);
        // States 0, 4 and 14 get no timeline and no action button.
        if (orderInfo.state == 0 || orderInfo.state == 4 || orderInfo.state == 14) {
            timeLayout.setVisibility(View.GONE);
            lineBtn.setVisibility(View.GONE);
            receiveOrderBtn.setVisibility(View.GONE);
        } else if (orderInfo.state == 1) {
            lineBtn.setVisibility(View.GONE);
            receiveOrderBtn.setText(getString(R.string.driver_order_receive));
            receiveOrderLayout.setVisibility(View.VISIBLE);
        } else if (orderInfo.state == 2) {
            lineBtn.setVisibility(View.GONE);
            receiveOrderBtn.setText(getString(R.string.driver_order_load));
            receiveOrderLayout.setVisibility(View.VISIBLE);
            acceptOrderLayout.setVisibility(View.VISIBLE);
        } else if (orderInfo.state == 7) {
            lineBtn.setVisibility(View.GONE);
            receiveOrderBtn.setText(getString(R.string.driver_order_transport));
            loadTonImage.setClickable(true);
            receiveOrderLayout.setVisibility(View.VISIBLE);
            acceptOrderLayout.setVisibility(View.VISIBLE);
            loadOrderLayout.setVisibility(View.VISIBLE);
        } else if (orderInfo.state == 8) {
            lineBtn.setVisibility(View.VISIBLE);
            receiveOrderBtn.setText(getString(R.string.driver_order_arrive));
            unloadTonImage.setClickable(true);
            receiveOrderLayout.setVisibility(View.VISIBLE);
            acceptOrderLayout.setVisibility(View.VISIBLE);
            loadOrderLayout.setVisibility(View.VISIBLE);
            transportOrderLayout.setVisibility(View.VISIBLE);
            loadWeightLayout.setVisibility(View.VISIBLE);
            goodsWeight.setText(getString(R.string.goods_ton, String.valueOf(orderInfo.invoiceton)));
        } else if (orderInfo.state == 9) {
            lineBtn.setVisibility(View.GONE);
            receiveOrderBtn.setVisibility(View.GONE);
            receiveOrderLayout.setVisibility(View.VISIBLE);
            acceptOrderLayout.setVisibility(View.VISIBLE);
            loadOrderLayout.setVisibility(View.VISIBLE);
            transportOrderLayout.setVisibility(View.VISIBLE);
            arriveOrderLayout.setVisibility(View.VISIBLE);
            completeLayout.setVisibility(View.VISIBLE);
            goodsWeight.setText(getString(R.string.goods_ton, String.valueOf(orderInfo.invoiceton)));
            toGoodsWeight.setText(getString(R.string.goods_ton, String.valueOf(orderInfo.doneton)));
            lossWeight.setText(getString(R.string.goods_ton, String.valueOf(orderInfo.losston)));
            lossPrice.setText(getString(R.string.goods_yuan, String.valueOf(orderInfo.lossprice)));
            totalPrice.setText(getString(R.string.goods_yuan, String.valueOf(orderInfo.settleprice)));
        } else {
            lineBtn.setVisibility(View.GONE);
            receiveOrderBtn.setVisibility(View.GONE);
        }
        // Slip pictures already on the server are loaded whenever present, whatever the state.
        if (!StringUtil.isEmpty(orderInfo.invoicetonpic)) {
            ImageLoader.load(this, orderInfo.invoicetonpic, R.drawable.zhuanghuo, loadTonImage);
        }
        if (!StringUtil.isEmpty(orderInfo.donetonpic)) {
            ImageLoader.load(this, orderInfo.donetonpic, R.drawable.xiehuo, unloadTonImage);
        }
        nowOrderState.setText(orderInfo.statev != null ? orderInfo.statev : "");
        setStateColor(orderInfo.state, nowOrderState);
        goodsType.setText(orderInfo.demandvo.categoryname != null ? orderInfo.demandvo.categoryname : "");
        goodsName.setText(orderInfo.demandvo.name != null ? orderInfo.demandvo.name : "");
        orderWeight.setText(getString(R.string.goods_ton, String.valueOf(orderInfo.grabton)));
        // Budget per ton. The amount with 元 and a separate /吨 piece are passed to SpanUtils with
        // the dp15 pixel size.
        balancePrice.setText(SpanUtils.buildSizedText(String.valueOf(orderInfo.demandvo.budget) + "元",
                "/" + "吨", getResources().getDimensionPixelSize(R.dimen.dp15)));
        // Timeline times get :00 appended, so 08:30 shows as 08:30:00; a null time shows as empty.
        receiveOrderTime.setText(orderInfo.addtime != null ? orderInfo.addtime + ":00" : "");
        configerOrderTime.setText(orderInfo.accepttime != null ? orderInfo.accepttime + ":00" : "");
        loadOrderTime.setText(orderInfo.loadtime != null ? orderInfo.loadtime + ":00" : "");
        transportOrderTime.setText(orderInfo.launchtime != null ? orderInfo.launchtime + ":00" : "");
        arriveOrderTime.setText(orderInfo.arrivaltime != null ? orderInfo.arrivaltime + ":00" : "");
        loadCity.setText(orderInfo.demandvo.takecityname != null ? orderInfo.demandvo.takecityname : "");
        loadPlace.setText(orderInfo.demandvo.takeaddress != null ? orderInfo.demandvo.takeaddress : "");
        // Only the text before the first space of each bound is kept, which drops a trailing time
        // part. If either bound is null, the previous text stays.
        if (orderInfo.demandvo.begtaketime != null && orderInfo.demandvo.endtaketime != null) {
            loadTime.setText(getString(R.string.rob_order_detail_time,
                    orderInfo.demandvo.begtaketime.split(" ")[0], orderInfo.demandvo.endtaketime.split(" ")[0]));
        }
        unloadCity.setText(orderInfo.demandvo.dumpcityname != null ? orderInfo.demandvo.dumpcityname : "");
        unloadPlace.setText(orderInfo.demandvo.dumpaddress != null ? orderInfo.demandvo.dumpaddress : "");
        if (orderInfo.demandvo.begdumptime != null && orderInfo.demandvo.enddumptime != null) {
            unloadTime.setText(getString(R.string.rob_order_detail_time,
                    orderInfo.demandvo.begdumptime.split(" ")[0], orderInfo.demandvo.enddumptime.split(" ")[0]));
        }
        fCompanyName.setText(orderInfo.demandvo.companyname != null ? orderInfo.demandvo.companyname : "");
        fCompanyPhone.setText(orderInfo.demandvo.phone != null ? orderInfo.demandvo.phone : "");
        sCompanyName.setText(orderInfo.demandvo.receiptname != null ? orderInfo.demandvo.receiptname : "");
        sCompanyPhone.setText(orderInfo.demandvo.receiptphone != null ? orderInfo.demandvo.receiptphone : "");
    }

    /**
     * Opens an action sheet with the two photo sources. The chosen item is handled by
     * DriverOrderDetailOptionListener, which is given this activity.
     */
    private void showPhotoChooser() {
        new AlertView(getString(R.string.select_photo), null, getString(R.string.cancel), photoChoices,
                null, this, AlertView.Style.ActionSheet, new DriverOrderDetailOptionListener(this)).show();
    }
    /**
     * Handles replies for the four workflow requests. Each takes the order in the reply as the new
     * orderInfo and redraws. Launch and arrival also close the weight dialog, since both were sent
     * from it.
     */
    @Override
    public void onRequestStart(NetworkTask networkTask) {
        super.onRequestStart(networkTask);
        CancelDriverOrderResponse responsed = (CancelDriverOrderResponse) networkTask.response;
        switch (networkTask.serviceMap) {
            case DRIVER_ORDER_RECEIVE:// 接单
                orderInfo = responsed.value;
                refreshOrderView();
                break;
            case DRIVER_ORDER_LOAD:// 确认提货
                orderInfo = responsed.value;
                refreshOrderView();
                break;
            case DRIVER_ORDER_LAUNCH:// 上传装货单
                DialogUtils.dismissDialog(inputDialog);
                orderInfo = responsed.value;
                refreshOrderView();
                break;
            case DRIVER_ORDER_ARRIVAL:// 上传卸货单
                DialogUtils.dismissDialog(inputDialog);
                orderInfo = responsed.value;
                refreshOrderView();
                break;
            default:
                break;
        }
    }
    /**
     * Turns the result of a photo request into a file and uploads it to the slot named by
     * imageTarget. Code 0 reads the camera's temp file. Code 1 resolves the picked URI to a path,
     * using a different resolver from API 19 on. Code 3 saves the cropped bitmap from the data
     * extra to a file. Cancelled results and other codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File f = null;
        switch (requestCode) {
            case 0:// 拍照
                // The camera result is read from a fixed temp.jpg on external storage.
                f = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                if (resultCode == RESULT_OK) {
                    if (imageTarget == 11) {
                        uploadPhoto(f, 11);
                    } else if (imageTarget == 12) {
                        uploadPhoto(f, 12);
                    }
                }
                break;
            case 1:// 选择照片
                if (resultCode == RESULT_OK && data != null) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        f = new File(CommonUtils.getRealPathFromUri(getApplicationContext(), data.getData()));
                    } else {
                        f = new File(CommonUtils.resolveUriPath(getApplicationContext(), data.getData()));
                    }
                    if (imageTarget == 11) {
                        uploadPhoto(f, 11);
                    } else if (imageTarget == 12) {
                        uploadPhoto(f, 12);
                    }
                }
                break;

            case 3:// 裁切照片
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    // 对返回来的图片进行保存
                    Bitmap photos = (Bitmap) data.getExtras().getParcelable("data");
                    if (imageTarget == 11) {
                        uploadPhoto(BitmapUtil.saveBitmap(photos), 11);
                    } else if (imageTarget == 12) {
                        uploadPhoto(BitmapUtil.saveBitmap(photos), 12);
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Reports RESULT_OK to the caller whenever the user backs out, whether or not the order
     * changed.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
    /**
     * Single click handler for the bound views and for dialog buttons wired to it at runtime. The
     * main button's action depends on the state and matches the label set by refreshOrderView.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.receive_order_btn:// 接单
                // State 1 asks for confirmation first; the request itself is sent from the
                // bt_alert_left case.
                if (orderInfo.state == 1) {
                    confirmDialog = DialogUtils.showAlertDialog(this,
                            BaseApplication.getInstance().getString(R.string.receive_order),
                            BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
                    confirmDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                } else if (orderInfo.state == 2) {
                    DriverOrderLoadParam driverOrderLoadParam = new DriverOrderLoadParam();
                    driverOrderLoadParam.orderId = String.valueOf(orderInfo.id);
                    HttpRequestHelper.request(driverOrderLoadParam, ServiceMap.DRIVER_ORDER_LOAD, this,"获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                } else if (orderInfo.state == 7) {
                    inputDialog = DialogUtils.showWeightDialog(this);
                    inputDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
                } else if (orderInfo.state == 8) {
                    inputDialog = DialogUtils.showWeightDialog(this);
                    inputDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
                }
                break;
            case R.id.bt_alert_left:// 接单
                DialogUtils.dismissDialog(confirmDialog);
                DriverOrderReceiveParam driverOrderReceiveParam = new DriverOrderReceiveParam();
                driverOrderReceiveParam.orderId = String.valueOf(orderInfo.id);
                HttpRequestHelper.request(driverOrderReceiveParam, ServiceMap.DRIVER_ORDER_RECEIVE, this,"获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                break;
            case R.id.bt_alert_right:// 提交装货或卸货吨数
                // The weight field in the dialog layout carries the id phone.
                String num = ((EditText) inputDialog.findViewById(R.id.phone)).getText().toString();
                if (StringUtil.isEmpty(num)) {
                    ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.input_goods_null));
                    break;
                }
                // Zero, negative and non-numeric weights are rejected, for example "0", "-2.5" or
                // ".". The same trimmed text is what gets sent.
                if (!ValidationUtils.matchesRegex("\\d+\\.?\\d*|\\.\\d+", num.trim()) || Double.parseDouble(num.trim()) <= 0) {
                    ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.input_goods_error));
                    break;
                }
                // State 7 sends the load weight and whatever load slip URL is held. That URL is
                // empty if nothing was uploaded since the last redraw.
                if (orderInfo.state == 7) {
                    DriverOrderLaunchParam driverOrderLaunchParam = new DriverOrderLaunchParam();
                    driverOrderLaunchParam.orderId = String.valueOf(orderInfo.id);
                    driverOrderLaunchParam.invoiceTon = num.trim();
                    driverOrderLaunchParam.invoiceTonPic = loadImageUrl;
                    HttpRequestHelper.request(driverOrderLaunchParam, ServiceMap.DRIVER_ORDER_LAUNCH, this,"获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                } else if (orderInfo.state == 8) {
                    // The unloaded weight may not exceed the loaded weight, though an equal weight
                    // passes. With invoiceton 30, an entry of 31 gets a toast, and 28.5 is sent.
                    if (Double.parseDouble(num.trim()) > orderInfo.invoiceton) {
                        ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.input_goods_more));
                        break;
                    }
                    DriverOrderArrivalParam driverOrderArrivalParam = new DriverOrderArrivalParam();
                    driverOrderArrivalParam.orderId = String.valueOf(orderInfo.id);
                    driverOrderArrivalParam.doneTon = num.trim();
                    driverOrderArrivalParam.donetonPic = unloadImageUrl;
                    HttpRequestHelper.request(driverOrderArrivalParam, ServiceMap.DRIVER_ORDER_ARRIVAL, this,"获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                }
                break;
            case R.id.load_ton_image:// 装货单图片
                imageTarget = 11;
                showPhotoChooser();
                break;
            case R.id.unload_ton_image:// 卸货单图片
                imageTarget = 12;
                showPhotoChooser();
                break;
            case R.id.line_btn:// 去地图
                Intent intentMap = new Intent();
                intentMap.setAction(Intent.ACTION_VIEW);
                // Opens the map website in whichever app handles the link; no place or route is
                // passed along.
                Uri uris = Uri.parse("http://map.baidu.com");
                intentMap.setData(uris);
                startActivity(intentMap);
                break;
            case R.id.phone_btn:// 货主号码拨打
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfo.demandvo.phone));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(callIntent);
                break;
            case R.id.s_phone_btn:// 收货人号码拨打
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + (orderInfo.demandvo.receiptphone != null ? orderInfo.demandvo.receiptphone : "")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Binds the views, then reads the order from the MyTransportItem extra. The screen is drawn
     * only if that extra exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_order_detail);
        ButterKnife.bind(this);
        setTitle(R.string.driver_order_detail_title);
        orderInfo = (DealIngTaskResponse.InvoiceVo) getIntent().getSerializableExtra("MyTransportItem");
        if (orderInfo != null) {
            refreshOrderView();
        }
    }

    /**
     * Like onBackPressed, sets RESULT_OK for the caller when the screen is left through onExit.
     */
    @Override
    protected void onExit() {
        super.onExit();
        setResult(RESULT_OK);
    }

}
