/*
 * Holds process-wide state for the app: a Retrofit-built Api client created once in onCreate, plus
 * two values cached in static fields and mirrored into private SharedPreferences. These are an int
 * index and a ModelData stored as JSON. Getters load lazily from preferences on first use, with -1
 * and null as the "not loaded" markers. Storing or first loading ModelData also starts the ad SDK
 * and the analytics SDK from keys in its config, so neither SDK is active until getData or setData
 * has run.
 */
package golem.mods.forminecraftpe;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import com.appodeal.ads.Appodeal;
import com.google.gson.Gson;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends MultiDexApplication {

    /**
     * Created in onCreate, so it is null until the Application has started; every caller of getApi
     * shares this one instance.
     */
    private static Api api;

    private static final String URL = "http://203.0.113.10:8081";

    private static final String THIS_INDEX = "THIS_INDEX";
    /**
     * -1 means not yet read. A read from preferences replaces it, and 0 is used when nothing was
     * stored.
     */
    private static int mThisIndex = -1;

    private static final String DATA = "DATA";
    /**
     * Null until set or read; getData treats null as the signal to load from preferences and start
     * the SDKs.
     */
    private static ModelData mData;

    @Override
    public void onCreate() {
        super.onCreate();

        // The base URL can be overridden through the api.url system property; otherwise the
        // constant is used. Gson converts responses into the model classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(Api.class);

    }

    public static Api getApi() {
        return api;

    }

    public static void setThisIndex(Context context, int index) {
        mThisIndex = index;
        // Memory is updated first and then written synchronously with commit, so the next
        // getThisIndex returns the new value without touching storage.
        writeThisIndex(context, mThisIndex);
    }
    public static int getThisIndex(Context context) {
        // Storage is read only while the cache holds -1, so normally once per process; if -1
        // itself was stored, every call reads storage again.
        if (mThisIndex == -1) readThisIndex(context);
        return mThisIndex;
    }
    private static void readThisIndex(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        mThisIndex = sharedPreferences.getInt(THIS_INDEX, 0);
    }
    private static void writeThisIndex(Context context, int index) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(THIS_INDEX, index);
        editor.commit();
    }

    public static void setData(Activity activity, ModelData data) {
        mData = data;
        writeData(activity, mData);
        // Unlike setDataE, this also starts ads and analytics, and each call runs both
        // initializers again.
        initAds(activity);
        initMetrica(activity);
    }
    /**
     * Saves and caches the data exactly like setData but leaves both SDKs untouched.
     */
    public static void setDataE(Activity activity, ModelData data) {
        mData = data;
        writeData(activity, mData);
    }
    public static ModelData getData(Activity activity) {
        // On first access in a process, this loads the stored JSON and starts both SDKs from it;
        // later calls return the cached object. If parsing yields null, mData stays null and the
        // next call repeats the load and the SDK start.
        if (mData == null) {
            readData(activity);
            initAds(activity);
            initMetrica(activity);
        }
        return mData;
    }
    private static void readData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", MODE_PRIVATE);

        String json = sharedPreferences.getString(DATA, "");

        Gson gson = new Gson();

        // Gson throws on malformed JSON, and that exception is not caught here, so it reaches
        // getData's caller.
        mData = gson.fromJson(json, ModelData.class);

    }
    public static void writeData(Context context, ModelData data) {
        Gson gson = new Gson();
        // The whole object is stored as one JSON string under DATA; readData reverses this with
        // Gson.
        String json = gson.toJson(data);

        SharedPreferences sharedPreferences = context.getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DATA, json);
        editor.commit();
    }

    private static void initAds(Activity activity) {
        // Any exception is swallowed, leaving ads uninitialized; this includes the one from a null
        // config, appodeal section or key.
        try {
            String key = mData.getConfig().getAppodeal().getKey();

            if (key != null && !key.equals("")) {
                ModelAppodeal appodeal = mData.getConfig().getAppodeal();

                // Networks are disabled before initialize. A null list throws here and is caught,
                // which skips initialization entirely.
                for (String disabled : appodeal.getDisabledNetworks()) Appodeal.disableNetwork(activity, disabled);

                // Both view IDs are registered before initialize, pointing the SDK at the MREC and
                // banner views in the layout.
                Appodeal.setMrecViewId(R.id.appodealMrecView);
                Appodeal.setBannerViewId(R.id.appodealBannerView);

                // getInitTypes returns an Integer that is unboxed here, so a null value throws and
                // is swallowed by the catch below.
                Appodeal.initialize(activity, appodeal.getKey(), appodeal.getInitTypes(), true);

            }
        } catch (Exception ex) {

        }
    }
    private static void initMetrica(Activity activity) {
        // Analytics is activated only for a non-empty key; failures such as a missing appmetrica
        // section are swallowed.
        try {
            String key = mData.getConfig().getAppmetrica().getKey();

            if (key != null && !key.equals("")) {
                YandexMetrica.activate(activity, YandexMetricaConfig.newConfigBuilder(key).build());
                // Auto-tracking is registered on the Application, so activity lifecycle events are
                // reported without manual calls.
                YandexMetrica.enableActivityAutoTracking(activity.getApplication());

            }
        } catch (Exception ex) {

        }
    }

}
