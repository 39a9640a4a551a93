/*
 * Caches a car row's image, text and button views, found once at inflation, so that recycled rows
 * in CarListAdapter skip repeated findViewById lookups.
 */
package com.altenor.driver.activity;

import android.widget.ImageView;
import android.widget.TextView;

public class CarListViewHolder {

    final CarListAdapter adapter;

    public CarListViewHolder(CarListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView carImage;//显示的图片
    TextView carType;//车辆型号
    TextView carNumber;//车牌号
    TextView carLoad;//车辆载重
    TextView carState;//车辆状态
    TextView editButton;//编辑按钮
    TextView deleteButton;//删除按钮

}
