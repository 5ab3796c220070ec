/*
 * Wraps an AlertDialog.Builder around a single ColorPickerView that is made in the constructor and
 * set as the dialog's content. Each setter returns the same builder, so calls can be chained, and
 * it configures either the dialog or the picker view. The picker's colour is read only when the
 * positive button is pressed, so the listener gets whatever the user left selected.
 */
package com.draronor.womenkurtiphotosuit.vq1.colorpicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.draronor.womenkurtiphotosuit.colorpicker.ColorChangeListener;
import com.draronor.womenkurtiphotosuit.colorpicker.ColorPickerView;
import com.draronor.womenkurtiphotosuit.colorpicker.IntChangeListener;

/**
 * Builds an AlertDialog holding a ColorPickerView; its positive button hands on the picked colour.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        builder.setView(pickerView);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        pickerView.setColor(color);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(ColorChangeListener listener) {
        pickerView.setOnColorChangedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setOnValueChangedListener(IntChangeListener listener) {
        pickerView.setOnValueChangedListener(listener);
        return this;
    }

    /** The listener gets the picker's colour, alone in the array of all colours. */
    public ColorPickerDialogBuilder setPositiveButton(String text, MultiChoiceListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            // This is read at click time, not when setPositiveButton is called.
            int color = pickerView.getColor();
            listener.onClick(dialog, color, new Integer[]{color});
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * This only creates the dialog; the caller still has to show it.
     */
    public AlertDialog build() {
        return builder.create();
    }
}
