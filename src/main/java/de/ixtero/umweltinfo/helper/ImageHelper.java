package de.ixtero.umweltinfo.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stellt Bilder zum Teilen mit anderen Apps bereit.
 */
public class ImageHelper {

    /**
     * Authority des FileProviders der App (AndroidManifest), der das Verzeichnis "images" im
     * Cache freigibt (res/xml/file_paths.xml).
     */
    private static final String FILE_PROVIDER_AUTHORITY = "de.ixtero.umweltinfo.fileprovider";

    /**
     * Speichert das Bild als PNG im Cache der App und liefert eine content-Uri, die mit
     * FLAG_GRANT_READ_URI_PERMISSION geteilt werden kann. Jeder Aufruf legt eine eigene Datei an.
     *
     * @param bitmap  das Bild
     * @param context Context der App
     * @return die Uri der Datei oder null, wenn sie nicht geschrieben werden konnte
     */
    public static Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
        File imagesDir = new File(context.getCacheDir(), "images");
        imagesDir.mkdirs();
        try {
            File file = File.createTempFile("share_image_", ".png", imagesDir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        } catch (IOException e) {
            Log.e("ImageHelper", "Cannot store image for sharing", e);
            return null;
        }
    }
}
