package com.draronor.womenkurtiphotosuit.colorpicker;

/**
 * Told the colour each time the picker's colour changes.
 */
public interface ColorChangeListener {
    void onColorChanged(int newColor);
}
