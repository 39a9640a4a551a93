/*
 * Response whose value is one DealIngTaskResponse task entry.
 */
package com.altenor.driver.response;

public class CancelOrderResponse extends BaseResponse {
    public DealIngTaskResponse.ValueBean value;
}
