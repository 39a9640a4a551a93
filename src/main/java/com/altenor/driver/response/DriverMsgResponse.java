/*
 * Adds no members; a distinct reply type carrying only what BaseResponse holds.
 */
package com.altenor.driver.response;

public class DriverMsgResponse extends BaseResponse {
}
