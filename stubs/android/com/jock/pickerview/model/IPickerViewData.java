// Stand-in for the com.jock.pickerview picker library, written for this app; only the members the app calls.
package com.jock.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
