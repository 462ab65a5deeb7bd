/*
 * Opens the system chooser to send several image URIs at once, with a source text and a subject
 * built by TextutilHelper.buildMailSubject. The URIs go both into EXTRA_STREAM and into the
 * intent's ClipData, and the read-permission flag lets the receiving app open them.
 */
package de.ixtero.umweltinfo.helper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.ixtero.umweltinfo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareImages {

    /**
     * Teilen von Mehreren Bildern über Share Intent
     *
     * @param context
     * @param imagePaths
     */
    public static void shareImages(Context context, Uri[] imagePaths, String siteTitle, String localName) {

        // A null or empty array returns without showing anything, which also keeps the get(0)
        // below from failing.
        if (imagePaths == null || imagePaths.length == 0) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        String mimeType = "image/*";

        // MIME of the image
        shareIntent.setType(mimeType);

        // Email Content
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text_source));

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, TextutilHelper.buildMailSubject(context.getString(R.string.app_name),
                siteTitle, localName));

        // Add the URIs for the files to be attached.
        List<Uri> imageUris = new ArrayList<>(Arrays.asList(imagePaths));
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(imageUris));

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String[] mimeTypes = {mimeType};

        // ClipData needs one item when it is created, so index 0 goes here and the loop adds the
        // rest in order; with three URIs the clip holds items 0, 1 and 2.
        ClipData clipData = new ClipData(context.getString(R.string.share), mimeTypes, new ClipData.Item(imageUris.get(0)));

        for (int i = 1; i < imageUris.size(); i++) {
            clipData.addItem(new ClipData.Item(imageUris.get(i)));
        }

        shareIntent.setClipData(clipData);

        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getText(R.string.send_to)));
    }
}
