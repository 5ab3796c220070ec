package com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog;

import android.content.DialogInterface;

/**
 * Told the chosen colour, and every colour of the dialog, when its positive button is pressed.
 */
public interface MultiChoiceListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
