/*
 * Holds one TextView reference so it can be reused later.
 */
package com.altenor.driver.constants;

import android.widget.TextView;

/**
 * View Cache
 */
public class TextViewHolder {
    public TextView textView;
}
