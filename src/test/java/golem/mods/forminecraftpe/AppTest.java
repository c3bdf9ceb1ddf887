/*
 * Robolectric tests of App. They check that saved data and the saved index are read back once
 * App's static fields are cleared, and that the Appodeal settings inside config decide how the
 * Appodeal stub is called.
 */
package golem.mods.forminecraftpe;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Built but never created; the tests use it only as a Context for App.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Puts the given JSON text at config.appodeal, next to a one-entry data list titled Alpha.
     */
    private static ModelData data(String appodeal) {
        return new Gson().fromJson("{\"config\":{\"appodeal\":" + appodeal + "},\"data\":[{\"title\":\"Alpha\"}]}", ModelData.class);
    }

    @Before
    public void resetAppodeal() {
        // The stub records its calls in static fields, so each test starts with a null key and no
        // disabled networks.
        Appodeal.key = null;
        Appodeal.disabledNetworks.clear();
    }

    /**
     * Clears App's static mData and mThisIndex by reflection, so the next getData and getThisIndex
     * calls cannot answer from memory and must read what was saved.
     */
    private static void freshProcess() throws Exception {
        Field data = App.class.getDeclaredField("mData");
        data.setAccessible(true);
        data.set(null, null);
        Field index = App.class.getDeclaredField("mThisIndex");
        index.setAccessible(true);
        index.setInt(null, -1);
    }

    @Test
    public void savedDataAndIndexAreReadBackInAFreshProcess() throws Exception {
        freshProcess();
        assertNull(App.getData(activity)); // nothing stored yet

        App.setData(activity, data("{}"));
        App.setThisIndex(activity, 3);
        freshProcess();

        assertEquals("Alpha", App.getData(activity).getData().get(0).getTitle());
        assertEquals(3, App.getThisIndex(activity));
    }

    @Test
    public void anAppodealKeyStartsAdsAndAnEmptyKeyDoesNot() {
        // An empty key must leave initialize uncalled, so the key recorded by the stub stays null.
        App.setData(activity, data("{\"key\":\"\",\"init_types\":3}"));
        assertNull(Appodeal.key);

        App.setData(activity, data("{\"key\":\"k1\",\"init_types\":3,\"disabled_networks\":[\"mopub\"]}"));
        assertEquals("k1", Appodeal.key);
        assertEquals(3, Appodeal.initTypes);
        assertEquals(List.of("mopub"), Appodeal.disabledNetworks);
        assertEquals(R.id.appodealMrecView, Appodeal.mrecViewId);
        assertEquals(R.id.appodealBannerView, Appodeal.bannerViewId);
    }

}
