/*
 * Gson model for the config object inside ModelData. It groups the analytics and ad sections, a
 * featured application, a more-apps section, a loading duration, a rate-us flag and a list of
 * progress entries. Object fields stay null when their JSON keys are absent.
 */
package golem.mods.forminecraftpe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelConfig {

    @SerializedName("appmetrica")
    @Expose
    private ModelAppmetrica appmetrica;
    @SerializedName("appodeal")
    @Expose
    private ModelAppodeal appodeal;
    @SerializedName("featured_application")
    @Expose
    private FeaturedApplication featuredApplication;
    @SerializedName("more_apps")
    @Expose
    private ModelMoreApps moreApps;
    /**
     * An Integer, so a missing value is null rather than 0 and must be checked before unboxing.
     */
    @SerializedName("loading_duration")
    @Expose
    private Integer loadingDuration;
    /**
     * A primitive boolean, so an absent rate_us key leaves it false. There is no setter, so only
     * deserialization changes it.
     */
    @SerializedName("rate_us")
    @Expose
    private boolean rateUs;        //DEF FALSE!!!
    /**
     * Stays null unless the JSON supplies progresses; Gson fills only keys that are present.
     */
    @SerializedName("progresses")
    @Expose
    private List<ModelProgress> progresses = null;

    public ModelAppmetrica getAppmetrica() {
        return appmetrica;
    }

    public void setAppmetrica(ModelAppmetrica appmetrica) {
        this.appmetrica = appmetrica;
    }

    public ModelAppodeal getAppodeal() {
        return appodeal;
    }

    public void setAppodeal(ModelAppodeal appodeal) {
        this.appodeal = appodeal;
    }

    public FeaturedApplication getFeaturedApplication() {
        return featuredApplication;
    }

    public void setFeaturedApplication(FeaturedApplication featuredApplication) {
        this.featuredApplication = featuredApplication;
    }

    public ModelMoreApps getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(ModelMoreApps moreApps) {
        this.moreApps = moreApps;
    }

    public Integer getLoadingDuration() {
        return loadingDuration;
    }

    public void setLoadingDuration(Integer loadingDuration) {
        this.loadingDuration = loadingDuration;
    }

    public List<ModelProgress> getProgresses() {
        return progresses;
    }

    public void setProgresses(List<ModelProgress> progresses) {
        this.progresses = progresses;
    }

    public boolean isRateUs() {
        return rateUs;
    }

}
