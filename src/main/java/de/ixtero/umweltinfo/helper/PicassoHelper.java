package de.ixtero.umweltinfo.helper;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

/**
 * The app's Picasso: it loads through RestClientHelper's OkHttp client, so images get the "apikey"
 * header and follow the appservice.url setting. The first call also makes it Picasso's singleton
 * (Picasso.get()), so the application calls it in onCreate, before anything uses Picasso.get().
 */
public class PicassoHelper {

    private static Picasso sPicasso;

    public static synchronized Picasso getInstance(Context context) {
        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(context.getApplicationContext())
                    .downloader(new OkHttp3Downloader(RestClientHelper.getHttpClient()))
                    .build();
            Picasso.setSingletonInstance(sPicasso);
        }
        return sPicasso;
    }
}
