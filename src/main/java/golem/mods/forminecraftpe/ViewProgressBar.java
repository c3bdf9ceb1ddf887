/*
 * Progress bar that fills over a fixed time. setTime stores a duration in milliseconds as the
 * maximum. start runs a CountDownTimer that ticks every 10 ms and sets progress to the elapsed
 * time. When the timer ends, the listener is told and the bar is set full; start() with no
 * argument reuses the last duration.
 */
package golem.mods.forminecraftpe;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.AttributeSet;

public class ViewProgressBar extends ContentLoadingProgressBar {

    public interface ViewProgressBarListener {
        void onViewProgressBarFinish();

    }

    private ViewProgressBarListener mViewProgressBarListener;
    private CountDownTimer mCountDownTimer;
    /**
     * Duration in milliseconds, used both as the bar's maximum and as the timer length.
     */
    private int mTime;

    public ViewProgressBar(@NonNull Context context) {
        super(context);
    }

    public ViewProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewProgressBarListener(ViewProgressBarListener viewProgressBarListener) {
        mViewProgressBarListener = viewProgressBarListener;
    }

    public void setTime(int time) {
        mTime = time;

        // Progress is reset before the new maximum is applied, so the bar restarts from empty.
        setProgress(0);
        setMax(mTime);

    }

    public void start(int time) {
        setTime(time);

        start();

    }

    public void start() {
        // A new timer is created on every call, with a 10 ms tick interval.
        mCountDownTimer = new CountDownTimer(mTime, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time: with mTime 3000 and 1200 ms remaining, progress is 1800 of 3000.
                int progress = mTime - (int) millisUntilFinished;

                setProgress(progress);

            }

            @Override
            public void onFinish() {
                // The listener is notified before the bar is filled, so it runs while progress
                // still shows the last tick value.
                if (mViewProgressBarListener != null) mViewProgressBarListener.onViewProgressBarFinish();

                setProgress(mTime);

            }

        }.start();

    }

}
