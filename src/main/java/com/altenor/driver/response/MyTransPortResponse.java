/*
 * Holds a list of DealIngTaskResponse.InvoiceVo entries behind LiteList; getAll returns the stored
 * list itself, and size gives 0 when it is null.
 */
package com.altenor.driver.response;

import java.util.List;

public class MyTransPortResponse extends BaseResponse implements LiteList {

	public List<DealIngTaskResponse.InvoiceVo> value;

	@Override
	public List getAll() {
		return value;
	}

	@Override
	public int size() {
		return value == null ? 0 : value.size();
	}
}
