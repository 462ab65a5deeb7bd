/*
 * Shows a dashboard card with a title bar and a vertical RecyclerView of warnings, and opens a
 * detail screen when a row is tapped. The constructors store the title and data fields and then
 * call init, which inflates the layout, finds the views and runs afterViews to set the title and
 * build the adapter. Data given to a constructor is pushed into the adapter there, and later data
 * arrives through setData. Row clicks come back to onItemClick because the widget registers itself
 * on the adapter. There the first warning of the tapped Location picks one of three detail
 * activities, and the matching show method copies its fields into intent extras.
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
import de.ixtero.umweltinfo.activities.WarningHighWaterDetailActivity;
import de.ixtero.umweltinfo.activities.WarningOzoneDetailActivity;
import de.ixtero.umweltinfo.activities.WarningSevereWeatherDetailActivity;
import de.ixtero.umweltinfo.helper.DateFormatHelper;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Station;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;
import de.ixtero.umweltinfo.widgets.WarningsListItemView;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WarningsWidget extends AbstractDashboardWidget implements AdapterView.OnItemClickListener {
    private BaseRecyclerListAdapter mInfoWidgetAdapter;
    protected TextView mTitleText;
    protected View mItemid;
    protected ImageView mTitleIcon;
    protected RecyclerView mInfoWidgetList;
    private int titleIconRes;
    private String titleRes;
    private String subTitleRes;
    /**
     * Kept apart from the adapter because the show methods read its first element for the zone
     * name.
     */
    private List<?> mWidgetData = null;
    protected ViewGroup mTitleLayout;
    /**
     * Set in init; onItemClick does nothing while it is null.
     */
    private Context mContext = null;
    private int mSpacePx = 0;

    public WarningsWidget(Context context) {
        super(context);
        init(context);
    }

    /**
     * These fields are assigned before init because afterViews reads titleIconRes, titleRes and
     * mWidgetData when it sets the title and fills the adapter.
     */
    public WarningsWidget(Context context, int titleIconRes, String titleRes, String subTitleRes, List<?> widgetData) {
        super(context);
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.titleIconRes = titleIconRes;
        this.mWidgetData = widgetData;
        init(context);
    }

    /**
     * The XML constructors leave the title fields at null and 0, so setTitle hides the icon and
     * shows the text "Widget".
     */
    public WarningsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WarningsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Same as the five-argument constructor with a null subtitle.
     */
    public WarningsWidget(Context context, int titleIconRes, String titleRes, List<?> widgetData) {
        this(context, titleIconRes, titleRes, null, widgetData);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with attachToRoot true makes the layout's views children of this widget, which
        // the findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.widget_dashboard_warnings_rec, this, true);

        mTitleLayout = findViewById(R.id.titlebarlayout);
        mItemid = findViewById(R.id.itemid);
        mTitleIcon = findViewById(R.id.titleicon);
        mTitleText = findViewById(R.id.titletext);
        mInfoWidgetList = findViewById(android.R.id.list);
        // Must run after the view lookups, since setTitle and initRecycler use mTitleIcon,
        // mTitleText and mInfoWidgetList.
        afterViews();
        mSpacePx = (int) getResources().getDimension(R.dimen.widget_margin_top);
    }

    protected void afterViews() {
        setTitle(titleIconRes, titleRes);

        mInfoWidgetAdapter = initRecycler(mInfoWidgetList);

        // With no data yet the adapter stays empty until setData is called.
        if (mWidgetData != null) {
            mInfoWidgetAdapter.updateData(mWidgetData);
        }
    }

    @SuppressWarnings("unchecked")
    private BaseRecyclerListAdapter initRecycler(RecyclerView recyclerView) {
        // Not a fixed size, because the number of rows follows whatever list is passed in.
        recyclerView.setHasFixedSize(false);
        BaseRecyclerListAdapter adapter = new BaseRecyclerListAdapter(WarningsListItemView.class);
        // This registration routes row clicks into onItemClick with the adapter position.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider drawable with the app's own line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.widgetlist_line_diver));
        recyclerView.addItemDecoration(dividerItemDecoration);

        return adapter;

    }

    @Override
    public void setTitle(int titleIconResource, String titleText) {
        // Returns without effect until init has found the icon view.
        if (null == mTitleIcon) return;

        // A resource id of 0 means no icon; GONE also removes the space it would take.
        if (titleIconResource != 0) {
            mTitleIcon.setImageResource(titleIconResource);
            mTitleIcon.setVisibility(VISIBLE);
        } else {
            mTitleIcon.setVisibility(GONE);
        }
        mTitleText.invalidate();

        // A null title falls back to the fixed text "Widget".
        if (titleText != null) {
            mTitleText.setText(titleText);
        } else {
            mTitleText.setText("Widget");
        }
    }

    /**
     * This overload ignores all three arguments, so no title or subtitle is changed.
     */
    @Override
    public void setTitle(int pTitleIcon, String pMainTitle, String pSubTitle) {

    }

    @Override
    public String getTitle() {
        return mTitleText.getText().toString();
    }

    @Override
    public void setData(List<?> widgetData) {
        // The list is stored even when the adapter or the list is null, and the adapter is
        // refreshed only when both exist; an exception from the update is logged and not rethrown.
        this.mWidgetData = widgetData;
        if (widgetData != null && mInfoWidgetAdapter != null) {
            try {
                mInfoWidgetAdapter.updateData(widgetData);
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passes the itemid view to the superclass's setMainView once the widget is attached to a
        // window.
        setMainView(mItemid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose item is a Location react; any other item type is ignored.
        if (mContext != null && mInfoWidgetAdapter != null && mInfoWidgetAdapter.getItem(position) instanceof Location) {

            Location selectedLocation = (Location) mInfoWidgetAdapter.getItem(position);
            List<Warning> selectedWarningList = selectedLocation.getWarnings();
            // A Location with a null or empty warning list opens nothing.
            if (selectedWarningList == null || selectedWarningList.size() <= 0) {
                return;
            }
            // Only the first warning decides which screen opens and what it shows.
            Warning selectedWarning = selectedWarningList.get(0);

            // Nine group codes open the severe weather screen, "hww" the high water screen and
            // "ozw" the ozone screen; any other code opens nothing.
            String typegroup = selectedWarning.getTypegroup();

            // start details
            if (typegroup.equals("wso") || typegroup.equals("gh") || typegroup.equals("wsb") || typegroup.equals("sd")
                    || typegroup.equals("ss") || typegroup.equals("gg") || typegroup.equals("st") ||
                    typegroup.equals("h") || typegroup.equals("uv")) {
                // unwetter
                showUnwetterDetails(selectedWarning);
            } else if (typegroup.equals("hww")) {
                // hochwasser
                showHightWaterDetails(selectedWarning);

            } else if (typegroup.equals("ozw")) {
                // ozon
                showOzoneDetails(selectedWarning);
            }
        }
    }

    private void showUnwetterDetails(Warning selectedWarning) {
        // The severe weather screen gets the event as its category and the widget's current title
        // as its action bar title.
        Intent intent = new Intent(mContext, WarningSevereWeatherDetailActivity.class);

        intent.putExtra("info_category", selectedWarning.getData().getEvent());
        intent.putExtra("actionbartitle", mTitleText.getText());
        intent.putExtra("headline", selectedWarning.getData().getHeadline());

        // The localized template is filled with five values in this order: area, onset, expiry,
        // source and effective time. A missing value becomes "-", and each date is rewritten as
        // weekday, day.month.year and hour:minute followed by "Uhr".
        String weatherStr = String.format(mContext.getString(R.string.several_weather_text),
                selectedWarning.getArea() != null ? selectedWarning.getArea() : "-",
                selectedWarning.getOnset() != null ? DateFormatHelper.reformatDateString(selectedWarning.getOnset(), "EEEE, dd.MM.yyyy' 'HH:mm 'Uhr'") : "-",
                selectedWarning.getExpires() != null ? DateFormatHelper.reformatDateString(selectedWarning.getExpires(), "EEEE, dd.MM.yyyy' 'HH:mm 'Uhr'") : "-",
                selectedWarning.getSource() != null ? selectedWarning.getSource() : "-",
                selectedWarning.getEffective() != null ? DateFormatHelper.reformatDateString(selectedWarning.getEffective(), "EEEE, dd.MM.yyyy' 'HH:mm 'Uhr'") : "-");
        intent.putExtra("text", weatherStr);

        intent.putExtra("description", selectedWarning.getData().getDescription());
        intent.putExtra("instruction", selectedWarning.getData().getInstruction());
        intent.putExtra("sendername", selectedWarning.getData().getSenderName());
        intent.putExtra("altitude", selectedWarning.getData().getAltitude());
        // The zone name comes from the first entry of the widget's list, not from the tapped row,
        // and is added only when that entry is a Location.
        if (mWidgetData != null && !mWidgetData.isEmpty() && mWidgetData.get(0) instanceof Location) {
            intent.putExtra("PARAMETER_WZ_NAME", ((Location) mWidgetData.get(0)).getWzName());
        }
        mContext.startActivity(intent);
    }

    private void showHightWaterDetails(Warning selectedWarning) {
        Intent intent = new Intent(mContext, WarningHighWaterDetailActivity.class);

        // Here the widget title becomes the category, and the action bar title is passed as a
        // string resource id instead of text.
        intent.putExtra("info_category", mTitleText.getText());
        intent.putExtra("actionbartitleid", R.string.hww);

        intent.putExtra("headline", selectedWarning.getData().getHeadline());

        if (mWidgetData != null && !mWidgetData.isEmpty() && mWidgetData.get(0) instanceof Location) {
            intent.putExtra("PARAMETER_WZ_NAME", ((Location) mWidgetData.get(0)).getWzName());
        }
        // publish date
        if (selectedWarning.getData().getPublished() != null && !selectedWarning.getData().getPublished().equals("")) {
            // This extra and the two date extras below are added only for a non-null, non-empty
            // value, so the detail screen finds them missing otherwise.
            intent.putExtra("published", selectedWarning.getData().getPublished());
        }
        // valid from
        if (selectedWarning.getEffective() != null && !selectedWarning.getEffective().equals("")) {
            intent.putExtra("valid_from", selectedWarning.getEffective());
        }
        // valid to
        if (selectedWarning.getExpires() != null && !selectedWarning.getExpires().equals("")) {
            intent.putExtra("valid_to", selectedWarning.getExpires());
        }
        // description area
        intent.putExtra("description", selectedWarning.getData().getDescription());
        // source
        intent.putExtra("source", selectedWarning.getSource());

        // new screen
        mContext.startActivity(intent);
    }

    /**
     * The ozone screen gets the same category, title id and zone name handling as the high water
     * screen.
     */
    private void showOzoneDetails(Warning selectedWarning) {
        Intent intent = new Intent(mContext, WarningOzoneDetailActivity.class);

        intent.putExtra("info_category", mTitleText.getText());
        intent.putExtra("actionbartitleid", R.string.ozw);

        if (mWidgetData != null && !mWidgetData.isEmpty() && mWidgetData.get(0) instanceof Location) {
            intent.putExtra("PARAMETER_WZ_NAME", ((Location) mWidgetData.get(0)).getWzName());
        }

        // Stations
        if (selectedWarning.getData().getStationen() != null) {
            // Each station becomes one line of the form "<station title> <station>: <value>
            // <unit>", built from two localized strings.
            String stationenTitel = getContext().getString(R.string.station);
            String stationWerteDimension = getContext().getString(R.string.station_dimen);

            // Sized to the station count, since exactly one line is added per station.
            ArrayList<String> supportedStationen = new ArrayList<>(selectedWarning.getData().getStationen().size());
            for (Station station : selectedWarning.getData().getStationen()) {
                supportedStationen.add(stationenTitel + " " + station.getStation() + ": " + station.getWert() + " "
                        + stationWerteDimension);
            }
            // When the station list is null, the "stationen" extra is left out.
            intent.putStringArrayListExtra("stationen", supportedStationen);
        }

        // Header
        intent.putExtra("head", selectedWarning.getData().getHead());
        // date
        intent.putExtra("date", selectedWarning.getData().getDate());
        // text 1
        intent.putExtra("text1", selectedWarning.getData().getText1());
        // text 2
        intent.putExtra("text2", selectedWarning.getData().getText2());

        // new screen
        mContext.startActivity(intent);
    }
}
