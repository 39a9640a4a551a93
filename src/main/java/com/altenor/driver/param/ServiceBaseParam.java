/*
 * Holds one public ServiceMap field, which wrapper parameter classes inherit.
 */
package com.altenor.driver.param;

import com.altenor.driver.http.ServiceMap;

public class ServiceBaseParam{
    public ServiceMap serviceMap;
}
