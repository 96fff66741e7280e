/*
 * Delay timer for the welcome screen: its ticks do nothing, and when it finishes it starts an 829
 * ms fade timer, which reaches the activity through this instance.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.os.CountDownTimer;

class WelcomeActivityCountDown extends CountDownTimer {

    final welcomeActivity activity;

    WelcomeActivityCountDown(welcomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {
        new WelcomeActivityFadeCountDown(this, 829L, 1000L).start();
    }

    public void onTick(long l) {
    }
}
