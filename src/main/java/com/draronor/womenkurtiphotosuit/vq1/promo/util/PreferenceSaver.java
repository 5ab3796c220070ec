package com.draronor.womenkurtiphotosuit.vq1.promo.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the last server responses on the device, so the offline paths read what was fetched.
 */
public class PreferenceSaver {
    /** The saved promo data. */
    public static File getAdFile(Context context) {
        return new File(context.getFilesDir(), "promo_data.json");
    }

    /** The saved apps-hub data. */
    public static File getDataFilePath(Context context) {
        return new File(context.getFilesDir(), "apps_hub_data.json");
    }

    public static void saveResponse(File file, String response) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(response.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
