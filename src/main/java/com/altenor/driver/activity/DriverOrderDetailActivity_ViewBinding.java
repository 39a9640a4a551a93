/*
 * Binds the order detail screen's views into a DriverOrderDetailActivity and wires its click
 * targets. The constructor finds each view by id under the given root and assigns it straight into
 * the target's fields. Six clickable views, four text buttons and two images, each get a dedicated
 * listener built from this binding and the target. Those same views are kept in private fields so
 * that unbind can take their listeners off again. Unbind must come after construction, and a
 * second call does nothing.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altenor.driver.R;

/**
 * Implements Unbinder so the owner can release the click listeners and the target with a single
 * call.
 */
public class DriverOrderDetailActivity_ViewBinding<T extends DriverOrderDetailActivity> implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind. Its null value is how unbind recognises that
     * it has already run.
     */
    protected T target;

    /**
     * Each clickable view is held here only so that unbind can detach its listener.
     */
    private View phoneBtnView;
    private View sPhoneBtnView;
    private View lineBtnView;
    private View receiveOrderBtnView;

    private View loadTonImageView;
    private View unloadTonImageView;

    /**
     * Every lookup is required. A view missing from the layout under source throws
     * IllegalStateException, with the quoted description naming the field. A wrong widget type
     * fails the cast in the same way, so the layout must contain all these ids with matching
     * types.
     */
    public DriverOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Plain display views go through findRequiredViewAsType, which looks up and casts in a
        // single step.
        target.nowOrderState = Utils.findRequiredViewAsType(source, R.id.now_order_state, "field 'nowOrderState'", TextView.class);
        target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.orderWeight = Utils.findRequiredViewAsType(source, R.id.order_weight, "field 'orderWeight'", TextView.class);
        target.balancePrice = Utils.findRequiredViewAsType(source, R.id.balance_price, "field 'balancePrice'", TextView.class);
        target.completeLayout = Utils.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
        target.loadWeightLayout = Utils.findRequiredViewAsType(source, R.id.load_weight_layout, "field 'loadWeightLayout'", LinearLayout.class);
        target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.from_goods_weight, "field 'goodsWeight'", TextView.class);
        target.toGoodsWeight = Utils.findRequiredViewAsType(source, R.id.to_goods_weight, "field 'toGoodsWeight'", TextView.class);
        target.lossWeight = Utils.findRequiredViewAsType(source, R.id.loss_weight, "field 'lossWeight'", TextView.class);
        target.lossPrice = Utils.findRequiredViewAsType(source, R.id.loss_price, "field 'lossPrice'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.loadCity = Utils.findRequiredViewAsType(source, R.id.load_city, "field 'loadCity'", TextView.class);
        target.loadPlace = Utils.findRequiredViewAsType(source, R.id.load_place, "field 'loadPlace'", TextView.class);
        target.loadTime = Utils.findRequiredViewAsType(source, R.id.load_time, "field 'loadTime'", TextView.class);

        target.unloadCity = Utils.findRequiredViewAsType(source, R.id.unload_city, "field 'unloadCity'", TextView.class);
        target.unloadPlace = Utils.findRequiredViewAsType(source, R.id.unload_place, "field 'unloadPlace'", TextView.class);
        target.unloadTime = Utils.findRequiredViewAsType(source, R.id.unload_time, "field 'unloadTime'", TextView.class);

        target.fCompanyName = Utils.findRequiredViewAsType(source, R.id.f_company_name, "field 'fCompanyName'", TextView.class);
        target.fCompanyPhone = Utils.findRequiredViewAsType(source, R.id.f_company_phone, "field 'fCompanyPhone'", TextView.class);
        // Clickable views are fetched as plain View first, then cast for the target. This keeps
        // the untyped reference for the listener field. The description names both the field and
        // the click method, so a missing view is reported against both.
        View phoneBtn = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onClick'");
        target.phoneBtn = Utils.castView(phoneBtn, R.id.phone_btn, "field 'phoneBtn'", TextView.class);
        phoneBtnView = phoneBtn;
        // The listener receives this binding and the target. What happens on a click is decided
        // inside that listener class.
        phoneBtnView.setOnClickListener(new DriverOrderDetailPhoneClickListener(this, target));

        target.sCompanyName = Utils.findRequiredViewAsType(source, R.id.s_company_name, "field 'sCompanyName'", TextView.class);
        target.sCompanyPhone = Utils.findRequiredViewAsType(source, R.id.s_company_phone, "field 'sCompanyPhone'", TextView.class);
        View sPhoneBtn = Utils.findRequiredView(source, R.id.s_phone_btn, "field 'sPhoneBtn' and method 'onClick'");
        target.sPhoneBtn = Utils.castView(sPhoneBtn, R.id.s_phone_btn, "field 'sPhoneBtn'", TextView.class);
        sPhoneBtnView = sPhoneBtn;
        sPhoneBtnView.setOnClickListener(new DriverOrderDetailSecondPhoneClickListener(this, target));

        View lineBtn = Utils.findRequiredView(source, R.id.line_btn, "field 'lineBtn' and method 'onClick'");
        target.lineBtn = Utils.castView(lineBtn, R.id.line_btn, "field 'lineBtn'", TextView.class);
        lineBtnView = lineBtn;
        lineBtnView.setOnClickListener(new DriverOrderDetailLineClickListener(this, target));

        View receiveOrderBtn = Utils.findRequiredView(source, R.id.receive_order_btn, "field 'receiveOrderBtn' and method 'onClick'");
        target.receiveOrderBtn = Utils.castView(receiveOrderBtn, R.id.receive_order_btn, "field 'receiveOrderBtn'", TextView.class);
        receiveOrderBtnView = receiveOrderBtn;
        receiveOrderBtnView.setOnClickListener(new DriverOrderDetailReceiveClickListener(this, target));

        // From here each LinearLayout is followed by its TextView for the time of the same step.
        // The pairs are receive, accept (configer), load, transport and arrive.
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
        target.receiveOrderLayout = Utils.findRequiredViewAsType(source, R.id.receive_order_layout, "field 'receiveOrderLayout'", LinearLayout.class);
        target.receiveOrderTime = Utils.findRequiredViewAsType(source, R.id.receive_order_time, "field 'receiveOrderTime'", TextView.class);

        target.acceptOrderLayout = Utils.findRequiredViewAsType(source, R.id.accept_order_layout, "field 'acceptOrderLayout'", LinearLayout.class);
        target.configerOrderTime = Utils.findRequiredViewAsType(source, R.id.configer_order_time, "field 'configerOrderTime'", TextView.class);

        target.loadOrderLayout = Utils.findRequiredViewAsType(source, R.id.load_order_layout, "field 'loadOrderLayout'", LinearLayout.class);
        target.loadOrderTime = Utils.findRequiredViewAsType(source, R.id.load_order_time, "field 'loadOrderTime'", TextView.class);

        target.transportOrderLayout = Utils.findRequiredViewAsType(source, R.id.transport_order_layout, "field 'transportOrderLayout'", LinearLayout.class);
        target.transportOrderTime = Utils.findRequiredViewAsType(source, R.id.transport_order_time, "field 'transportOrderTime'", TextView.class);

        target.arriveOrderLayout = Utils.findRequiredViewAsType(source, R.id.arrive_order_layout, "field 'arriveOrderLayout'", LinearLayout.class);
        target.arriveOrderTime = Utils.findRequiredViewAsType(source, R.id.arrive_order_time, "field 'arriveOrderTime'", TextView.class);

        // The two ton images are bound as ImageView and are also clickable, with their own
        // listeners.
        View loadTonImage = Utils.findRequiredView(source, R.id.load_ton_image, "field 'loadTonImage' and method 'onClick'");
        target.loadTonImage = Utils.castView(loadTonImage, R.id.load_ton_image, "field 'loadTonImage'", ImageView.class);
        loadTonImageView = loadTonImage;
        loadTonImageView.setOnClickListener(new DriverOrderDetailLoadImageClickListener(this, target));

        View unloadTonImage = Utils.findRequiredView(source, R.id.unload_ton_image, "field 'unloadTonImage' and method 'onClick'");
        target.unloadTonImage = Utils.castView(unloadTonImage, R.id.unload_ton_image, "field 'unloadTonImage'", ImageView.class);
        unloadTonImageView = unloadTonImage;
        unloadTonImageView.setOnClickListener(new DriverOrderDetailUnloadImageClickListener(this, target));

    }

    @Override
    public void unbind() {
        // Makes repeated unbind calls harmless, because target is nulled at the end of the first
        // call.
        if (target == null) return;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // a listener that holds this binding and the target.
        phoneBtnView.setOnClickListener(null);
        phoneBtnView = null;
        sPhoneBtnView.setOnClickListener(null);
        sPhoneBtnView = null;
        lineBtnView.setOnClickListener(null);
        lineBtnView = null;
        receiveOrderBtnView.setOnClickListener(null);
        receiveOrderBtnView = null;
        loadTonImageView.setOnClickListener(null);
        loadTonImageView = null;
        unloadTonImageView.setOnClickListener(null);
        unloadTonImageView = null;

        // Nulled last, so the guard above only short-circuits once every listener has been
        // cleared.
        this.target = null;
    }

}
