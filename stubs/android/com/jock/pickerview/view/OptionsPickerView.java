// Stand-in for the com.jock.pickerview picker library, written for this app; only the members the app calls.
// Shows one NumberPicker per option level in a dialog; with linkage a column follows the one before it.
// 确定 hands the picked indices to the listener, -1 for a column with nothing in it.
package com.jock.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jock.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker[] columns = new NumberPicker[3];
    private final PickerDialog dialog;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(context);
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        columns[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fill(1, 0);
                    fill(2, 0);
                }
            }
        });
        columns[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fill(2, 0);
                }
            }
        });
        dialog = new PickerDialog(context, row, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOptionsSelect(selected(0), selected(1), selected(2));
                }
            }
        });
    }

    public void setTitle(String title) {
        dialog.titleView.setText(title);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        fillAll(0, 0, 0);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        columns[0].setWrapSelectorWheel(cyclic1);
        columns[1].setWrapSelectorWheel(cyclic2);
        columns[2].setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fillAll(option1, option2, option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void fillAll(int option1, int option2, int option3) {
        fill(0, option1);
        fill(1, option2);
        fill(2, option3);
    }

    private void fill(int column, int value) {
        List<?> items = items(column);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        NumberPicker picker = columns[column];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(texts.length - 1, 0));
        picker.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        picker.setValue(Math.min(Math.max(value, 0), picker.getMaxValue()));
        picker.setVisibility(texts.length == 0 ? NumberPicker.GONE : NumberPicker.VISIBLE);
    }

    private List<?> items(int column) {
        Object list = column == 0 ? options1
                : column == 1 ? at(options2, parent(0)) : at((List<?>) at(options3, parent(0)), parent(1));
        return list == null ? Collections.emptyList() : (List<?>) list;
    }

    private int parent(int column) {
        return linkage ? selected(column) : 0;
    }

    private static Object at(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private int selected(int column) {
        return items(column).isEmpty() ? -1 : columns[column].getValue();
    }
}
