/*
 * Holds six fixed int arrays as public static fields, read without an instance. Callers reach
 * values by array and index, so reordering or inserting entries shifts the position of every later
 * value in that array.
 */
package com.draronor.womenkurtiphotosuit.editor;

// Attribute resource id arrays.
public class ResourceIds {
    public static final int[] keyboardStyleIds = {
        2130903083, 2130903084, 2130903240, 2130903332, 2130903413, 2130903414, 2130903478,
        2130903479, 2130903480, 2130903481, 2130903649
    };
    public static final int[] tabStyleIds = {
        2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213
    };
    public static final int[] stickerStyleIds = {
        2130903105, 2130903106, 2130903107, 2130903108, 2130903109
    };
    public static final int[] switchStyleIds = { 2130903457 };
    public static final int[] colorStyleIds = {
        16842976, 16843049, 16843685, 2130903249
    };
    public static final int[] gridStyleIds = {
        2130903088, 2130903089, 2130903285, 2130903301, 2130903329
    };
}
