/*
 * Countdown of 18 seconds that ticks every 5 seconds. Each tick moves a TextSwitcher to the next
 * message. When the countdown finishes, the same messages go back to
 * HomeActivity.showAnnouncements.
 */
package app.listeners2;

import android.os.CountDownTimer;
import android.widget.TextSwitcher;

import com.ixrevio.mbbsquestionbank.HomeActivity;

public final class TextRotationTimer extends CountDownTimer {
    public final HomeActivity activity;
    public final int[] indexCounter;
    public final String[] messages;
    public final TextSwitcher switcher;

    public TextRotationTimer(HomeActivity activity, int[] indexCounter, String[] messages, TextSwitcher switcher) {
        super(18000L, 5000L);
        this.activity = activity;
        this.indexCounter = indexCounter;
        this.messages = messages;
        this.switcher = switcher;
    }

    @Override
    public final void onFinish() {
        this.activity.showAnnouncements(this.messages);
    }

    @Override
    public final void onTick(long j) {
        int[] iArr = this.indexCounter;
        // indexCounter is a one-element array passed in by the caller, so the caller sees each
        // step. The index wraps at messages.length; with 3 messages starting at 0, the ticks show
        // 1, 2, 0.
        iArr[0] = iArr[0] + 1;
        if (iArr[0] == this.messages.length) {
            iArr[0] = 0;
        }
        this.switcher.setText(this.messages[iArr[0]]);
    }
}
