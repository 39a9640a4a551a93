/*
 * Request parameter for the "/driver/own" path, which passes the inherited params map through
 * unchanged.
 */
package com.altenor.driver.param;

import java.util.Map;

public class DriverOwnParam extends BaseParam {
	private String path = "/driver/own";

	@Override
	protected String getPath() {
		return path;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}
}
