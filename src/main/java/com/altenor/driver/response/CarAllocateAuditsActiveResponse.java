package com.altenor.driver.response;

/**
 * Reply of /car/allocate/audits/active; nothing beyond code and message is read.
 */
public class CarAllocateAuditsActiveResponse extends BaseResponse {
}
