package com.altenor.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c;

import com.altenor.driver.R;

/**
 * Binds the order-detail layout into the activity's fields. Each clickable view is also kept in a
 * private field of this binding, next to the target.
 */
public class DriverOrderDetailActivity_ViewBinding<T extends DriverOrderDetailActivity> implements Unbinder {

    protected T target;

    private View phoneBtnView;
    private View sPhoneBtnView;
    private View lineBtnView;
    private View receiveOrderBtnView;

    private View loadTonImageView;
    private View unloadTonImageView;

    public DriverOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted descriptions name the target field for each id. Keep them in step when a
        // field or id is renamed.
        target.nowOrderState = c.a(source, R.id.now_order_state, "field 'nowOrderState'", TextView.class);
        target.goodsType = c.a(source, R.id.goods_type, "field 'goodsType'", TextView.class);
        target.goodsName = c.a(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.orderWeight = c.a(source, R.id.order_weight, "field 'orderWeight'", TextView.class);
        target.balancePrice = c.a(source, R.id.balance_price, "field 'balancePrice'", TextView.class);
        target.completeLayout = c.a(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
        target.loadWeightLayout = c.a(source, R.id.load_weight_layout, "field 'loadWeightLayout'", LinearLayout.class);
        // The field name and the id differ here: goodsWeight is bound to from_goods_weight, the
        // loading-side weight, paired with toGoodsWeight below.
        target.goodsWeight = c.a(source, R.id.from_goods_weight, "field 'goodsWeight'", TextView.class);
        target.toGoodsWeight = c.a(source, R.id.to_goods_weight, "field 'toGoodsWeight'", TextView.class);
        target.lossWeight = c.a(source, R.id.loss_weight, "field 'lossWeight'", TextView.class);
        target.lossPrice = c.a(source, R.id.loss_price, "field 'lossPrice'", TextView.class);
        target.totalPrice = c.a(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.loadCity = c.a(source, R.id.load_city, "field 'loadCity'", TextView.class);
        target.loadPlace = c.a(source, R.id.load_place, "field 'loadPlace'", TextView.class);
        target.loadTime = c.a(source, R.id.load_time, "field 'loadTime'", TextView.class);

        target.unloadCity = c.a(source, R.id.unload_city, "field 'unloadCity'", TextView.class);
        target.unloadPlace = c.a(source, R.id.unload_place, "field 'unloadPlace'", TextView.class);
        target.unloadTime = c.a(source, R.id.unload_time, "field 'unloadTime'", TextView.class);

        target.fCompanyName = c.a(source, R.id.f_company_name, "field 'fCompanyName'", TextView.class);
        target.fCompanyPhone = c.a(source, R.id.f_company_phone, "field 'fCompanyPhone'", TextView.class);
        // Clickable views follow a fixed pattern. The view is fetched once and stored typed in the
        // target field and untyped in this binding. Then it gets its own listener built from this
        // binding and the target.
        View phoneBtn = c.a(source, R.id.phone_btn, "field 'phoneBtn' and method 'onClick'");
        target.phoneBtn = c.b(phoneBtn, R.id.phone_btn, "field 'phoneBtn'", TextView.class);
        phoneBtnView = phoneBtn;
        // Each button has a distinct listener class (First to Sixth). Swapping them moves the
        // click handling to a different button.
        phoneBtnView.setOnClickListener(new DriverOrderDetailFirstClickListener(this, target));

        target.sCompanyName = c.a(source, R.id.s_company_name, "field 'sCompanyName'", TextView.class);
        target.sCompanyPhone = c.a(source, R.id.s_company_phone, "field 'sCompanyPhone'", TextView.class);
        View sPhoneBtn = c.a(source, R.id.s_phone_btn, "field 'sPhoneBtn' and method 'onClick'");
        target.sPhoneBtn = c.b(sPhoneBtn, R.id.s_phone_btn, "field 'sPhoneBtn'", TextView.class);
        sPhoneBtnView = sPhoneBtn;
        sPhoneBtnView.setOnClickListener(new DriverOrderDetailSecondClickListener(this, target));

        View lineBtn = c.a(source, R.id.line_btn, "field 'lineBtn' and method 'onClick'");
        target.lineBtn = c.b(lineBtn, R.id.line_btn, "field 'lineBtn'", TextView.class);
        lineBtnView = lineBtn;
        lineBtnView.setOnClickListener(new DriverOrderDetailThirdClickListener(this, target));

        View receiveOrderBtn = c.a(source, R.id.receive_order_btn, "field 'receiveOrderBtn' and method 'onClick'");
        target.receiveOrderBtn = c.b(receiveOrderBtn, R.id.receive_order_btn, "field 'receiveOrderBtn'", TextView.class);
        receiveOrderBtnView = receiveOrderBtn;
        receiveOrderBtnView.setOnClickListener(new DriverOrderDetailFourthClickListener(this, target));

        target.timeLayout = c.a(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
        target.receiveOrderLayout = c.a(source, R.id.receive_order_layout, "field 'receiveOrderLayout'", LinearLayout.class);
        target.receiveOrderTime = c.a(source, R.id.receive_order_time, "field 'receiveOrderTime'", TextView.class);

        target.acceptOrderLayout = c.a(source, R.id.accept_order_layout, "field 'acceptOrderLayout'", LinearLayout.class);
        target.configerOrderTime = c.a(source, R.id.configer_order_time, "field 'configerOrderTime'", TextView.class);

        target.loadOrderLayout = c.a(source, R.id.load_order_layout, "field 'loadOrderLayout'", LinearLayout.class);
        target.loadOrderTime = c.a(source, R.id.load_order_time, "field 'loadOrderTime'", TextView.class);

        target.transportOrderLayout = c.a(source, R.id.transport_order_layout, "field 'transportOrderLayout'", LinearLayout.class);
        target.transportOrderTime = c.a(source, R.id.transport_order_time, "field 'transportOrderTime'", TextView.class);

        target.arriveOrderLayout = c.a(source, R.id.arrive_order_layout, "field 'arriveOrderLayout'", LinearLayout.class);
        target.arriveOrderTime = c.a(source, R.id.arrive_order_time, "field 'arriveOrderTime'", TextView.class);

        // The two ton images are clickable as well and are bound as ImageView rather than
        // TextView.
        View loadTonImage = c.a(source, R.id.load_ton_image, "field 'loadTonImage' and method 'onClick'");
        target.loadTonImage = c.b(loadTonImage, R.id.load_ton_image, "field 'loadTonImage'", ImageView.class);
        loadTonImageView = loadTonImage;
        loadTonImageView.setOnClickListener(new DriverOrderDetailFifthClickListener(this, target));

        View unloadTonImage = c.a(source, R.id.unload_ton_image, "field 'unloadTonImage' and method 'onClick'");
        target.unloadTonImage = c.b(unloadTonImage, R.id.unload_ton_image, "field 'unloadTonImage'", ImageView.class);
        unloadTonImageView = unloadTonImage;
        unloadTonImageView.setOnClickListener(new DriverOrderDetailSixthClickListener(this, target));

    }

}
