/*
 * Uses ActivityMainTest.launch() to start ActivityMain, then prints the bar's progress over its
 * maximum and one line for each listed title.
 */
package golem.mods.forminecraftpe;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Start harness: does the host's part (Robolectric) to start the app, then prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to standard output next to the printed lines.
        ShadowLog.stream = System.out;
        ActivityMain activity = ActivityMainTest.launch();

        ViewProgressBar bar = activity.findViewById(R.id.viewProgressBar);
        System.out.println("Progress bar: " + bar.getProgress() + "/" + bar.getMax());
        ListAdapter list = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        // The null check covers launch() giving up before the list was filled; in that case only
        // the progress line is printed.
        for (int i = 0; list != null && i < list.getCount(); i++) System.out.println("Mod " + i + ": " + list.getItem(i));
    }

}
