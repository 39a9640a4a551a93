/*
 * Runs once after layout: it unregisters itself first, then records contentView's top in
 * PullZoomView.contentTop.
 */
package com.altenor.driver.view;

import android.view.ViewTreeObserver;

class PullZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PullZoomView zoomView;
	
	PullZoomLayoutListener(PullZoomView view) 
	{
		zoomView = view;
	}
	
	@Override
	public void onGlobalLayout() {
		zoomView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		zoomView.contentTop = zoomView.contentView.getTop();
	}

}
