package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityHtmlBinding;

/**
 * Zeigt eine HTML-Seite (zB. Impressum, Datenschutz aus den Assets) in einer WebView an.
 */
public class HtmlActivity extends AppCompatActivity {

    /**
     * Parameter für die Anzeige
     */
    public static final String PARAMETER_TITLE = "title";
    public static final String PARAMETER_HTML_URL = "htmlurl";

    /**
     * Inhalt der Parameter: Titel als String-Ressource und Adresse der Seite
     */
    public int mExtraTitleId;
    public String mExtraHtmlUrl;

    private ActivityHtmlBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHtmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //init support actionbar
        setSupportActionBar(binding.toolbar);

        //show home button (up)
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Portrait oder Landscape?
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        Intent extras = getIntent();
        // The title is a string resource id; without it the app name is shown.
        mExtraTitleId = extras.getIntExtra(PARAMETER_TITLE, R.string.app_name);
        mExtraHtmlUrl = extras.getStringExtra(PARAMETER_HTML_URL);

        afterViews();
    }

    protected void afterViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mExtraTitleId);
        }

        // Without a URL the page stays empty.
        if (mExtraHtmlUrl != null) {
            binding.htmlText.loadUrl(mExtraHtmlUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Zurück zu der Seite, die diese geöffnet hat (Menü oder Detailseite).
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
