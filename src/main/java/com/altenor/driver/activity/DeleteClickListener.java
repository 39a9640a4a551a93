/*
 * Handles a row's delete button: it checks the car's state and work state, shows a toast when
 * deletion is not allowed, and otherwise opens a confirm dialog whose left button runs
 * ConfirmDeleteClickListener.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.ViewUtils;

class DeleteClickListener implements View.OnClickListener {

    final CarListAdapter adapter;
    final int position;

    DeleteClickListener(CarListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private void showDeleteConfirm(View v) {
        // the car of this row, not the last one bound by getView
        CarListResponse.ValueBean car = adapter.getItem(position);
        // Stored in the static CarCheckActivity.dialog so that the confirm listener can dismiss
        // it; the clicked view's context must be an Activity for this cast.
        CarCheckActivity.dialog = DialogUtils.showAlertDialog((Activity) v.getContext(),
                "是否确认删除车牌号为 " + car.getProvince() + car.getPlates() + "\n的车辆信息", BaseApplication.getInstance().getString(R.string.delete), BaseApplication.getInstance().getString(R.string.cancel)
        );

        CarCheckActivity.dialog.findViewById(R.id.bt_alert_left).setOnClickListener(new ConfirmDeleteClickListener(adapter, car));
    }

    @Override
    public void onClick(View v) {
        int aa = adapter.getItem(position).getState();
        int bb = adapter.getItem(position).getWorkstate();
        // Only states 2 and 4 may be deleted, and not while the work state is 2 or 5: state 4 with
        // work state 1 opens the dialog, while state 4 with work state 5 shows the busy toast.
        if (aa == 2 || aa == 4) {
            if (bb == 2 || bb == 5) {
                ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.no_del_busy));
            } else {
                //弹出对话框
                showDeleteConfirm(v);
            }
        } else {
            //其他状态不能删除
            ViewUtils.showShortToast(BaseApplication.getInstance().getString(R.string.no_del));
        }
    }

}
