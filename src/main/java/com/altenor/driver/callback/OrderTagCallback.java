/*
 * Single-method listener that receives a list of order item tags, the TextView involved, a text
 * string and an int named min.
 */
package com.altenor.driver.callback;

import android.widget.TextView;

import com.altenor.driver.response.EditOrderResponse;

import java.util.List;

public interface OrderTagCallback {
    void onTagSelected(List<EditOrderResponse.OrderItemTag> tagList,
                       TextView textView,
                       String text,
                       int min);
}
