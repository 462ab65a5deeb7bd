package de.ixtero.umweltinfo.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.helper.ImageHelper;
import de.ixtero.umweltinfo.helper.ShareImages;

import java.util.ArrayList;

/**
 * diese Activity zeigt die Detailansicht für einen Infoeintrag an
 */
public class InfoDetailActivity extends InfoPollDetailActivity {

  /**
   * The layout is set before super.onCreate so that the superclass code filling in the data works
   * on this activity's layout.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Activity-Seitenlayout setzen
    setContentView(R.layout.activity_infodetail);

    // Super-Methode aufrufen, damit alle Daten angezeigt werden
    super.onCreate(savedInstanceState);
  }

  /**
   * Wenn die Seite erzeugt wird, werden ihr die Menu-Einträge übergeben
   * @param menu Menüeinträge
   * @return true
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Optionen-Menü anhand der Menüdefinition "menu_share" aufbauen.
    getMenuInflater().inflate(R.menu.menu_share, menu);

    // Super-Methode aufrufen, damit alle Elemente in das Menü eingefügt werden.
    super.onCreateOptionsMenu(menu);

    // Optionsmenu-Eintrag "Teilen" muss gelöscht werden, wenn kein Bild angezeigt werden soll
    if (mExtraSeason != null && !mExtraSeason) {
      // Menüeintrag "Teilen" ausblenden
      MenuItem item = menu.findItem(R.id.share);
      // Reached only when mExtraSeason is explicitly false; the null check before it avoids
      // unboxing a null Boolean, and null leaves Share visible.
      if (item != null) {
        item.setVisible(false);
      }
    }

    // Returns true even when Share is hidden, so the menu is still shown.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // "Teilen"-Eintrag:
    if (id == R.id.share) {

      // Inhalte teilen...
      shareContent();

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The single image URL wins over the map list; with neither, one null Uri is passed, so only
   * category and title are shared.
   */
  protected void shareContent() {
    // Filter anwenden (nur das aktuelle Bild teilen)
    String url = null;
    if (mExtraImageUrl != null) {
      url = mExtraImageUrl;
    } else if (mExtraMapUrls != null && mExtraMapUrls.length != 0) {
      // mProgress must be a valid index into mExtraMapUrls; only emptiness is checked here.
      url = mExtraMapUrls[mProgress];
    }

    // Wenn eine URL angegeben wurde, wird zuerst das Bild geladen...
    if (url != null) {

      if (mPicasso == null) {
        initPicassoLoader();
      }

      // Loading is asynchronous; if the image or the legend fails, onBitmapFailed does nothing and
      // no share happens.
      mPicasso.load(url).into(new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

          // ... wenn ein zusätzlicher Legendenparameter existiert, wird dann die Legende geladen...
          if(mExtraLegendUrl != null) {
            // The legend is requested only after the main image has arrived, so the shared array
            // is always image first, legend second.
            mPicasso.load(mExtraLegendUrl).into(new Target() {
              @Override
              public void onBitmapLoaded(Bitmap legendImage, Picasso.LoadedFrom from) {

                // ... wenn Bild und Legende in den temporären Cache geladen wurden, werden mögliche Cachepfade / URIs dafür ermittelt...
                ArrayList<Uri> data = new ArrayList<>();
                data.add(ImageHelper.getLocalBitmapUri(bitmap, InfoDetailActivity.this));
                data.add(ImageHelper.getLocalBitmapUri(legendImage, InfoDetailActivity.this));

                // ... und zum Teilen weitergereicht
                shareMultipleData(data);
              }

              @Override
              public void onBitmapFailed(Exception e, Drawable errorDrawable) {
              }

              @Override
              public void onPrepareLoad(Drawable placeHolderDrawable) {
              }
            });

            // ... wenn keine Legende existiert...
          } else {

            // ...wird nur das Bild mögliche Cachepfad / URIs dazu ermittelt...
            Uri data = ImageHelper.getLocalBitmapUri(bitmap, InfoDetailActivity.this);

            // ... und zum Teilen weitergereicht
            shareSingleData(data);
          }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
      });

      // Wenn keine URL angegeben wurde, wird nur die Infokategorie/Titel geteilt...
    } else {
      // ...mögliche Cachepfade von null
      // ... und zum Teilen weitergereicht
      shareSingleData(null);
    }

  }

  /**
   * Nur ein Eintrag wurde zum Teilen übergeben, dieser als Extra anhängen.
   * @param data ein Eintrag, Cachepfad
   */
  private void shareSingleData(Uri data) {
    // Daten zum Teilen weitergeben
    ShareImages.shareImages(InfoDetailActivity.this, new Uri[]{data}, mExtraInfoCategory, getString(mExtraActionbarTitleId));
  }

  /**
   * Es wurde mehr als ein Eintrag zum Teilen übergeben, diese als Extra anhängen.
   * @param data Einträge, Cachepfad
   */
  private void shareMultipleData(ArrayList<Uri> data) {

    // Daten zum Teilen weitergeben
    ShareImages.shareImages(InfoDetailActivity.this, data.toArray(new Uri[data.size()]), mExtraInfoCategory, getString(mExtraActionbarTitleId));
  }
}
