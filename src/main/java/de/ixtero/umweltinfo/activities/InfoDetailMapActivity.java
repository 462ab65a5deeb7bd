package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityInfodetailmapBinding;
import de.ixtero.umweltinfo.dialogs.ZoomImageDialog;
import de.ixtero.umweltinfo.helper.ImageHelper;
import de.ixtero.umweltinfo.helper.PicassoHelper;
import de.ixtero.umweltinfo.helper.ShareImages;

import java.util.ArrayList;

/**
 * eine Activity, um ein Bild (zB. Schnittbild der Gewässergütekarte) anzuzeigen
 *
 */
public class InfoDetailMapActivity extends AppCompatActivity {

  /////////////////////////////////////////////////////////////////////////////////////////////
  // Eigenschaften

  // Extra Intent-Parameter
  // URL, unter der die Karte liegt, die als Bitmap angezeigt werden soll.
  public static final String PARAMETER_MAP_URL = "PARAMETER_MAP_URL";
  // URL, unter der die Legende liegt, die als Bitmap angezeigt werden soll.
  public static final String PARAMETER_LEGEND_URL = "lgendeurl";
  // Soll die Legende die volle Breite einnehmen?
  public static final String PARAMETER_LEGEND_FULL_WIDTH = "PARAMETER_LEGEND_FULL_WIDTH";
  // Weiterer Kategoriename, für den sedex-Code.
  public static final String PARAMETER_INFO_CATEGORY = "info_category";
  // ID der Titelzeile
  public static final String PARAMETER_ACTIONBAR_TITLE_ID = "actionbartitleid";

  // ID der Titelzeile
  public int mExtraActionbarTitleId;
  // URL, unter der die Karte liegt, die als Bitmap angezeigt werden soll.
  public String mExtraMapUrl;
  // URL, unter der die Legende liegt, die als Bitmap angezeigt werden soll.
  public String mExtraLegendUrl;
  // Soll die Legende die volle Breite einnehmen?
  public Boolean mExtraLegendFullWidth = false;
  // Weiterer Kategoriename, für den sedex-Code.
  public String mExtraInfoCategory;

  /**
   * Created lazily by initPicassoLoader and reused for all loads and shares.
   */
  protected Picasso mPicasso;

  /**
   * Set in onCreate before afterViews and onResume use it.
   */
  private ActivityInfodetailmapBinding binding;

  /////////////////////////////////////////////////////////////////////////////////////////////
  // Methoden

  // Beim Erstellen der Activity müssen Variablen kommen, diese Variablen müssen die gleiche wie beim Intent PutExtra sein
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityInfodetailmapBinding.inflate(getLayoutInflater());
    // Activity-Seitenlayout setzen
    setContentView(binding.getRoot());

    // Neue ActionBar verwenden
    setSupportActionBar(binding.toolbar);
    if(getSupportActionBar() != null)
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Wenn nur Portraitmodus erlaubt wurde, diesen nutzen, ansonsten Querformat entsprechend des Sensors
    if (getResources().getBoolean(R.bool.portrait_only)) {
      // R.bool.portrait_only selects the orientation; otherwise either landscape direction is
      // allowed, following the sensor.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    // Mittels getIntent erhalte ich alle notwendigen Parameter aus dem Intent
    // Intent-Parameter mit Defaultwerten auslesen.
    Intent intent = getIntent();
    // Without a title extra the app name is used; the id goes to setTitle and to getString when
    // sharing, so it must be a string resource.
    mExtraActionbarTitleId = intent.getIntExtra(PARAMETER_ACTIONBAR_TITLE_ID, R.string.app_name);
    mExtraMapUrl = intent.getStringExtra(PARAMETER_MAP_URL);
    mExtraLegendUrl = intent.getStringExtra(PARAMETER_LEGEND_URL);
    // getBooleanExtra returns a primitive, so this field is never null and unboxing it in onResume
    // cannot fail.
    mExtraLegendFullWidth = intent.getBooleanExtra(PARAMETER_LEGEND_FULL_WIDTH, false);
    mExtraInfoCategory = intent.getStringExtra(PARAMETER_INFO_CATEGORY);

    // Runs only after the binding and all extras are set, since it reads both.
    afterViews();
  }

  protected void afterViews() {
    if(getSupportActionBar() != null)
      getSupportActionBar().setTitle(mExtraActionbarTitleId);

    if (mExtraMapUrl != null) {
      // Picasso rejects an empty path, so an empty URL is replaced by one that fails to load and
      // shows the error drawable instead of throwing. Sharing then uses this replaced URL as well.
      if(mExtraMapUrl.equals("")) {
        // Falsche URL -> "dummy" URL laden
        mExtraMapUrl = "http://";
      }
      // A null URL loads nothing and leaves the view's tag unset.
      showImage(mExtraMapUrl, binding.mapview);
    }

    if(mExtraLegendUrl != null) {
      if(mExtraLegendUrl.equals("")) {
        // Falsche URL -> "dummy" URL laden
        mExtraLegendUrl = "http://";
      }
      showImage(mExtraLegendUrl, binding.legendview);
    }

    // Both views open the zoom dialog with the URL stored as tag by showImage; a view whose URL
    // was null passes a null url.
    binding.mapview.setOnClickListener(this::onImageClicked);
    binding.legendview.setOnClickListener(this::onImageClicked);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Optionen-Menü anhand der Menüdefinition "menu_share" aufbauen.
    getMenuInflater().inflate(R.menu.menu_share, menu);

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Breite des Legenden-ImageView anpassen
    if (mExtraLegendFullWidth) {
      ViewGroup.LayoutParams layoutParams = binding.legendview.getLayoutParams();

      layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      binding.legendview.setLayoutParams(layoutParams);

      // Full width also drops the padding, so the legend spans the whole parent. This runs again
      // on every resume.
      binding.legendview.setPadding(0, 0, 0, 0);
    }
  }

  // Die Karte wird über eine URL geladen
  private void showImage(String url, ImageView view) {
    // Picasso initialisieren
    initPicassoLoader();

    // Soll asynchron (Thread) das Bild von url geladen werden und in die ImageView view angezeigt werden.
    mPicasso.load(url).
            placeholder(R.drawable.ic_panorama_gray_48dp).error(R.drawable.ic_panorama_gray_fail_48dp). // Anzeige bei Laden und bei Fehler
            noFade(). // "fade", Einblenden soll nicht verwendet werden
            into(view);
    // Beim Klicken auf das Bild soll die URL ausgelesen werden
    view.setTag(url);
  }

  // Auswählen des Menüs
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // "Zurück"-Eintrag:
    if (id == android.R.id.home) {
      // Zum übergeordneten Programmfenster zurückschalten.
      NavUtils.navigateUpFromSameTask(this);
      return true;
    }

    // "Teilen"-Eintrag:
    else if (id == R.id.share) {

      // Inhalte teilen...
      shareContent();

      return true;
    }

    // Sonst im Standard abarbeiten.
    return super.onOptionsItemSelected(item);
  }

  // Zoom
  protected void onImageClicked(View view){
    // Einen Dialog öffnen
    ZoomImageDialog d = new ZoomImageDialog();

    // Parameter angeben
    Bundle args = new Bundle();

    // Url angeben
    args.putString("url", (String) view.getTag());

    // Bildhintergrund transparent
    args.putInt("backgroundcolorid", android.R.color.transparent);

    // Dialog mit den Parametern
    d.setArguments(args);

    // The same tag "legend" is used whether the map or the legend was clicked.
    d.show(getSupportFragmentManager(), "legend");
  }

  protected void initPicassoLoader(){
    // Only the first call creates the instance; later calls keep it.
    if (mPicasso == null) {
      // mPicasso über PicassoHelper initialisieren
      mPicasso = PicassoHelper.getInstance(this);
    }
  }

  /**
   * Without a map URL nothing is shared, not even the title. With a legend URL both images are
   * loaded in turn and shared map first, legend second; if either load fails nothing is shared.
   */
  protected void shareContent() {
    // Wenn eine URL angegeben wurde, wird zuerst das Bild geladen...
    if (mExtraMapUrl != null) {

      initPicassoLoader();

      // Loads run asynchronously, so the share starts later in the callback, not when this method
      // returns.
      mPicasso.load(mExtraMapUrl).into(new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

          // ... wenn ein zusätzlicher Legendenparameter existiert, wird dann die Legende geladen...
          if(mExtraLegendUrl != null) {
            mPicasso.load(mExtraLegendUrl).into(new Target() {
              @Override
              public void onBitmapLoaded(Bitmap legendImage, Picasso.LoadedFrom from) {

                // ... wenn Bild und Legende in den temporären Cache geladen wurden, werden mögliche Cachepfade / URIs dafür ermittelt...
                ArrayList<Uri> data = new ArrayList<>();
                data.add(ImageHelper.getLocalBitmapUri(bitmap, InfoDetailMapActivity.this));
                data.add(ImageHelper.getLocalBitmapUri(legendImage, InfoDetailMapActivity.this));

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
            Uri data = ImageHelper.getLocalBitmapUri(bitmap, InfoDetailMapActivity.this);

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

    }
  }

  /**
   * Nur ein Eintrag wurde zum Teilen übergeben, dieser als Extra anhängen.
   * @param data ein Eintrag, Cachepfad
   */
  private void shareSingleData(Uri data) {
    // Daten zum Teilen weitergeben
    ShareImages.shareImages(InfoDetailMapActivity.this, new Uri[]{data}, mExtraInfoCategory, getString(mExtraActionbarTitleId));
  }

  /**
   * Es wurde mehr als ein Eintrag zum Teilen übergeben, diese als Extra anhängen.
   * @param data Einträge, Cachepfad
   */
  private void shareMultipleData(ArrayList<Uri> data) {

    // Daten zum Teilen weitergeben
    ShareImages.shareImages(InfoDetailMapActivity.this, data.toArray(new Uri[0]), mExtraInfoCategory, getString(mExtraActionbarTitleId));
  }

}
