/*
 * Response whose value is a single InvoiceVo from DealIngTaskResponse.
 */
package com.altenor.driver.response;

public class CancelDriverOrderResponse extends BaseResponse {
    public DealIngTaskResponse.InvoiceVo value;
}
