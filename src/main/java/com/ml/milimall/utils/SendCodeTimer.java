package com.ml.milimall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Send-code countdown: while it runs the button is disabled and shows the seconds left ("59s");
 * when it ends, or stop() is called, the button is enabled again with finishText.
 */
public class SendCodeTimer extends CountDownTimer {

    private final TextView button;
    private final String finishText;

    public SendCodeTimer(TextView button, String finishText, int seconds) {
        super(seconds * 1000L, 1000L);
        this.button = button;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(finishText);
    }

    /** Stops the countdown and resets the button. */
    public void stop() {
        cancel();
        onFinish();
    }
}
