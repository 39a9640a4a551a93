/*
 * Reply whose payload is a single string in value, stored without any check.
 */
package com.altenor.driver.response;

public class IdentifyCodeResponse extends BaseResponse {

    public String value;
}
