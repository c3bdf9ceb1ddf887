// Stand-in for the Appodeal ad SDK, which is not served: it shows no ads and keeps what it was asked.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {

    private static final String TAG = "Appodeal";

    public static final List<String> disabledNetworks = new ArrayList<>();
    public static int mrecViewId;
    public static int bannerViewId;
    public static String key;
    public static int initTypes;

    public static void disableNetwork(Context context, String network) {
        disabledNetworks.add(network);
        Log.i(TAG, "disableNetwork " + network);
    }

    public static void setMrecViewId(int id) {
        mrecViewId = id;
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    /**
     * Records its arguments only; the real SDK initializes ad loading.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        key = appKey;
        initTypes = adTypes;
        Log.i(TAG, "initialize " + appKey + " types " + adTypes);
    }

}
