package com.draronor.womenkurtiphotosuit.vq1.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.draronor.womenkurtiphotosuit.vq1.promo.api.model.AdItem;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdDisplayer;
import com.draronor.womenkurtiphotosuit.vq1.promo.util.AdRepository;

import java.util.List;

/**
 * Asks whether to exit, listing the promo apps of AdRepository.adList; a tapped app opens its
 * store page, Yes closes the app and No stays.
 */
public class ExitDialog {
    private final Activity activity;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        List<AdItem.AppInfo> apps = AdRepository.adList;
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("Do you want to exit?")
                .setItems(names, (dialog, which) -> AdDisplayer.show(activity, apps.get(which).getAppPackage()))
                .setPositiveButton("Yes", (dialog, which) -> activity.finishAffinity())
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
