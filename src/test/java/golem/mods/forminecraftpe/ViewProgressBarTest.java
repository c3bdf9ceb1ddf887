/*
 * Drives a ViewProgressBar, taken from an inflated activity_main layout with no activity, by
 * advancing the paused main looper in simulated time.
 */
package golem.mods.forminecraftpe;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewProgressBarTest {

    @Test
    public void fillsOverItsTimeThenCallsTheListenerOnce() {
        ViewProgressBar bar = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_main, null).findViewById(R.id.viewProgressBar);
        // A one-element array lets the lambda count its calls.
        int[] finished = {0};
        bar.setViewProgressBarListener(() -> finished[0]++);

        bar.start(1000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Halfway through 1000 ms the progress must be between 400 and 600, which leaves room for
        // timer steps.
        assertTrue(bar.getProgress() >= 400 && bar.getProgress() <= 600);
        assertEquals(0, finished[0]);

        // 500 + 1000 = 1500 ms runs past the duration, so progress stops at 1000 and the listener
        // has still run only once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, bar.getProgress());
        assertEquals(1, finished[0]);
    }

}
