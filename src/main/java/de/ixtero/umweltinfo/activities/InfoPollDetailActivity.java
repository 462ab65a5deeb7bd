/*
 * Shows one environmental map or info entry from values passed as Intent extras, in one of three
 * modes: a "no season" message, a single image, or a series of map images stepped through with a
 * seek bar. onCreate reads every extra into the mExtra fields and then calls afterViews, which
 * wires the click and seek listeners and picks the mode. Image loading goes through the Picasso
 * instance from PicassoHelper, which initPicassoLoader must set before loadMapImage runs. Taps on
 * the image or the legend button open a ZoomImageDialog or an HtmlActivity.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.databinding.ActivityPolldetailBinding;
import de.ixtero.umweltinfo.dialogs.ZoomImageDialog;
import de.ixtero.umweltinfo.helper.PicassoHelper;

public class InfoPollDetailActivity extends AppCompatActivity
{
	private ActivityPolldetailBinding binding;
	public static final String PARAMETER_MAP_DETAIL_TITLE = "map_detail_title";
	public static final String PARAMETER_MAP_DETAIL_HTML_CONTENT = "map_detail_html_content";
	public static final String PARAMETER_ACTIONBAR_TITLE_ID = "actionbartitleid";
	public static final String PARAMETER_IMAGE_URL = "imageurl";
	public static final String PARAMETER_MAP_URL_ARR = "PARAMETER_MAP_URL_ARR";
	public static final String PARAMETER_SEASON = "season";
	public static final String PARAMETER_NO_SEASON_TEXT = "seasontext";
	public static final String PARAMETER_LEGEND_URL = "lgendeurl";
	public static final String PARAMETER_INFO_CATEGORY = "info_category";

	public String mExtraImageUrl;
	public String[] mExtraMapUrls;
	public String mExtraMapDetailTitle;
	public String mExtraMapDetailHtmlContent;
	public Boolean mExtraSeason;
	public String mExtraSeasonText;
	public int mExtraActionbarTitleId;
	public String mExtraLegendUrl;
	public String mExtraInfoCategory;

	protected Picasso mPicasso;
	protected int mProgress = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// With the default layout id this is always non-zero, so the binding is inflated; an
		// override returning 0 leaves binding null, and then afterViews is skipped below.
		if (getContentViewLayoutResId() != 0)
		{
			binding = ActivityPolldetailBinding.inflate(getLayoutInflater());
			setContentView(binding.getRoot());
			setSupportActionBar(binding.toolbar);
			if (getSupportActionBar() != null)
			{
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
		}
		if (getResources().getBoolean(R.bool.portrait_only))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		Intent intent = getIntent();
		mExtraMapDetailTitle = intent.getStringExtra(PARAMETER_MAP_DETAIL_TITLE);
		mExtraMapDetailHtmlContent = intent.getStringExtra(PARAMETER_MAP_DETAIL_HTML_CONTENT);
		// When the extra is absent, the app name becomes the toolbar title.
		mExtraActionbarTitleId = intent.getIntExtra(PARAMETER_ACTIONBAR_TITLE_ID, R.string.app_name);
		mExtraImageUrl = intent.getStringExtra(PARAMETER_IMAGE_URL);
		mExtraMapUrls = intent.getStringArrayExtra(PARAMETER_MAP_URL_ARR);
		// mExtraSeason stays null unless the extra is present, so only an explicit false switches
		// to the no-season layout in afterViews.
		if (intent.hasExtra(PARAMETER_SEASON))
		{
			mExtraSeason = intent.getBooleanExtra(PARAMETER_SEASON, true);
		}
		mExtraSeasonText = intent.getStringExtra(PARAMETER_NO_SEASON_TEXT);
		mExtraLegendUrl = intent.getStringExtra(PARAMETER_LEGEND_URL);
		mExtraInfoCategory = intent.getStringExtra(PARAMETER_INFO_CATEGORY);

		if (binding != null)
		{
			afterViews();
		}
	}

	protected void afterViews()
	{
		binding.imageview.setOnClickListener(this::onImageClicked);
		binding.showlegendbtn.setOnClickListener(this::onLegendBtnClicked);

		binding.timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean b)
			{
				onProgressChangeOnSeekBar(seekBar, progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{

			}
		});

		if (binding == null && getWindow().getDecorView().getRootView() != null)
		{
			binding = ActivityPolldetailBinding.bind(getWindow().getDecorView().getRootView().findViewById(android.R.id.content));
		}

		if (getSupportActionBar() != null && mExtraActionbarTitleId != 0)
		{
			getSupportActionBar().setTitle(mExtraActionbarTitleId);
		}

		if (mExtraLegendUrl == null || mExtraLegendUrl.equals(""))
		{
			binding.showlegendbtn.setVisibility(View.GONE);
		}

		// The title alone decides the final state of the legend button: a non-empty title shows it
		// with that text, otherwise it is hidden, whatever the legend URL check above set.
		if (mExtraMapDetailTitle != null && !mExtraMapDetailTitle.equals(""))
		{
			binding.showlegendbtn.setVisibility(View.VISIBLE);
			binding.showlegendbtn.setText(mExtraMapDetailTitle);
		}
		else
		{
			binding.showlegendbtn.setVisibility(View.GONE);
		}

		if (mExtraSeason != null && !mExtraSeason)
		{
			binding.noseasonlayout.setVisibility(View.VISIBLE);
			binding.noseasontext.setText(mExtraSeasonText);
			binding.contentLayout.setVisibility(View.GONE);
		}
		else if (mExtraImageUrl != null)
		{
			binding.timeSeekBar.setVisibility(View.GONE);
			initPicassoLoader();
			// Picasso's load() throws on an empty path, so a bare scheme is passed instead and the
			// request ends on the error drawable.
			if (mExtraImageUrl.equals(""))
			{
				mExtraImageUrl = "http://";
			}
			loadMapImage(mExtraImageUrl);
		}
		else if (mExtraMapUrls != null && mExtraMapUrls.length != 0)
		{
			binding.contentLayout.setVisibility(View.VISIBLE);
			binding.noseasonlayout.setVisibility(View.GONE);
			binding.timeSeekBar.setVisibility(View.VISIBLE);
			initPicassoLoader();
			// Progress runs from 0 to length-1 and is used directly as an index: 4 URLs give a max
			// of 3, and progress 2 loads mExtraMapUrls[2].
			binding.timeSeekBar.setMax(mExtraMapUrls.length - 1);
		}
	}

	/**
	 * Fetches the shared instance only once; every later call keeps the same object.
	 */
	protected void initPicassoLoader()
	{
		if (mPicasso == null)
		{
			mPicasso = PicassoHelper.getInstance(this);
		}
	}

	private void loadMapImage(String url)
	{
		mPicasso.load(url).error(R.drawable.ic_panorama_gray_fail_48dp).into(binding.imageview);
	}

	/**
	 * Runs on every progress change, whether from the user or from code, and loads the URL at that
	 * index into the image view.
	 */
	void onProgressChangeOnSeekBar(SeekBar seekBar, int progress)
	{
		mProgress = progress;
		loadMapImage(mExtraMapUrls[progress]);
	}

	protected void onImageClicked(View view)
	{
		ZoomImageDialog legendDialog = new ZoomImageDialog();
		Bundle bundle = new Bundle();
		// In seek-bar mode there is no single URL, so the dialog zooms the map the seek bar
		// currently shows.
		String url = mExtraImageUrl == null ? mExtraMapUrls[binding.timeSeekBar.getProgress()] : mExtraImageUrl;
		bundle.putString("url", url);
		bundle.putInt("backgroundcolorid", android.R.color.transparent);
		legendDialog.setArguments(bundle);
		legendDialog.show(getSupportFragmentManager(), "legend");
	}

	/**
	 * A legend URL takes precedence and opens as a zoomed image on a translucent white background.
	 * Otherwise, any non-null HTML content only acts as a switch: a fixed asset page opens, and
	 * the content string itself is not passed on.
	 */
	protected void onLegendBtnClicked(View view)
	{
		if (mExtraLegendUrl != null)
		{
			ZoomImageDialog legendDialog = new ZoomImageDialog();
			Bundle bundle = new Bundle();
			bundle.putString("url", mExtraLegendUrl);
			bundle.putInt("backgroundcolorid", R.color.transparentwhite);
			legendDialog.setArguments(bundle);
			legendDialog.show(getSupportFragmentManager(), "legend");
		}
		else if (mExtraMapDetailHtmlContent != null)
		{
			Intent intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("title", R.string.more_details);
			intent.putExtra("htmlurl", "file:///android_asset/html/lowWaterInfos.html");
			startActivity(intent);
		}
	}

	/**
	 * onCreate only inflates the binding when this returns non-zero.
	 */
	protected int getContentViewLayoutResId()
	{
		return R.layout.activity_polldetail;
	}
}
