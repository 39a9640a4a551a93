/*
 * Waits for AlertView's hide animation to end, then posts a DismissRunner to the parent view, so
 * that work runs after the animation callback returns.
 */
package com.altenor.driver.view;

import android.view.animation.Animation;

class AlertAnimationListener implements Animation.AnimationListener {

	final AlertView alertView;
	
	AlertAnimationListener(AlertView alertView) 
	{
		this.alertView = alertView;
	}
	@Override
	public void onAnimationStart(Animation animation) 
	{ }

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		this.alertView.parentView.post(new DismissRunner(this));
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{ }

}
