/*
 * States a list's loading can be in.
 */
package com.altenor.driver.view;

public enum LoadState {
	DONE, LOADING, DISABLE, FAILED, NO_MORE, NONE
}
