/*
 * Shows one avalanche bulletin in a detail screen, using values the caller passes as Intent
 * extras. onCreate inflates the view binding, sets the toolbar and screen orientation, copies
 * every extra into the public mExtra fields and then calls afterViews, which reads only those
 * fields. afterViews either shows the off-season notice or fills the title, the date range and,
 * through showData, the danger panels for the upper and lower zone, the slope-direction roses and
 * the evaluation text. showData overwrites out-of-range danger levels in the passed Data object
 * before getDangerColor colours the panels, and the source link opens mExtraSourceUrl in an
 * external viewer.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.content.res.ResourcesCompat;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityLawineDetailBinding;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Data;

public class InfoLawineDetailActivity extends AppCompatActivity {
    /**
     * Line limit for the evaluation text; if the laid-out text needs no more lines than this and
     * has no ellipsis, the "read on" control is hidden.
     */
    private static final int MAXLINES = 19;
    private boolean isExpanded = false;

    // Intent parameters
    public static final String PARAMETER_ACTIONBAR_TITLE_ID = "actionbartitleid";

    public int mExtraActionbarTitleId;

    public static final String PARAMETER_TITLE = "title";
    public String mExtraTitle;

    public static final String PARAMETER_DATE_EFFECTIVE = "date_effective";
    public String mExtraDateEffective;

    public static final String PARAMETER_DATE_EXPIRES = "date_exprires";
    public String mExtraDateExpires;

    public static final String PARAMETER_SOURCE = "source";
    public String mExtraSource;

    public static final String PARAMETER_SOURCE_URL = "source_url";
    public String mExtraSourceUrl;

    public static final String PARAMETER_SEASON = "parameter_season";
    /**
     * Left null when the caller sends no season extra; afterViews treats null like true and shows
     * the bulletin.
     */
    public Boolean mExtraSeason;

    public static final String PARAMETER_DATA = "data";
    public Data mExtraData;

    private ActivityLawineDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawineDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // portrait only ?
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // force portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        Intent intent = getIntent();
        // Falls back to the app name as the toolbar title when no title resource id is passed.
        mExtraActionbarTitleId = intent.getIntExtra(PARAMETER_ACTIONBAR_TITLE_ID, R.string.app_name);

        mExtraTitle = intent.getStringExtra(PARAMETER_TITLE);
        mExtraDateEffective = intent.getStringExtra(PARAMETER_DATE_EFFECTIVE);
        mExtraDateExpires = intent.getStringExtra(PARAMETER_DATE_EXPIRES);
        mExtraSource = intent.getStringExtra(PARAMETER_SOURCE);
        mExtraSourceUrl = intent.getStringExtra(PARAMETER_SOURCE_URL);
        if (intent.hasExtra(PARAMETER_SEASON)) {
            // The default of true is never used here, because hasExtra has already confirmed the
            // key exists.
            mExtraSeason = intent.getBooleanExtra(PARAMETER_SEASON, true);
        }
        // The cast needs the extra to be a Data instance or absent; an absent extra gives null and
        // the content block is hidden.
        mExtraData = (Data)intent.getSerializableExtra(PARAMETER_DATA);
        // Runs last so that every mExtra field is filled before the views read it.
        afterViews();
    }

    protected void afterViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mExtraActionbarTitleId);
        }

        // Icon font
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/UmweltApp-icon-font.ttf");

        binding.iconLawineClass0Background.setTypeface(font);
        binding.iconLawineClass0.setTypeface(font);

        // Only an explicit false hides the bulletin; both true and a missing extra (null) take the
        // else branch.
        if (mExtraSeason != null && !mExtraSeason) {
            binding.noseasontextAvalanche.setVisibility(View.VISIBLE);
            binding.scrollviewLawine.setVisibility(View.GONE);
        } else {
            binding.noseasontextAvalanche.setVisibility(View.GONE);
            binding.scrollviewLawine.setVisibility(View.VISIBLE);

            if (mExtraTitle != null) {
                binding.title.setText(mExtraTitle);
                binding.title.setVisibility(View.VISIBLE);
            } else {
                binding.title.setVisibility(View.GONE);
            }

            // Each date is reformatted to "dd.MM.yyyy, HH:mm", and " - " goes between them only
            // when both exist, e.g. effective plus expires gives "01.02.2024, 08:00 - 02.02.2024,
            // 08:00", while expires alone gives just the second date.
            if (mExtraDateEffective != null || mExtraDateExpires != null) {
                String subTitle = "";
                if (mExtraDateEffective != null) {
                    subTitle += DateFormatHelper.reformatDateString(mExtraDateEffective, "dd.MM.yyyy', 'HH:mm");
                }
                if (mExtraDateExpires != null) {
                    if (mExtraDateEffective != null) {
                        subTitle += " - ";
                    }
                    subTitle += DateFormatHelper.reformatDateString(mExtraDateExpires, "dd.MM.yyyy', 'HH:mm");
                }
                // If both dates are set but the result is empty, the subtitle's visibility is left
                // as it was.
                if (!subTitle.isEmpty()) {
                    binding.subtitle.setText(subTitle);
                    binding.subtitle.setVisibility(View.VISIBLE);
                }
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }

            if (mExtraData != null) {
                showData(mExtraData);
                binding.content.setVisibility(View.VISIBLE);
            } else  {
                binding.content.setVisibility(View.GONE);
            }
        }

        // Registered in both branches, so the link works in the off-season view as well.
        binding.link.setOnClickListener(this::onSourceClicked);
    }

    /**
     * Fills each section and hides any section whose source value is null or empty. The danger
     * level fields of the passed object are changed in place.
     */
    private void showData(Data data) {
        // -- 'Einführung'
        if (data.getVorspanntext() != null && !data.getVorspanntext().equals("")) {
            binding.introtext.setText(Html.fromHtml(data.getVorspanntext()));
            binding.introtext.setVisibility(View.VISIBLE);
        } else {
            binding.introtext.setVisibility(View.GONE);
        }
        // .. 'Gefahrenstufe & Wetter/Schneedecke'
        // --- 'above'
        // ---- Headline
        // ----- 'grenzoberhalbTitel'
        if (data.getTextZonierungOben() != null && !data.getTextZonierungOben().equals("")) {
            binding.aboveTitle.setText(data.getTextZonierungOben() + ":");
            binding.aboveTitle.setVisibility(View.VISIBLE);
        } else {
            binding.aboveTitle.setVisibility(View.GONE);
        }
        // ----- 'grenzoberhalbGefahrenstufe2'
        StringBuffer aboveText = new StringBuffer();
        if (data.getTextZonierungObenT2() != null && !data.getTextZonierungObenT2().equals("")) {
            aboveText.append(data.getTextZonierungObenT2());
        }
        if (aboveText.length() > 0) {
            binding.aboveText.setText(Html.fromHtml(aboveText.toString()));
            binding.aboveText.setVisibility(View.VISIBLE);
        } else {
            binding.aboveText.setVisibility(View.GONE);
        }
        // ---- 'GrenzoberhalbGefahrenstufe'
        if (data.getGso() == null || data.getGso() > 5) {
            data.setGso(0);
        }
        // A level of 3 shows as the danger label followed by " 3"; 0 or a negative value shows
        // "X".
        if (data.getGso() > 0) {
            binding.aboveDanger.setText(getString(R.string.lawine_danger_label) + " " + data.getGso());
        } else {
            binding.aboveDanger.setText("X");
        }
        // ---- Windrose
        TextView aboveWindrose = binding.windroseAbove.windroseOrientation;
        if (data.getHangrichtungenText() != null) {
            aboveWindrose.setText(Html.fromHtml(data.getHangrichtungenText()));
            aboveWindrose.setVisibility(View.VISIBLE);

            // The same text that is shown in the label is parsed to switch on the matching compass
            // segments.
            showWindroseDirections(binding.windroseAbove.windroseLayout, data.getHangrichtungenText());
        } else {
            aboveWindrose.setVisibility(View.GONE);
        }
        // ---- Color depending Danger level
        binding.aboveDanger.setBackgroundColor(getDangerColor(data.getGso()));
        // Levels 4 and 5 get white text on the darker background; lower levels keep the text
        // colour they already had.
        if (data.getGso() >= 4) {
            // Text Color White
            binding.aboveDanger.setTextColor(getResources().getColor(android.R.color.white));
        }
        binding.aboveDanger.setVisibility(View.VISIBLE);

        // --- 'below'
        // ---- Headline
        // ----- 'grenzunterhalbTitel'
        if (data.getTextZonierungUnten() != null && !data.getTextZonierungUnten().equals("")) {
            binding.belowTitle.setText(data.getTextZonierungUnten() + ":");
            binding.belowTitle.setVisibility(View.VISIBLE);

            Drawable snowDrawable;
            // ----- 'grenzunterhalbOberschneeN'
            if (data.getTextZonierungUntenN() != null && !data.getTextZonierungUntenN().equals("")) {
                // Only the five known snow types give an icon; any other text hides both the icon
                // and its caption.
                snowDrawable = getSnowDrawable(data.getTextZonierungUntenN());
                if (snowDrawable != null) {
                    binding.belowSnow.setImageDrawable(snowDrawable);
                    binding.belowSnow.setVisibility(View.VISIBLE);

                    binding.belowSnowText.setText(data.getTextZonierungUntenN());
                    binding.belowSnowText.setVisibility(View.VISIBLE);
                } else {
                    binding.belowSnow.setVisibility(View.GONE);
                    binding.belowSnowText.setVisibility(View.GONE);
                }
            } else {
                binding.belowSnow.setVisibility(View.GONE);
            }
            // ----- 'grenzoberhalbOberschneeN'
            if (data.getTextZonierungObenN() != null && !data.getTextZonierungObenN().equals("")) {
                snowDrawable = getSnowDrawable(data.getTextZonierungObenN());
                if (snowDrawable != null) {
                    binding.aboveSnow.setImageDrawable(snowDrawable);
                    binding.aboveSnow.setVisibility(View.VISIBLE);

                    binding.aboveSnowText.setText(data.getTextZonierungObenN());
                    binding.aboveSnowText.setVisibility(View.VISIBLE);
                } else {
                    binding.aboveSnow.setVisibility(View.GONE);
                    binding.aboveSnowText.setVisibility(View.GONE);
                }
            } else {
                binding.aboveSnow.setVisibility(View.GONE);
            }
        } else {
            binding.belowTitle.setVisibility(View.GONE);
        }
        // ---- 'grenzunterhalbGefahrenstufe2'
        StringBuffer belowText = new StringBuffer();
        if (data.getTextZonierungUntenT2() != null && !data.getTextZonierungUntenT2().equals("")) {
            belowText.append(data.getTextZonierungUntenT2());
        }
        if (belowText.length() > 0) {
            binding.belowText.setText(Html.fromHtml(belowText.toString()));
            binding.belowText.setVisibility(View.VISIBLE);
        } else {
            binding.belowText.setVisibility(View.GONE);
        }
        // ---- 'grenzunterhalbGefahrenstufeUKO'
        // ---- 'grenzunterhalbGefahrenstufeOKO'
        if (data.getGsu() == null || data.getGsu() > 5) {
            data.setGsu(0);
        }

        if (data.getGsu() > 0) {
            binding.belowDanger.setText(getString(R.string.lawine_danger_label) + " " + data.getGsu());
        } else {
            binding.belowDanger.setText("X");
        }
        // ---- Color depending Danger level
        binding.belowDanger.setBackgroundColor(getDangerColor(data.getGsu()));

        // ---- Windrose
        TextView windrose = binding.windroseBelow.windroseOrientation;
        if (data.getHangrichtungenTextUnten() != null) {
            windrose.setText(Html.fromHtml(data.getHangrichtungenTextUnten()));
            windrose.setVisibility(View.VISIBLE);

            showWindroseDirections(binding.windroseBelow.windroseLayout, data.getHangrichtungenTextUnten());
        } else {
            windrose.setVisibility(View.GONE);
        }

        if (data.getGsu() >= 4) {
            // Text Color White
            binding.belowDanger.setTextColor(getResources().getColor(android.R.color.white));
        }
        binding.belowDanger.setVisibility(View.VISIBLE);

        // --- 'Evaluation'
        StringBuffer buffer = new StringBuffer();
        // The evaluation block is written only when its title and at least one of the three
        // paragraphs exist. Paragraphs are joined by a blank line only when an earlier one exists,
        // e.g. title, Ab1 and Ab3 give "<b>T</b><br/>A1<br/><br/>A3".
        if (data.getBeurteilungTitel() != null && (data.getBeurteilungAb1() != null || data.getBeurteilungAb2() != null || data.getBeurteilungAb3() != null)) {
            buffer.append("<b>" + data.getBeurteilungTitel() + "</b><br/>");

            if (data.getBeurteilungAb1() != null) {
                buffer.append(data.getBeurteilungAb1());
            }
            if (data.getBeurteilungAb2() != null) {
                if (data.getBeurteilungAb1() != null) {
                    buffer.append("<br/><br/>");
                }
                buffer.append(data.getBeurteilungAb2());
            }
            if (data.getBeurteilungAb3() != null) {
                if (data.getBeurteilungAb1() != null || data.getBeurteilungAb2() != null) {
                    buffer.append("<br/><br/>");
                }
                buffer.append(data.getBeurteilungAb3());
            }
        }
        // Each further titled section is separated from earlier content by a triple break, and it
        // starts the buffer directly when nothing came before.
        if (data.getBeurteilungTitelAb1() != null && data.getBeurteilung() != null) {
            if (buffer.length() > 0) {
                buffer.append("<br/><br/><br>");
            }
            buffer.append("<b>" + data.getBeurteilungTitelAb1() + "</b><br/>");
            buffer.append(data.getBeurteilung());
        }
        if (data.getHinweiseTitel() != null && data.getHinweiseText() != null) {
            // The separator is added only when something came before, as above.
            if (buffer.length() > 0) {
                buffer.append("<br/><br/><br>");
            }
            buffer.append("<b>" + data.getHinweiseTitel() + "</b><br/>");
            buffer.append(data.getHinweiseText());
        }
        // ---- 'evaluation'
        if (buffer.length() > 0) {
            binding.evaluationText.setText(Html.fromHtml(buffer.toString()));
            binding.evaluationText.setVisibility(View.VISIBLE);

            // After layout: hide the "read on" button if the text fits in MAXLINES lines without ellipsis.
            binding.evaluationText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed at once so that the check runs only on the first layout pass and not
                    // on every later one.
                    binding.evaluationText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    Layout l = binding.evaluationText.getLayout();
                    if (l != null) {
                        int lines = l.getLineCount();
                        if (lines <= MAXLINES) {
                            // Looks at the ellipsis count of the last laid-out line; zero means
                            // nothing was cut off.
                            if (l.getEllipsisCount(lines-1) == 0) {
                                binding.readon.setVisibility(View.GONE);
                                // The surrounding layout no longer reacts to taps once the full
                                // text already fits.
                                binding.evaluationTextLayout.setOnClickListener(null);
                            }
                        }
                    }
                }
            });

        } else {
            binding.evaluationTextLayout.setVisibility(View.GONE);
        }

        // Without a source extra the source stays empty.
        SpannableString spanString = new SpannableString(mExtraSource != null ? mExtraSource : "");
        // Underlines the whole source text; for an empty source the span covers zero characters.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        binding.source.setText(spanString);
    }

    /**
     * Wired to the link view in afterViews. It does nothing when no source URL was passed;
     * otherwise it asks the system for any app that can view the parsed URI.
     */
    protected void onSourceClicked(View view) {
        String url = mExtraSourceUrl;
        if (url != null) {
            Uri target = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, target);
            startActivity(intent);
        }
    }

    /**
     * Maps the exact, case-sensitive snow-type text to its drawable and returns null for any other
     * text, which makes showData hide the icon.
     */
    private Drawable getSnowDrawable(String snow) {
        if (snow.equals("Altschnee")) {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.altschnee, null);
        }
        if (snow.equals("Gleitschnee")) {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.gleitschnee, null);
        }
        if (snow.equals("Nassschnee")) {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.nassschnee, null);
        }
        if (snow.equals("Neuschnee")) {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.neuschnee, null);
        }
        if (snow.equals("Treibschnee")) {
            return ResourcesCompat.getDrawable(getResources(), R.drawable.triebschnee, null);
        }
        else {
            return null;
        }
    }

    /**
     * Only makes compass segments visible and never hides them, so segments that are not listed
     * keep their existing visibility.
     */
    private void showWindroseDirections(ViewGroup windrose, String directionstext) {
        if (directionstext != null) {
            String sfrom;
            try {
                String[] directions;
                // This exact phrase turns on all eight segments by using a fixed list in place of
                // parsing.
                if (directionstext.equals("in allen Hangrichtungen")) {
                    sfrom = "N-NO-O-SO-S-SW-W-NW";
                    directions = sfrom.split("-");
                } else {
                    // Spaces are removed and everything up to the first colon is dropped, then the
                    // rest is split on dashes, e.g. "Hang: N - NO - O" becomes "Hang:N-NO-O", then
                    // "N-NO-O", then the tokens N, NO and O. Without a colon, indexOf gives -1, so
                    // the whole string is kept.
                    sfrom = directionstext.replace(" ", "");
                    sfrom = sfrom.substring(sfrom.indexOf(":") + 1);
                    directions = sfrom.split("-");
                }

                for (int i = 0; i < directions.length; i++) {
                    // Tokens are compared in upper case, so "no" and "NO" switch on the same
                    // segment; unknown tokens are ignored.
                    if (directions[i].toUpperCase().equals("N")) {
                        windrose.findViewById(R.id.windrose_n).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("NW")) {
                        windrose.findViewById(R.id.windrose_nw).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("W")) {
                        windrose.findViewById(R.id.windrose_w).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("SW")) {
                        windrose.findViewById(R.id.windrose_sw).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("S")) {
                        windrose.findViewById(R.id.windrose_s).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("SO")) {
                        windrose.findViewById(R.id.windrose_so).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("O")) {
                        windrose.findViewById(R.id.windrose_o).setVisibility(View.VISIBLE);
                    }
                    if (directions[i].toUpperCase().equals("NO")) {
                        windrose.findViewById(R.id.windrose_no).setVisibility(View.VISIBLE);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // Ignore
            }
        }
    }

    @ColorInt
    private int getDangerColor(Integer dangerLevel) {
        if (dangerLevel == null) {
            dangerLevel = 0;
        }
        switch (dangerLevel) {
            case 5:
                return getResources().getColor(R.color.info_lw_class5);
            case 4:
                return getResources().getColor(R.color.info_lw_class4);
            case 3:
                return getResources().getColor(R.color.info_lw_class3);
            case 2:
                return getResources().getColor(R.color.info_lw_class2);
            case 1:
                return getResources().getColor(R.color.info_lw_class1);
            default:
                return getResources().getColor(R.color.info_lw_class0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            // The call depends on a parent activity being declared for this screen.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
