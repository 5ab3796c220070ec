package com.draronor.womenkurtiphotosuit.vq1.promo.api.model;

/**
 * Set once the update dialog has been shown, so it shows once per process.
 */
public class UpdateDialogState {
    public static boolean shown = false;
}
