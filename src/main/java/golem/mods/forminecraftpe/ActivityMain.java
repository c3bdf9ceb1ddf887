/*
 * Shows a mod catalogue fetched from a server and downloads the entry the user picks. Both request
 * callbacks store a ModelData in App, using ModelData.getDefaultData() when the server gives no
 * entries, and then start the progress bar. The list fills only when the bar calls
 * onViewProgressBarFinish, which reads the data back from App. Tapping a row stores its index and
 * opens a dialog whose button passes the url to ServiceLoad, which reports back through a
 * ResultReceiver.
 */
package golem.mods.forminecraftpe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMain extends Activity implements ViewProgressBar.ViewProgressBarListener {

    private ViewProgressBar mViewProgressBar;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mViewProgressBar = findViewById(R.id.viewProgressBar);
        mViewProgressBar.setViewProgressBarListener(this);

        mListView = findViewById(R.id.listView);
        // The row position doubles as the index into the stored data list, because the adapter was
        // built from that list in the same order.
        mListView.setOnItemClickListener((parent, view, position, id) -> showMod(position));

        App.getApi().getData().enqueue(new Callback<ModelData>() {

            @Override
            public void onResponse(Call<ModelData> call, Response<ModelData> response) {
                ModelData data = response.body();
                // Retrofit gives a null body for a non-2xx response, so that case ends in the same
                // default catalogue as a network failure.
                if (data == null) {
                    onFailure(call, null);
                    return;
                }
                // Keeps the server's config but supplies the default entries, so
                // onViewProgressBarFinish can loop over the list without a null check.
                if (data.getData() == null) data.setData(ModelData.getDefaultData());

                runOnUiThread(() -> {
                    App.setData(ActivityMain.this, data);

                    // A missing config or loading_duration becomes 0; a loading_duration of 1000
                    // gives start(1000).
                    Integer duration = data.getConfig() == null ? null : data.getConfig().getLoadingDuration();
                    mViewProgressBar.start(duration == null ? 0 : duration);
                });
            }

            @Override
            public void onFailure(Call<ModelData> call, Throwable t) {
                runOnUiThread(() -> {
                    App.setDataE(ActivityMain.this, new ModelData().setData(ModelData.getDefaultData()));

                    mViewProgressBar.start(0);
                });
            }

        });

    }

    /**
     * Needs the data to be stored before the bar can finish, which both callbacks ensure by
     * calling App before mViewProgressBar.start.
     */
    @Override
    public void onViewProgressBarFinish() {
        List<String> titles = new ArrayList<>();
        for (ModelDatum datum : App.getData(this).getData()) titles.add(datum.getTitle());

        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));

    }

    private void showMod(int position) {
        App.setThisIndex(this, position);
        ModelDatum datum = App.getData(this).getData().get(App.getThisIndex(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(datum.getTitle())
                .setMessage(datum.getDescription());
        // An entry without a url gets a dialog with no download button.
        if (datum.getUrl() != null) builder.setPositiveButton(R.string.download, (dialog, which) -> download(datum.getUrl()));
        builder.show();

    }

    private void download(String url) {
        mViewProgressBar.setTime(100);

        Intent intent = new Intent(this, ServiceLoad.class);
        intent.putExtra(ServiceLoad.URL, url);
        // The Handler on the main looper makes onReceiveResult run on the UI thread, so it can
        // update the bar and show toasts directly.
        intent.putExtra(ServiceLoad.RECEIVER, new ResultReceiver(new Handler(Looper.getMainLooper())) {

            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == ServiceLoad.STATUS_PROCESS) {
                    mViewProgressBar.setProgress(resultData.getInt(ServiceLoad.PROGRESS));
                } else {
                    // Any final code other than STATUS_OK and STATUS_ERROR_STORAGE shows the
                    // connection-error message.
                    int message = resultCode == ServiceLoad.STATUS_OK ? R.string.download_ok
                            : resultCode == ServiceLoad.STATUS_ERROR_STORAGE ? R.string.download_error_storage
                            : R.string.download_error_connection;
                    Toast.makeText(ActivityMain.this, message, Toast.LENGTH_SHORT).show();
                }
            }

        });
        startService(intent);

    }

}
