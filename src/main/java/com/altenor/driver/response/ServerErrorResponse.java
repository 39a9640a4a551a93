/*
 * Shared reply with status -1 and the server_error string, looked up once in the private
 * constructor when INSTANCE is built at class initialization.
 */
package com.altenor.driver.response;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;

public class ServerErrorResponse extends BaseResponse {

	private static final long serialVersionUID = 7439716004376298946L;

	public static final ServerErrorResponse INSTANCE = new ServerErrorResponse();

	private ServerErrorResponse() {
		status = -1;
		message = BaseApplication.getContext().getString(R.string.server_error);
	}

}
