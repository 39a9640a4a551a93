/*
 * Adds paging to request parameters: getParams writes currentPage and maxResult into the inherited
 * params map as "currentpage" and "maxresult", starting at page 1 with 10 results.
 */
package com.altenor.driver.param;

import java.util.Map;

public abstract class ProductListParam extends BaseParam {
    public int currentPage = 1;
    public int maxResult = 10;

    @Override
    public Map<String, String> getParams() {
        params.put("currentpage", String.valueOf(currentPage));
        params.put("maxresult", String.valueOf(maxResult));

        return params;
    }

    // true while the first page is requested
    public boolean isFirstPage() {
        return (1 == currentPage);
    }
}
