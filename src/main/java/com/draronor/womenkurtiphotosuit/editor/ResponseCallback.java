/*
 * Handles the Retrofit reply for the promo ad data on the main screen. A body that Gson parses
 * into an AdItem is stored in AdRepository.adItem, the activity syncs its ad list, and the raw
 * JSON is saved to the ad file. Every other outcome falls back to the activity's loadAdJson: no
 * body, JSON that parses to null, any exception, or a network failure.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.PreferenceSaver;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback<ResponseBody> {
    final MainActivity activity;

    ResponseCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        try {
            // An error status carries no body: the saved copy is read instead.
            if (response.body() != null) {
                // string() reads the whole body once, and the text is kept so the same JSON can be
                // both parsed and saved.
                final String responseString = response.body().string();
                AdRepository.adItem = new Gson().fromJson(responseString,
                        AdItem.class);
                // Gson returns null for an empty body string, so an empty reply lands here, hides
                // the promo layout, and falls back.
                if (AdRepository.adItem != null) {
                    this.activity.syncAdList();
                    PreferenceSaver.saveResponse(PreferenceSaver.getAdFile(this.activity),
                            responseString);
                    // Returning skips the fallback. If saving throws, the catch still runs
                    // loadAdJson after the list was synced.
                    return;
                }
                this.activity.promoAdLayout.setVisibility(View.GONE);
                this.activity.loadAdJson();
            } else {
                this.activity.loadAdJson();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            this.activity.loadAdJson();
        }
    }

    @Override
    public void onFailure(final Call<ResponseBody> call, final Throwable throwable) {
        try {
            throwable.printStackTrace();
        } catch (final Exception ignored) {
        }
        this.activity.loadAdJson();
    }
}
