package com.altenor.driver.param;

/**
 * desc: product list param and service param wrapper;
 */
public class ProductListWrapperParam extends ServiceBaseParam{
    /**
     * Any ProductListParam subclass fits here, for example RobNewOrderParam.
     */
    public ProductListParam productListParam;
}
