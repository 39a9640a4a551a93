/*
 * Wraps SplashActivity.checkFirstLaunch in a Runnable so it can be handed to anything that runs
 * Runnables, such as a Handler.
 */
package com.altenor.driver.activity;

class SplashRunnable
    implements Runnable
{

    SplashRunnable(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.checkFirstLaunch();
    }

    final SplashActivity activity;
}
