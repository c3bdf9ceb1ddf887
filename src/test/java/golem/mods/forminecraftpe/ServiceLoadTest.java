/*
 * Robolectric tests that run ServiceLoad against a local HTTP server and record each status it
 * sends through the ResultReceiver. setUp empties the mod folder under /sdcard and starts a server
 * on a free port, and each test registers the paths it answers. load() starts the service and
 * collects reports until a code other than STATUS_PROCESS arrives. The tests cover unpacking a
 * zip, a refused connection, and a failed write under different free-space figures.
 */
package golem.mods.forminecraftpe;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceLoadTest {

    private final File folder = new File("/sdcard/" + RuntimeEnvironment.getApplication().getString(R.string.folder_mod));
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Reverse order deletes files before the folders that hold them, since a folder must be
        // empty before it can be deleted.
        if (folder.exists()) Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        folder.mkdirs();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The length is sent as the response length separately from the body; each test passes the
     * body's real size.
     */
    private void serve(String path, byte[] body, int length) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** Starts ServiceLoad as Android does and returns what it reported: codes, and progress after each 0. */
    private List<Integer> load(String path) throws InterruptedException {
        BlockingQueue<Integer> reports = new LinkedBlockingQueue<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceLoad.class)
                .putExtra(ServiceLoad.URL, "http://127.0.0.1:" + server.getAddress().getPort() + path)
                .putExtra(ServiceLoad.RECEIVER, new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        reports.add(resultCode);
                        // A progress report adds two entries to the queue: the code and then its
                        // PROGRESS value.
                        if (resultCode == ServiceLoad.STATUS_PROCESS) reports.add(resultData.getInt(ServiceLoad.PROGRESS));
                    }
                });
        Robolectric.buildService(ServiceLoad.class, intent).create().startCommand(0, 1);

        List<Integer> result = new ArrayList<>();
        // The loop starts at 0 and repeats only while the last code equals STATUS_PROCESS, so its
        // first pass needs STATUS_PROCESS to be 0. For a zip the list ends as STATUS_PROCESS, 100,
        // STATUS_OK.
        for (Integer code = 0; code == ServiceLoad.STATUS_PROCESS; ) {
            code = reports.poll(10, TimeUnit.SECONDS);
            result.add(code);
            if (code == ServiceLoad.STATUS_PROCESS) result.add(reports.take());
        }
        return result;
    }

    @Test
    public void aZipIsUnzippedIntoAFolderOfItsNameAndDeleted() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("mod/a.txt"));
            out.write("hello".getBytes());
            // If this name were joined to the pack folder, the file would land at folder/evil.txt,
            // which the last assertion checks is absent.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("climbs out".getBytes());
        }
        serve("/files/pack.zip", zip.toByteArray(), zip.size());

        List<Integer> reports = load("/files/pack.zip");

        assertEquals(List.of(ServiceLoad.STATUS_PROCESS, 100, ServiceLoad.STATUS_OK), reports.subList(reports.size() - 3, reports.size()));
        assertEquals("hello", new String(Files.readAllBytes(new File(folder, "pack/mod/a.txt").toPath())));
        assertFalse(new File(folder, "pack.zip").exists());
        assertFalse(new File(folder, "evil.txt").exists());
    }

    @Test
    public void aMissingHostIsAConnectionError() throws Exception {
        server.stop(0);

        // With the server stopped the connection is refused, and the only report is the error
        // code, with no progress.
        assertEquals(List.of(ServiceLoad.STATUS_ERROR_CONNECTION), load("/files/pack.zip"));
    }

    @Test
    public void aBrokenDownloadIsAStorageErrorOnlyWhenSpaceIsShort() throws Exception {
        serve("/files/big.js", new byte[3000], 3000);
        // A folder named big.js sits where the download would be written, so the write fails
        // whatever the network does.
        new File(folder, "big.js").mkdir(); // the file can't be written
        String path = "/sdcard/";

        // With zero available blocks on /sdcard the failed write gives a storage error; with 1000
        // available blocks the same failure is reported as a connection error.
        ShadowStatFs.registerStats(path, 1000, 0, 0);
        assertEquals(List.of(ServiceLoad.STATUS_ERROR_STORAGE), load("/files/big.js"));

        ShadowStatFs.registerStats(path, 1000, 1000, 1000);
        assertEquals(List.of(ServiceLoad.STATUS_ERROR_CONNECTION), load("/files/big.js"));
    }

}
