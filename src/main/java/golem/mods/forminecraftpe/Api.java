/*
 * Retrofit endpoint: a GET on the base URL's root returns the catalogue as ModelData.
 */
package golem.mods.forminecraftpe;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {

    @GET("/")
    Call<ModelData> getData();

}
