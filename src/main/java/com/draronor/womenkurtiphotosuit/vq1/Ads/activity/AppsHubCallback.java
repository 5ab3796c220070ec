package com.draronor.womenkurtiphotosuit.vq1.Ads.activity;

import com.draronor.womenkurtiphotosuit.vq1.hub.api.model.AppsHubData;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the fetched apps hub data: parses it, saves the raw body for the offline path and builds
 * the tabs. A failure or a missing body falls back to the saved data file.
 */
class AppsHubCallback implements Callback<ResponseBody> {
    final AppsHubActivity activity;

    AppsHubCallback(AppsHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.body() == null) {
            this.activity.loadHubData();
            return;
        }
        try {
            String body = response.body().string();
            AppsHubActivity.hubData = new Gson().fromJson(body, AppsHubData.class);
            PreferenceSaver.saveResponse(PreferenceSaver.getDataFilePath(this.activity), body);
            this.activity.setupTabs(this.activity.viewPager);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.loadHubData();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        this.activity.loadHubData();
    }
}
