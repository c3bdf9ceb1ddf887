/*
 * Robolectric tests that start ActivityMain against a local HTTP server, or with nothing
 * listening, and check the list, the progress bar, the stored data and the started service. One
 * port and the api.url property are fixed for the whole class; serve() binds a server on that port
 * and tearDown stops it. launch() runs the main looper until the list has an adapter, so each
 * check comes after the bar has finished.
 */
package golem.mods.forminecraftpe;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private static final String URL = "http://127.0.0.1/files/beta.zip";
    private static int port;
    private HttpServer server;

    @BeforeClass
    public static void pointTheAppAtThisMachine() throws IOException {
        // Binding port 0 lets the system choose a free port; the socket is closed at once so that
        // serve() can bind the same port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set once for the class, so every test's app points at this port whether or not a server
        // is listening there.
        System.setProperty("api.url", "http://127.0.0.1:" + port);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    private void serve() throws IOException {
        // Only the second entry has a url, so only Beta's dialog gets a download button; the
        // loading_duration of 1000 is expected to become the bar's maximum.
        byte[] json = ("{\"config\":{\"loading_duration\":1000},\"data\":[{\"title\":\"Alpha\",\"description\":\"First\"},"
                + "{\"title\":\"Beta\",\"description\":\"Second\",\"url\":\"" + URL + "\"}]}").getBytes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A context on "/" matches every path, so this JSON answers any request.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
    }

    /** Launches the app as Android does and runs its main thread until the list shows. */
    static ActivityMain launch() throws InterruptedException {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Each pass sleeps 10 ms of real time for the network thread and advances the paused main
        // looper by 10 ms for posted work and the bar's timer; after 1000 passes it gives up,
        // leaving the adapter null.
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return activity;
    }

    private static ListAdapter list(ActivityMain activity) {
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    @Test
    public void listsTheServersModsAfterTheLoadingDuration() throws Exception {
        serve();
        ActivityMain activity = launch();

        ViewProgressBar bar = activity.findViewById(R.id.viewProgressBar);
        assertEquals(1000, bar.getMax());
        assertEquals(2, list(activity).getCount());
        assertEquals("Beta", list(activity).getItem(1));
        assertEquals(URL, App.getData(activity).getData().get(1).getUrl());
    }

    @Test
    public void listsTheDefaultCatalogueWithNoServer() throws Exception {
        // There is no serve() call here, so nothing listens on the port, the request fails, and
        // the list comes from the default catalogue.
        ActivityMain activity = launch();

        assertEquals(ModelData.getDefaultData().size(), list(activity).getCount());
        assertEquals("Security 2 Mod", list(activity).getItem(0));
    }

    @Test
    public void tappingAModStoresItsIndexAndItsDownloadStartsServiceLoad() throws Exception {
        serve();
        ActivityMain activity = launch();

        // Position 1 is Beta, the entry with a url.
        shadowOf((ListView) activity.findViewById(R.id.listView)).performItemClick(1);
        assertEquals(1, App.getThisIndex(activity));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceLoad.class.getName(), intent.getComponent().getClassName());
        assertEquals(URL, intent.getStringExtra(ServiceLoad.URL));
    }

}
