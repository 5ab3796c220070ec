/*
 * Static holder for one Bitmap and a loaded flag, shared without an instance.
 */
package com.draronor.womenkurtiphotosuit.editor;

import android.graphics.Bitmap;

public class SharedState {
    public static Bitmap bitmap = null;
    public static boolean loaded = false;
}
