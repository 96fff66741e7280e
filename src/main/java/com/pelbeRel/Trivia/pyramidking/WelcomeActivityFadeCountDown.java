/*
 * Second stage of the welcome-screen timers: it ignores ticks, and when it finishes it fades the
 * logo and title from full to 10% opacity over 1.5 seconds each. It reaches both views through the
 * parent timer's activity.
 */
package com.pelbeRel.Trivia.pyramidking;

import android.os.CountDownTimer;
import android.view.animation.AlphaAnimation;

class WelcomeActivityFadeCountDown extends CountDownTimer {

    final WelcomeActivityCountDown parentTimer;
    WelcomeActivityFadeCountDown(WelcomeActivityCountDown parentTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parentTimer = parentTimer;
    }

    public void onFinish() {
        // The first fade plays on the welcome screen's logo, the second on its title.
        AlphaAnimation firstFade = new AlphaAnimation(1.0F, 0.1F);
        // No fill-after is set, so each view snaps back to full opacity once its fade ends.
        firstFade.setDuration(1500L);
        AlphaAnimation secondFade = new AlphaAnimation(1.0F, 0.1F);
        secondFade.setDuration(1500L);
        parentTimer.activity.findViewById(R.id.welcomeLogo).startAnimation(firstFade);
        parentTimer.activity.findViewById(R.id.welcomeTitle).startAnimation(secondFade);

    }

    public void onTick(long l) {
    }
}
