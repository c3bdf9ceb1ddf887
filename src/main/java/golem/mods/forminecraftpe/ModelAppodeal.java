/*
 * Gson model for the appodeal section of the config. App.initAds reads the key, the init types and
 * the disabled network names from it. It also holds a list of ModelPlacement entries.
 */
package golem.mods.forminecraftpe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelAppodeal {

    @SerializedName("key")
    @Expose
    private String key;
    /**
     * An Integer, so an absent field stays null; App.initAds unboxes it, so a missing value aborts
     * ad setup inside its catch.
     */
    @SerializedName("init_types")
    @Expose
    private Integer initTypes;
    /**
     * Names passed one by one to the ad SDK as networks to disable. Null when the JSON omits the
     * field, which also aborts ad setup.
     */
    @SerializedName("disabled_networks")
    @Expose
    private List<String> disabledNetworks = null;
    @SerializedName("placements")
    @Expose
    private List<ModelPlacement> placements = null;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getInitTypes() {
        return initTypes;
    }

    public void setInitTypes(Integer initTypes) {
        this.initTypes = initTypes;
    }

    public List<String> getDisabledNetworks() {
        return disabledNetworks;
    }

    public void setDisabledNetworks(List<String> disabledNetworks) {
        this.disabledNetworks = disabledNetworks;
    }

    public List<ModelPlacement> getPlacements() {
        return placements;
    }

    public void setPlacements(List<ModelPlacement> placements) {
        this.placements = placements;
    }

}
