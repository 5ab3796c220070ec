/*
 * Cycles a promo slot on MainActivity through the entries of AdRepository.adItem. Each run
 * advances MainActivity.promoIndex and wraps it to zero at the end of the list. It then loads that
 * entry's image into promoButtonImage with Glide, sets its title on promoButtonText, and reposts
 * itself on promoButtonImage every 4000 ms. The loop keeps going only while promoScheduled is
 * true, and with no entries the ads root is hidden but the task still reposts.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.view.View;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.ApiClient;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;

import com.bumptech.glide.Glide;

class AdRotationTask implements Runnable {
    final MainActivity mainActivity;

    AdRotationTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // When promoScheduled is false the run does nothing and does not repost, so clearing the
        // flag ends the cycle at the next tick.
        if (mainActivity.promoScheduled) {
            // The index advances before the lookup, so each run shows the entry after the previous
            // one; with three entries, index 2 becomes 3, equals the size and resets to 0.
            mainActivity.promoIndex++;

            // AdRepository.adItem must already be set, since only its list is null-checked here.
            if (AdRepository.adItem.getEntries() == null || AdRepository.adItem.getEntries().size() == 0)
                mainActivity.promoIndex = 0;
            else if (mainActivity.promoIndex == AdRepository.adItem.getEntries().size())
                mainActivity.promoIndex = 0;

            if (AdRepository.adItem.getEntries() != null && AdRepository.adItem.getEntries().size() != 0) {
                try {
                    mainActivity.promoLayout.setVisibility(View.VISIBLE);
                    mainActivity.promoAdImage.setVisibility(View.VISIBLE);

                    mainActivity.adsRoot.setVisibility(View.VISIBLE);
                    // The image URL is the ApiClient base followed by the entry's relative image
                    // path.
                    String url = ApiClient.imageUrl() +
                            AdRepository.adItem.getEntries().get(mainActivity.promoIndex).getImagePath();
                    Glide.with(mainActivity.getApplicationContext())
                            .load(url)
                            .into(mainActivity.promoButtonImage);

                    String title = AdRepository.adItem.getEntries().get(mainActivity.promoIndex).getTitle();
                    mainActivity.promoButtonText.setText(title);
                } catch (OutOfMemoryError e) {
                    // Failures in the view updates or the image load, including running out of
                    // memory, are only logged, so the task still reaches the repost.
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                // With a null or empty list only adsRoot is hidden; promoLayout and promoAdImage
                // keep whatever visibility they had.
                mainActivity.adsRoot.setVisibility(View.INVISIBLE);
            }

            // Show the next promo entry after a delay
            mainActivity.promoButtonImage.postDelayed(this, 4000L);
        }
    }
}
