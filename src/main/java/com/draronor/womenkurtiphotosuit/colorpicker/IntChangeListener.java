package com.draronor.womenkurtiphotosuit.colorpicker;

/**
 * Told the new value each time a slider moves.
 */
public interface IntChangeListener {
    void onValueChanged(int newValue);
}
