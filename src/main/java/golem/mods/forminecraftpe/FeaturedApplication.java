/*
 * Gson model for the featured_application config object, holding one bundle string read and
 * written through plain accessors.
 */
package golem.mods.forminecraftpe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedApplication {

    @SerializedName("bundle")
    @Expose
    private String bundle;

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

}
