package com.altenor.driver.view;

/**
 * Runs the final step of an alert dismissal. It reaches the alert through the owning animation
 * listener.
 */
class DismissRunner implements Runnable {

    final AlertAnimationListener owner;

    DismissRunner(AlertAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The view is detached and the dismissing flag is cleared before onObjectResult runs. This lets
        // the callback safely show the alert again.
        owner.alertView.parentView.removeView(owner.alertView.rootView);
        owner.alertView.dismissing = false;
        if (owner.alertView.listener != null) {
            owner.alertView.listener.onObjectResult(owner.alertView);
        }
    }
}
