package com.altenor.driver.activity;

/**
 * Wraps SplashActivity.checkFirstLaunch so it can be scheduled as a Runnable.
 */
class SplashRunnable
    implements Runnable
{

    SplashRunnable(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    @Override
    public void run()
    {
        activity.checkFirstLaunch();
    }

    final SplashActivity activity;
}
