/*
 * Base callbacks with empty defaults, so subclasses override only what they need.
 */
package com.altenor.driver.view;

/**
 * Item改变后的回调
 */
public abstract class SelectionCallback {

	/**
	 * Item改变回调
     */
	public void onSelectionChanged(int id, int page) { };

	public void onSelected() { };
}
