/*
 * Shared reply with status -200 and the network_failed string, looked up once when INSTANCE is
 * built during class initialization.
 */
package com.altenor.driver.response;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;

public final class NetErrorResponse extends BaseResponse {

	private static final long serialVersionUID = 5042601712871128263L;


	public static NetErrorResponse INSTANCE = new NetErrorResponse();

	private NetErrorResponse() {
		status = -200;
		message = BaseApplication.getContext().getString(R.string.network_failed);
	}

}
