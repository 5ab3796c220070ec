package com.draronor.womenkurtiphotosuit.vq1.promo.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The promo server's requests: the promo data of a package and the apps-hub data.
 */
public interface AdApi {
    @GET("promo")
    Call<ResponseBody> getAdData(@Query("package") String appPackage);

    @GET("apps-hub")
    Call<ResponseBody> getAppsHub();
}
