/*
 * Gson-mapped holder of the string in a JSON "key" field, readable through a getter but with no
 * setter.
 */
package golem.mods.forminecraftpe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelAppmetrica {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }

}
