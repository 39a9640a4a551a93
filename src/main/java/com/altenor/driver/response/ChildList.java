/*
 * Lets a list item expose its nested child list and its count.
 */
package com.altenor.driver.response;

import java.util.List;

public interface ChildList {
    List<?> getChildData();
    int size();
}
