/*
 * Shows a titled list of locations on the dashboard and opens a detail screen when a row is
 * tapped. init inflates a layout with a title bar and a RecyclerView, then afterViews sets the
 * title and fills the list from data given at construction; setData can replace the rows later. A
 * tap reaches onItemClick, which reads the type group of the clicked Location's first Info and
 * picks one of the show methods. Each show method copies that Info's fields into Intent extras and
 * starts an activity through mContext. Several of them also pass the current title text as the
 * category.
 */
package de.ixtero.umweltinfo.widgets.dashboard;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.InfoDetailActivity;
import de.ixtero.umweltinfo.activities.InfoDetailMapActivity;
import de.ixtero.umweltinfo.activities.InfoHighWaterDetailActivity;
import de.ixtero.umweltinfo.activities.InfoLawineDetailActivity;
import de.ixtero.umweltinfo.activities.InfoPollDetailActivity;
import de.ixtero.umweltinfo.activities.airquality.AirQualityActivity;
import de.ixtero.umweltinfo.helper.AirQualityData;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.MapsUrl;
import de.ixtero.umweltinfo.widgets.InfosListItemView;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard widget with list for showing infos of a location.
 */
public class InfosWidget extends AbstractDashboardWidget implements AdapterView.OnItemClickListener {

    /**
     * View references below are looked up in init; they stay null until the layout is inflated.
     */
    protected ViewGroup mTitleLayout;
    protected TextView mTitleText;
    protected TextView mSubtitleText;
    protected ImageView mTitleIcon;
    protected RecyclerView mInfoWidgetList;
    protected View mItemid;

    /**
     * Built by initRecycler; it reports row clicks back to onItemClick.
     */
    private BaseRecyclerListAdapter mInfoWidgetAdapter;
    /**
     * Used to start the detail activities; onItemClick does nothing while it is null.
     */
    private Context mContext = null;// Context of Fragment or Activity
    private int mSpacePx = 0;
    /**
     * Last list handed in, kept so getData can return it even when it was null.
     */
    private List<?> mWidgetData = null;
    /**
     * Title, subtitle and icon are set by the data constructor before init runs, so afterViews can
     * apply them.
     */
    private String titleRes;
    private String subTitleRes;
    private int titleIconRes;

    /**
     * Without title arguments, afterViews sees a zero icon and a null title, so the icon is hidden
     * and the title reads "Widget".
     */
    public InfosWidget(Context context) {
        super(context);
        init(context);
    }

    /**
     * Fields must be assigned before init, because init calls afterViews, which reads them once to
     * build the title and first rows.
     */
    public InfosWidget(Context context, int titleIconRes, String titleRes, String subTitleRes, List<?> widgetdata) {
        super(context);
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.titleIconRes = titleIconRes;
        mWidgetData = widgetdata;
        init(context);
    }

    /**
     * Same as the five-argument constructor with no subtitle, so the subtitle view is hidden.
     */
    public InfosWidget(Context context, int titleIconRes, String titleRes, List<?> widgetdata) {
        this(context, titleIconRes, titleRes, null, widgetdata);
    }

    public InfosWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfosWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the layout into this view, binds the child views, then builds the title and list;
     * the view lookups must come first because afterViews uses them.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_dashboard_warnings_rec, this, true);
        mTitleLayout = findViewById(R.id.titlebarlayout);
        mItemid = findViewById(R.id.itemid);
        mTitleIcon = findViewById(R.id.titleicon);
        mTitleText = findViewById(R.id.titletext);
        mSubtitleText = findViewById(R.id.subtitletext);
        mInfoWidgetList = findViewById(android.R.id.list);
        afterViews();
        mSpacePx = (int)getResources().getDimension(R.dimen.widget_margin_top);
    }

    /**
     * Data is pushed into the adapter only when a list was supplied; otherwise the list starts
     * empty until setData is called.
     */
    protected void afterViews() {
        setTitle(titleIconRes, titleRes, subTitleRes);
        mInfoWidgetAdapter = initRecycler(mInfoWidgetList);
        if (mWidgetData != null) {
            mInfoWidgetAdapter.updateData(mWidgetData);
        }
    }

    /**
     * Builds an adapter that creates an InfosListItemView per row and registers this widget for
     * item clicks. It adds a vertical layout manager and a divider between rows, and returns the
     * adapter so later data updates can go to it.
     */
    private BaseRecyclerListAdapter initRecycler(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(false);
        BaseRecyclerListAdapter adapter = new BaseRecyclerListAdapter<>(InfosListItemView.class);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.widgetlist_line_diver));
        recyclerView.addItemDecoration(itemDecoration);
        return adapter;
    }

    /**
     * Two-argument form delegates with a null subtitle, which hides the subtitle view.
     */
    @Override
    public void setTitle(final int titleIcon, final String title) {
        setTitle(titleIcon, title, null);
    }

    @Override
    public void setTitle(final int titleIcon, final String title, final String subTitle) {
        // Returns without change while the title views are not yet bound by init.
        if (mTitleIcon == null) {
            return;
        }
        // A zero icon resource means no icon; the view is removed from layout rather than left
        // blank.
        if (titleIcon != 0) {
            mTitleIcon.setImageResource(titleIcon);
            mTitleIcon.setVisibility(View.VISIBLE);
        } else {
            mTitleIcon.setVisibility(View.GONE);
        }

        mTitleText.invalidate();
        // A null title falls back to the fixed text "Widget", so the title view is never empty
        // from this path.
        if (title != null) {
            mTitleText.setText(title);
        } else {
            mTitleText.setText("Widget"); //$NON-NLS-1$
        }

        mSubtitleText.invalidate();
        // An empty subtitle string still counts as present and stays visible; only null hides it.
        if (subTitle != null) {
            mSubtitleText.setText(subTitle);
            mSubtitleText.setVisibility(View.VISIBLE);
        } else {
            mSubtitleText.setText("");
            mSubtitleText.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitle() {
        return mTitleText.getText().toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(List<?> widgetData) {
        // The new list is always stored for getData(), but a null list leaves the rows already
        // shown in the adapter unchanged.
        mWidgetData = widgetData;
        if (widgetData != null) {
            // Exceptions from the adapter update are logged and not rethrown, so a bad list does
            // not reach the caller.
            try {
                if (mInfoWidgetAdapter != null) {
                    mInfoWidgetAdapter.updateData(widgetData);
                }
            } catch (Exception e) {
                Log.e("UmweltCheck", e.toString());
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<?> getData() {
        return mWidgetData;
    }

    /**
     * Hands the inflated item view to the base class each time the widget is attached to a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setMainView(mItemid);
    }

    /**
     * Called when an item of the info list is clicked.
     *
     * @param parent   Parent of list item
     * @param view     Selected view
     * @param position Position in list where item is clicked
     * @param id       Id of selected item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mContext == null) {
            return;
        }
        // Rows are cast to Location, so every list item must be a Location. Only the first Info's
        // type group chooses the screen. For example, a first Info of group "po7003" opens pollen
        // details with that Info. A null or empty Info list, or a group matching no branch, does
        // nothing.
        List<Info> listInfo = ((Location) mInfoWidgetAdapter.getItem(position)).getInfos();
        if (listInfo != null && listInfo.size() > 0) {
            String typegroup = listInfo.get(0).getTypegroup();
            // Air quality takes the whole Location, not just its first Info, because it needs the
            // Location's extra properties and all its Infos.
            if (typegroup .equals("lueb")) { // Airquality
                showAirQuality(((Location) mInfoWidgetAdapter.getItem(position)));
            } else if (typegroup.equals("ozon")) { // Ozon
                showOzonMapDetails(listInfo.get(0));
            } else if (typegroup.equals("lowwater")) { // Lowwater
                showLowwaterDetails(listInfo.get(0));
            } else if (typegroup.startsWith("wbi")) { // Forest Fire
                showForestFireDetails(listInfo.get(0));
            } else if (typegroup.equals("lwall") || typegroup.equals("lwallv")
                    || typegroup.equals("lwamm") || typegroup.equals("lwwfk")
                    || typegroup.equals("lwbva") || typegroup.equals("lwbvaw")
                    || typegroup.equals("lwbvao") || typegroup.equals("lwchg")
                    || typegroup.equals("lwchgo") || typegroup.equals("lwbgd")) { // Lawine
                showLawineDetails(listInfo.get(0));
            } else if (typegroup.equals("po7001") || typegroup.equals("po7002")
                    || typegroup.equals("po7003") || typegroup.equals("po7004")
                    || typegroup.equals("po7005") || typegroup.equals("po7006")
                    || typegroup.equals("po7007") || typegroup.equals("po7008")) { // Pollen
                showPollenDetails(listInfo.get(0));
            } else if (typegroup.startsWith("hnd")) { // Wasserstand
                showWaterLevelDetails(listInfo.get(0));
            } else if (typegroup.equals("weather")) { // Wetter/Weather
                // Weather and the high-water case share one map screen and differ only in the
                // title resource passed.
                showWeatherHighwaterMapDetails(R.string.weather_message, listInfo.get(0));
            } else if (typegroup.equals("hochwasser")) {  // Hochwasserlage
                showWeatherHighwaterMapDetails(R.string.hww, listInfo.get(0));
            }
        }
    }

    /**
     * Called when Airquality is clicked to show details in next view.
     */
    private void showAirQuality(Location location) {
        // A null Location opens nothing.
        if (location == null) {
            return;
        }

        Intent myIntent = new Intent(mContext, AirQualityActivity.class);
        // Display data and screen title come from the Location's extra property map under the keys
        // "DATA" and "NAME".
        AirQualityData data = (AirQualityData)location.getAdditionalProperties().get("DATA");
        myIntent.putExtra("actionbartitle", (String)location.getAdditionalProperties().get("NAME"));
        myIntent.putExtra("data", data);

        String regierungsbezirk = null;
        // The search runs only when the first Info has a non-null lkA list. It takes the first
        // Info whose lkA holds exactly one entry starting with "rb_". For example, ["rb_3"]
        // matches, while ["rb_3", "x"] is skipped because it has two entries.
        if (location.getInfos().get(0).getLkA() != null) {
            for (Info i : location.getInfos()) {
                if (i.getLkA() != null && i.getLkA().size() == 1) {
                    if (i.getLkA().get(0).startsWith("rb_")) {
                        regierungsbezirk = i.getLkA().get(0);
                        break;
                    }
                }
            }
        }
        // Maps "rb_1" to "rb_7" onto the region names below; any other "rb_" value adds no
        // "landkreis" extra.
        if (regierungsbezirk != null) {
            if (regierungsbezirk.equals("rb_1")) {
                myIntent.putExtra("landkreis", "Oberbayern");
            } else if (regierungsbezirk.equals("rb_2")) {
                myIntent.putExtra("landkreis", "Niederbayern");
            } else if (regierungsbezirk.equals("rb_3")) {
                myIntent.putExtra("landkreis", "Oberpfalz");
            } else if (regierungsbezirk.equals("rb_4")) {
                myIntent.putExtra("landkreis", "Oberfranken");
            } else if (regierungsbezirk.equals("rb_5")) {
                myIntent.putExtra("landkreis", "Mittelfranken");
            } else if (regierungsbezirk.equals("rb_6")) {
                myIntent.putExtra("landkreis", "Unterfranken");
            } else if (regierungsbezirk.equals("rb_7")) {
                myIntent.putExtra("landkreis", "Schwaben");
            }
        }

        mContext.startActivity(myIntent);
    }

    /**
     * Called when Ozon is clicked to show details in next view.
     */
    private void showOzonMapDetails(Info ozoninfo) {
        Intent myIntent = new Intent(mContext, InfoDetailActivity.class);
        // The category shown in the detail screen is the current title text of this widget.
        myIntent.putExtra("info_category", mTitleText.getText());
        myIntent.putExtra("actionbartitleid", R.string.ozon_map);
        myIntent.putExtra("season", ozoninfo.getData().getSeason());
        myIntent.putExtra("seasontext", getResources().getString(R.string.info_no_season_ozon));
        myIntent.putExtra("lgendeurl", ozoninfo.getData().getLegendUrl());
        myIntent.putExtra("map_detail_title", mContext.getString(R.string.legendbtn));
        // Only non-null map URLs are copied. For example, three entries whose second URL is null
        // give a two-element array. The array extra is added only when at least one URL survives.
        if (ozoninfo.getData().getMapsUrls() != null && ozoninfo.getData().getMapsUrls().size() > 0) {
            List<String> urlList = new ArrayList<String>();
            for (int x = 0; x < ozoninfo.getData().getMapsUrls().size(); x++) {
                MapsUrl mapsUrl = ozoninfo.getData().getMapsUrls().get(x);
                if (mapsUrl.getUrl() != null) {
                    urlList.add(mapsUrl.getUrl());
                }
            }
            String[] urlStrArr = null;
            if (urlList.size() > 0) {
                urlStrArr = urlList.toArray(new String[]{});
            }
            if (urlStrArr != null) {
                myIntent.putExtra("PARAMETER_MAP_URL_ARR", urlStrArr);
            }
        }
        mContext.startActivity(myIntent);
    }

    /**
     * Called when Lowwater is clicked to show details in next view.
     */
    private void showLowwaterDetails(Info lowwaterinfo) {
        // The detail screen also gets a fixed HTML file name for its extra content.
        Intent myIntent = new Intent(mContext, InfoDetailActivity.class);
        myIntent.putExtra("info_category", mTitleText.getText());
        myIntent.putExtra("actionbartitleid", R.string.lowwatermap);
        myIntent.putExtra("map_detail_title", mContext.getString(R.string.more_details));
        myIntent.putExtra("map_detail_html_content", "lowWaterInfos.html");
        if (lowwaterinfo.getData().getMapsUrls() != null && lowwaterinfo.getData().getMapsUrls().size() > 0) {
            // The array has one slot per map entry and keeps null URLs as null slots, so its
            // length always equals the list size.
            String[] urlStr = new String[lowwaterinfo.getData().getMapsUrls().size()];
            for (int x = 0; x < lowwaterinfo.getData().getMapsUrls().size(); x++) {
                urlStr[x] = lowwaterinfo.getData().getMapsUrls().get(x).getUrl();
            }
            myIntent.putExtra("PARAMETER_MAP_URL_ARR", urlStr);
        }
        mContext.startActivity(myIntent);
    }

    /**
     * Called when forestfire is clicked to show details in next view.
     */
    private void showForestFireDetails(Info forestfireInfo) {
        Intent myIntent = new Intent(mContext, InfoDetailActivity.class);
        myIntent.putExtra("info_category", mTitleText.getText());
        myIntent.putExtra("actionbartitleid", R.string.wbi);
        // The season flag is passed as is; null or false both count as out of season below.
        myIntent.putExtra("season", forestfireInfo.getData().getSeason());
        // In season the screen gets the map image URL; otherwise it gets the out-of-season text
        // instead.
        if (forestfireInfo.getData().getSeason() != null && forestfireInfo.getData().getSeason()) {
            myIntent.putExtra("imageurl", forestfireInfo.getData().getMapUrl());
        } else {
            myIntent.putExtra("seasontext", getResources().getString(R.string.info_no_season_forestfire));
        }
        mContext.startActivity(myIntent);
    }

    /**
     * Called when Lawine is clicked to show details in next view.
     */
    private void showLawineDetails(Info lawineInfo) {
        // The report title joins the report label and the region with one space.
        Intent myIntent = new Intent(mContext, InfoLawineDetailActivity.class);
        myIntent.putExtra("actionbartitleid", R.string.lwl);
        myIntent.putExtra("title", mContext.getString(R.string.lawine_report_label) + " " + lawineInfo.getData().getRegion());
        myIntent.putExtra("date_effective", lawineInfo.getEffective());
        myIntent.putExtra("date_exprires", lawineInfo.getExpires());
        myIntent.putExtra("parameter_season", lawineInfo.getData().getSeason());
        myIntent.putExtra("seasontext", getResources().getString(R.string.info_no_season_lawine));
        myIntent.putExtra("source", lawineInfo.getSource());
        myIntent.putExtra("source_url", lawineInfo.getData().getLawLink());
        // The whole data object is passed as well as the single fields taken from it above.
        myIntent.putExtra("data", lawineInfo.getData());
        mContext.startActivity(myIntent);
    }

    /**
     * Called when Pollen is clicked to show details in next view.
     */
    private void showPollenDetails(Info pollenInfo) {
        Intent myIntent = new Intent(mContext, InfoPollDetailActivity.class);
        myIntent.putExtra("actionbartitleid", R.string.po);
        // Always three slots in a fixed order, whether or not each URL is set.
        String[] mapUrls = new String[3];
        mapUrls[0] = pollenInfo.getData().getMapUrl1();
        mapUrls[1] = pollenInfo.getData().getMapUrl2();
        mapUrls[2] = pollenInfo.getData().getMapUrl3();
        myIntent.putExtra("PARAMETER_MAP_URL_ARR", mapUrls);
        mContext.startActivity(myIntent);
    }

    /**
     * Called when Hochwasser is clicked to show details in next view.
     */
    private void showWaterLevelDetails(Info waterlevelInfo) {
        // Each extra below is added only when its source is non-null, so the receiving screen must
        // cope with missing keys.
        Intent myIntent = new Intent(mContext, InfoHighWaterDetailActivity.class);
        myIntent.putExtra("actionbartitleid", R.string.hnd_title);
        if (waterlevelInfo.getData() != null) {
            myIntent.putExtra("headline", waterlevelInfo.getData().getHeadline());
            myIntent.putExtra("imageurl", waterlevelInfo.getData().getCharturl());
        }
        if (waterlevelInfo.getEffective() != null) {
            myIntent.putExtra("last_date", waterlevelInfo.getEffective());
        }
        if (waterlevelInfo.getData() != null) {
            if (waterlevelInfo.getData().getPegelEinheit() != null) {
                myIntent.putExtra("waterlevel_dimension", waterlevelInfo.getData().getPegelEinheit());
                // The unit picks the value sent as "waterlevel". "mNN" sends getPegel, "cm" sends
                // getPegelCm as a double, and any other unit sends the unit but no level.
                if (waterlevelInfo.getData().getPegelEinheit().equals("mNN")) {
                    myIntent.putExtra("waterlevel", waterlevelInfo.getData().getPegel());
                } else if (waterlevelInfo.getData().getPegelEinheit().equals("cm")) {
                    myIntent.putExtra("waterlevel", waterlevelInfo.getData().getPegelCm().doubleValue());
                }
            }
            if (waterlevelInfo.getData().getDurchflussM3s() != null) {
                myIntent.putExtra("drain", waterlevelInfo.getData().getDurchflussM3s());
            }
            // Class thresholds are added one by one, so any subset of class1 to class4 may arrive.
            if (waterlevelInfo.getData().getKlassenWCm() != null) {
                if (waterlevelInfo.getData().getKlassenWCm().getKlasse1() != null) {
                    myIntent.putExtra("class1", waterlevelInfo.getData().getKlassenWCm().getKlasse1());
                }
                if (waterlevelInfo.getData().getKlassenWCm().getKlasse2() != null) {
                    myIntent.putExtra("class2", waterlevelInfo.getData().getKlassenWCm().getKlasse2());
                }
                if (waterlevelInfo.getData().getKlassenWCm().getKlasse3() != null) {
                    myIntent.putExtra("class3", waterlevelInfo.getData().getKlassenWCm().getKlasse3());
                }
                if (waterlevelInfo.getData().getKlassenWCm().getKlasse4() != null) {
                    myIntent.putExtra("class4", waterlevelInfo.getData().getKlassenWCm().getKlasse4());
                }
            }
        }
        mContext.startActivity(myIntent);
    }

    /**
     * Called when Weather or Highwater-warning is clicked to show details in next view.
     */
    private void showWeatherHighwaterMapDetails(int actionbartitle, Info info) {
        Intent myIntent = new Intent(mContext, InfoDetailMapActivity.class);
        myIntent.putExtra("info_category", mTitleText.getText());
        myIntent.putExtra("actionbartitleid", actionbartitle);
        myIntent.putExtra("PARAMETER_MAP_URL", info.getData().getMapUrl());
        myIntent.putExtra("lgendeurl", info.getData().getLegendUrl());
        // Only the weather group gets a full-width legend; every other caller, the high-water case
        // here, gets false.
        if (info.getTypegroup().equals("weather")) {
            myIntent.putExtra("PARAMETER_LEGEND_FULL_WIDTH", true);
        } else {
            myIntent.putExtra("PARAMETER_LEGEND_FULL_WIDTH", false);
        }
        mContext.startActivity(myIntent);
    }
}
