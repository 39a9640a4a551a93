/*
 * A plain holder filled through setters. The picker shows name via getPickerViewText, which
 * returns null if setName was never called.
 */
package com.altenor.driver.response;

import com.jock.pickerview.model.IPickerViewData;

/**
 * A province or city as the city pickers show it.
 */
public class RegionInfo implements IPickerViewData {
    /**
     * id and parent have setters only; no method here reads them back.
     */
    private int id;
    private int parent;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
