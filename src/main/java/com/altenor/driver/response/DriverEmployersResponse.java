/*
 * Implements LiteList with no data: getAll returns null and size returns 0.
 */
package com.altenor.driver.response;

import java.util.List;

public class DriverEmployersResponse extends BaseResponse  implements LiteList{

    @Override
    public List getAll() {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }
}
