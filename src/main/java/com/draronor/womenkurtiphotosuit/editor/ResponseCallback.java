package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

import com.draronor.womenkurtiphotosuit.vq1.promo.model.response.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.store.AdRepository;
import com.draronor.womenkurtiphotosuit.vq1.promo.store.PreferenceSaver;

import d.e.d.p;
import e.O;
import g.b_2;
import g.d_2;
import g.u;

/**
 * Handles the ad list download and falls back to loadAdJson on every failure path.
 */
class ResponseCallback implements d_2<O> {
    final MainActivity activity;

    ResponseCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b_2<O> call, final u<O> response) {
        try {
            // If this is null nothing happens, including no fallback.
            if (response.a() != null) {
                final String responseString = response.a().n();
                AdRepository.adResponse = new p().a(responseString,
                        AdItem.class);
                // Only a parsed, non-null result is synced and saved. The raw string is stored,
                // not the parsed object.
                if (AdRepository.adResponse != null) {
                    this.activity.syncAdList();
                    PreferenceSaver.saveResponse(PreferenceSaver.getPreferences(this.activity),
                            responseString);
                    return;
                }
                // A null parse hides the promo strip before the fallback loads ads.
                this.activity.promoAdLayout.setVisibility(View.GONE);
                this.activity.loadAdJson();
            }
        } catch (final Exception e) {
            e.printStackTrace();
            this.activity.loadAdJson();
        }
    }

    /**
     * Failure overload: the stack is logged, then the same fallback runs.
     */
    @Override
    public void a(final b_2<O> call, final Throwable throwable) {
        try {
            throwable.printStackTrace();
        } catch (final Exception ignored) {
        }
        this.activity.loadAdJson();
    }
}
