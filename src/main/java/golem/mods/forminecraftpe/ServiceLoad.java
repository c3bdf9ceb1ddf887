/*
 * Downloads one file on a background worker thread and reports to a ResultReceiver passed in the
 * intent. The URL extra is fetched over a URLConnection and saved under a folder on external
 * storage named by a string resource. When the extension is zip, the file is unpacked into a
 * sibling folder named after it and then deleted. Percentages are sent while bytes arrive,
 * followed by a success, storage-error or connection-error status. The output path and each
 * archive entry are checked with isInsideDirectory before writing.
 */
package golem.mods.forminecraftpe;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.StatFs;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ServiceLoad extends IntentService {

    public ServiceLoad() {
        super("ServiceLoad");

    }

    /**
     * Intent extra keys: URL carries the download link and RECEIVER the ResultReceiver. PROGRESS
     * is the Bundle key for percent values.
     */
    public static String URL = "url";
    public static String RECEIVER = "receiver";
    public static String PROGRESS = "progress";

    /**
     * Result codes sent through the receiver. STATUS_PROCESS goes with each progress update, and
     * the others end a run.
     */
    public static int STATUS_OK = 1;
    public static int STATUS_NULL = 2;
    public static int STATUS_ERROR_CONNECTION = 3;
    public static int STATUS_ERROR_STORAGE = 4;
    public static int STATUS_PROCESS = 0;

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlLink = intent.getStringExtra(URL);
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);

        // Starts at -1 so the catch block can tell whether a length was ever learned;
        // getContentLength also returns -1 when the server sends none.
        int fileLength = -1;
        try {
            URL url = new URL(urlLink);
            URLConnection connection = url.openConnection();
            connection.connect();

            // this will be useful so that you can show a typical 0-100% progress bar
            fileLength = connection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(connection.getInputStream());

            String folderPath = "/sdcard/" + getString(R.string.folder_mod);
            File folder = new File(folderPath);

            // mkdir creates only the last level, so the path above it must already exist.
            if (!folder.exists()) folder.mkdir();

            String nameFile = getNameByUri(urlLink);
            String ext = getFileExtension(urlLink);
            String nameWithoutExt = getNameWithoutExtension(nameFile);

            // The name is the last path segment of the URL, so a link ending in /files/pack.zip is
            // saved as pack.zip in the mod folder.
            String outputFile = "/sdcard/" + getString(R.string.folder_mod) + "/" + nameFile;
            // Canonical paths are compared, so a name that resolves outside the folder, such as
            // "..", fails here and is reported by the catch as an error.
            if (!isInsideDirectory(folder, new File(outputFile))) {
                throw new IOException("Invalid file name: " + nameFile);
            }
            OutputStream output = new FileOutputStream(outputFile);

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // progress is only known when the server reports the length
                if (fileLength > 0) {
                    Bundle resultData = new Bundle();
                    // The percentage uses long arithmetic before the cast: with fileLength 2048
                    // and 512 bytes read, 512*100/2048 gives 25. An update goes out for every read
                    // of up to 1024 bytes.
                    resultData.putInt(PROGRESS, (int) (total * 100 / fileLength));
                    receiver.send(STATUS_PROCESS, resultData);
                }

                // writing data to file
                output.write(data, 0, count);
            }
            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

            // For pack.zip the archive is unpacked into a pack folder beside it, and unzip then
            // deletes the archive.
            if (ext.equals("zip")) unzip(outputFile, "/sdcard/" + getString(R.string.folder_mod) + "/" + nameWithoutExt + "/");

            Bundle resultData = new Bundle();
            // Sent only after the write and any unzip have finished; a failure anywhere above
            // reports one of the error codes instead.
            receiver.send(STATUS_OK, resultData);

        } catch (Exception e) {
            StatFs statFs = new StatFs("/sdcard/");
            long free = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();

            // Storage error is chosen when a length was known and three times that length exceeds
            // free space. For example, a 300 MB file with 800 MB free gives 900 > 800. Any other
            // failure, including a rejected file name, reports a connection error.
            if (fileLength > -1 && ((fileLength * 3) > free)) { // not enough free space
                Bundle resultData = new Bundle();
                receiver.send(STATUS_ERROR_STORAGE, resultData);

            } else {    // connection error
                Bundle resultData = new Bundle();
                receiver.send(STATUS_ERROR_CONNECTION, resultData);

            }
        }
    }

    /**
     * Takes the last segment of the parsed path. A URL with no path segments makes get(-1) throw,
     * and that lands in the caller's catch.
     */
    private String getNameByUri(String url) {
        Uri uri = Uri.parse(url);
        List<String> paths = uri.getPathSegments();

        int n = paths.size();

        return paths.get(n - 1);
    }

    private String getFileExtension(String url) {
        // Reads the extension from the end of the URL; the caller compares the result with zip, so
        // any other value skips unpacking.
        return MimeTypeMap.getFileExtensionFromUrl(url);

    }

    private String getNameWithoutExtension(String fileName) {
        String ext = getFileExtension(fileName);

        // Drops the extension and its dot: for pack.zip, ext is zip with length 3, so substring(0,
        // 8 - 3 - 1) gives pack.
        return fileName.substring(0, fileName.length() - ext.length() - 1);

    }

    /**
     * Each entry is written under targetDirectory. Entries whose canonical path leaves that folder
     * are skipped, and the rest of the archive is still extracted. The archive file is deleted
     * afterwards.
     */
    private void unzip(String zipFile, String targetDirectory) throws Exception {
        File zip = new File(zipFile);

        ZipFile zipfile = new ZipFile(zip);
        File unzipDir = new File(targetDirectory);

        unzipDir.mkdir();

        for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) e.nextElement();
            String entryName = entry.getName();

            File destFile = new File(targetDirectory, entryName);
            if (!isInsideDirectory(unzipDir, destFile)) continue;
            File destinationParent = destFile.getParentFile();
            // Parent folders are created before the file is opened, because FileOutputStream does
            // not create them.
            destinationParent.mkdirs();

            if (!entry.isDirectory()) {
                BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));

                int currentByte;
                // establish buffer for writing file
                byte[] buffer = new byte[2048];

                // write the current file to disk
                FileOutputStream fos = new FileOutputStream(destFile);
                BufferedOutputStream dest = new BufferedOutputStream(fos, 2048);

                // Copies in 2048-byte chunks until read returns -1 at the end of the entry.
                while ((currentByte = is.read(buffer, 0, 2048)) != -1)
                    dest.write(buffer, 0, currentByte);

                // close all the streams
                dest.flush();
                dest.close();
                is.close();

            }
        }
        zipfile.close();

        try {
            // Removes the downloaded archive once its contents are extracted; delete signals
            // failure by returning false.
            zip.delete();
        } catch (Exception e) {
        }

    }

    /**
     * True when file resolves to the directory itself or lies beneath it. Canonical paths resolve
     * ".." and symbolic links first. Appending the separator stops a sibling such as mods2 from
     * matching the base mods.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

}
