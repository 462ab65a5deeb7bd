/*
 * Fills one info row from a Location: bind checks the item, resets the icon, its background and
 * the enabled state, then picks a bind method by the typegroup of the first Info. Each bind method
 * sets the background colour, the icon and the two text views from that Info's Data or, for air
 * quality, from the NAME and DATA entries of the item's additional properties. Colours come either
 * from hex strings in the data, with white as fallback, or from colour resources chosen by a level
 * or class.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.helper.AirQualityData;
import de.ixtero.umweltinfo.helper.AirQualityDataFineDust;
import de.ixtero.umweltinfo.helper.AirQualityDataOzon;
import de.ixtero.umweltinfo.helper.AirQualityDataSulfurDioxid;
import de.ixtero.umweltinfo.helper.DecimalFormatHelper;
import de.ixtero.umweltinfo.helper.InfoWarninMaxLevels;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Data;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.infos.Info;

public class InfosListItemView extends AbstractInfosWarningsListItemView {

    public InfosListItemView(Context context) {
        super(context);
    }

    public InfosListItemView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    public InfosListItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Factory for creating a row in code through the one-argument constructor.
     */
    public static InfosListItemView build(Context context) {
        return new InfosListItemView(context);
    }

    /**
     * Only the first Info of the list decides the kind of row; a null item or an empty info list
     * returns before the reset below, leaving the row exactly as it was.
     */
    @Override
    public void bind(Location listItem) {

        if(listItem == null || listItem.getInfos().size() == 0){
            return;
        }

        if (mContext == null){
            return;
        }

        //init iconImageView, and undo what an earlier bind of this row may have set
        infoWarningIcon.setVisibility(View.GONE);
        infoWarningIcon.clearColorFilter();
        infoWarningIconBackground.setImageDrawable(null);
        infoWarningIconBackground.setVisibility(View.VISIBLE);
        setEnabled(true);

        //get the type of Info to bind
        Info currentInfoMessage = listItem.getInfos().get(0);

        // Typegroups are compared exactly, except the hnd and wbi families, which match by prefix,
        // so any typegroup starting with hnd goes to bindWater; a typegroup that matches no branch
        // keeps the reset state, with the icon hidden.
        if(currentInfoMessage.getTypegroup().equals("weather")) {
            bindWeatherMap(listItem);
        } else if(currentInfoMessage.getTypegroup().equals("hochwasser")) {
            bindHightwaterWarnMap(listItem);
        }
        else if(currentInfoMessage.getTypegroup().equals("lueb")) {
            // Air quality rows read the item's additional properties: nothing is bound unless a
            // DATA entry exists, and NAME is cast to String and DATA to AirQualityData.
            if(listItem.getAdditionalProperties().get("DATA") != null ) {
                bindAirQuality((String)listItem.getAdditionalProperties().get("NAME"), (AirQualityData) listItem.getAdditionalProperties().get("DATA"));
            }
        }
        else if(currentInfoMessage.getTypegroup().equals("ozon")) {
            bindOzonMap(listItem);
        }
        else if(currentInfoMessage.getTypegroup().equals("lwall")
                ||currentInfoMessage.getTypegroup().equals("lwallv")
                ||currentInfoMessage.getTypegroup().equals("lwamm")
                ||currentInfoMessage.getTypegroup().equals("lwwfk")
                ||currentInfoMessage.getTypegroup().equals("lwbva")
                ||currentInfoMessage.getTypegroup().equals("lwbvaw")
                ||currentInfoMessage.getTypegroup().equals("lwbvao")
                ||currentInfoMessage.getTypegroup().equals("lwchg")
                ||currentInfoMessage.getTypegroup().equals("lwchgo")
                ||currentInfoMessage.getTypegroup().equals("lwbgd")) {

            infoWarningIcon.setVisibility(View.VISIBLE);
            bindLawine(listItem);

        } else if(currentInfoMessage.getTypegroup().equals("po7001")
                || currentInfoMessage.getTypegroup().equals("po7002")
                || currentInfoMessage.getTypegroup().equals("po7003")
                || currentInfoMessage.getTypegroup().equals("po7004")
                || currentInfoMessage.getTypegroup().equals("po7005")
                || currentInfoMessage.getTypegroup().equals("po7006")
                || currentInfoMessage.getTypegroup().equals("po7007")
                || currentInfoMessage.getTypegroup().equals("po7008")) {
            // The eight po70xx groups share bindPoll, which reads a level string from the data.
            bindPoll(listItem);
        }
        else if(currentInfoMessage.getTypegroup().startsWith("hnd")){
            bindWater(listItem);
        }
        else if(currentInfoMessage.getTypegroup().equals("lowwater")){
            bindLowWaterMap(listItem);
        }
        else if(currentInfoMessage.getTypegroup().startsWith("wbi")){
            bindForestFire(listItem);
        }
    }

    /**
     * Handles three AirQualityData subtypes the same way: the sub text passes value, unit string
     * and a third string to dashboard_airquality_submessage, the background takes that subtype's
     * hex colour, and a value of -1 is shown as "-" and disables the row. Any other subtype gets
     * only the name and a visible, untouched sub text.
     */
    private void bindAirQuality(String name, AirQualityData data){
        this.mMessageName.setVisibility(VISIBLE);
        this.mMessageName.setText(name);

        this.mSubMessageName.setVisibility(View.VISIBLE);
        int color = 0;

        if(data instanceof AirQualityDataOzon) {
            // For an ozone value of 42 the first format argument is 42; for -1 the same slot
            // receives the string "-" instead.
            mSubMessageName.setText(getResources().getString(R.string.dashboard_airquality_submessage
                                    , data.getOzone() != -1 ? data.getOzone() : "-"
                                    , getResources().getString(R.string.airquality_einheit_ozon)
                                    , getResources().getString(R.string.dashboard_airquality_stundenmittel)));


            // White is the fallback when the data carries no colour or an empty one; a colour such
            // as "ff0000" becomes "#ff0000", which parseColor turns into opaque red.
            String ozonColor = "ffffff";

            if(data.getOzoneColor() != null && (!data.getOzoneColor().isEmpty())){
                ozonColor = data.getOzoneColor();
            }


            color = Color.parseColor("#" + ozonColor);

            infoWarningIconBackground.setBackgroundColor(color);
            // The row is marked disabled for a missing reading (-1); bind sets it enabled again
            // before the next item, so a reused row does not stay disabled.
            if(data.getOzone() == -1){
                setEnabled(false);
            }

        } else if(data instanceof AirQualityDataFineDust) {
            // Fine dust passes dashboard_airquality_tagesmittel as the third argument, where the
            // ozone and sulfur dioxide branches pass dashboard_airquality_stundenmittel.
            mSubMessageName.setText(getResources().getString(R.string.dashboard_airquality_submessage
                    , data.getFineDust() != -1 ? data.getFineDust() : "-"
                    , getResources().getString(R.string.airquality_einheit_finedust)
                    , getResources().getString(R.string.dashboard_airquality_tagesmittel)));


            String fineDustColor = "ffffff";

            if(data.getFineDustColor() != null && (!data.getFineDustColor().isEmpty())){
                fineDustColor = data.getFineDustColor();
            }


            color = Color.parseColor("#" + fineDustColor);

            infoWarningIconBackground.setBackgroundColor(color);
            if(data.getFineDust() == -1){
                setEnabled(false);
            }

        } else if(data instanceof AirQualityDataSulfurDioxid) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_airquality_submessage
                    , data.getSulfurDioxid() != -1 ? data.getSulfurDioxid() : "-"
                    , getResources().getString(R.string.airquality_einheit_sulfurdioxid)
                    , getResources().getString(R.string.dashboard_airquality_stundenmittel)));


            String sulfurDioxidColor = "ffffff";

            if(data.getSulfurDioxidColor() != null && (!data.getSulfurDioxidColor().isEmpty())){
                sulfurDioxidColor = data.getSulfurDioxidColor();
            }


            color = Color.parseColor("#" + sulfurDioxidColor);

            infoWarningIconBackground.setBackgroundColor(color);
            if(data.getSulfurDioxid() == -1){
                setEnabled(false);
            }

        }
    }

    /**
     * Outside the season, or when the season flag is null, the background keeps the info_no_ozon
     * resource colour; only in season does the data's ozone hex colour apply, with white as
     * fallback.
     */
    private void bindOzonMap(Location listItem){
        infoWarningIcon.setImageResource(R.drawable.ic_ozon);

        this.mMessageName.setVisibility(View.VISIBLE);
        this.mMessageName.setText(R.string.ozonmap);

        Data dat = listItem.getInfos().get(0).getData();

        int color = getResources().getColor(R.color.info_no_ozon);


        if(dat.getSeason() != null && dat.getSeason()){
            String ozonColor = "ffffff";

            if(dat.getOzonColor() != null && (!dat.getOzonColor().isEmpty())){
                ozonColor = dat.getOzonColor();
            }


            color = Color.parseColor("#" + ozonColor);
        }

        infoWarningIconBackground.setBackgroundColor(color);

    }

    /**
     * Same colour pattern as the ozone row but with no season check: the background always comes
     * from the data's low-water hex colour, or white if that is missing or empty.
     */
    private void bindLowWaterMap(Location listItem){
        this.infoWarningIcon.setImageResource(R.drawable.ic_lowwater);

        this.mMessageName.setVisibility(View.VISIBLE);
        this.mMessageName.setText(R.string.lowwater);

        Data dat = listItem.getInfos().get(0).getData();

        String lowwaterColor = "ffffff";

        if(dat.getLowwaterColor() != null && (!dat.getLowwaterColor().isEmpty())){
                lowwaterColor = dat.getLowwaterColor();
        }


        int color = Color.parseColor("#" + lowwaterColor);

        infoWarningIconBackground.setBackgroundColor(color);

    }

    /**
     * Shows the weather icon and message and colours the icon background with the data's weather
     * hex colour, falling back to white.
     */
    private void bindWeatherMap(Location listItem) {

        this.infoWarningIcon.setVisibility(View.VISIBLE);
        this.infoWarningIcon.setImageResource(R.drawable.ic_wetter_unwetter);

        this.mMessageName.setVisibility(View.VISIBLE);
        this.mMessageName.setText(R.string.weather_message);

        Data dat = listItem.getInfos().get(0).getData();

        String weatherColor = "ffffff";

        if(dat.getWeatherColor() != null && (!dat.getWeatherColor().isEmpty())){
            weatherColor = dat.getWeatherColor();
        }


        int color = Color.parseColor("#" + weatherColor);

        infoWarningIconBackground.setBackgroundColor(color);

    }

    /**
     * Same steps as the weather row, using the hochwasser icon and text and the data's hnd hex
     * colour.
     */
    private void bindHightwaterWarnMap(Location listItem) {
            this.infoWarningIcon.setVisibility(View.VISIBLE);
            this.infoWarningIcon.setImageResource(R.drawable.ic_hochwasser);

            this.mMessageName.setVisibility(View.VISIBLE);
            this.mMessageName.setText(R.string.hochwasser);

            Data dat = listItem.getInfos().get(0).getData();

            String hndColor = "ffffff";

            if(dat.getHndColor() != null && (!dat.getHndColor().isEmpty())){
                hndColor = dat.getHndColor();
            }


            int color = Color.parseColor("#" + hndColor);

            infoWarningIconBackground.setBackgroundColor(color);

    }

    /**
     * The background becomes a ColorDrawable: info_no_forest outside the season, the data's wbi
     * hex colour in season. The title is the station name, and the sub text shows a level only if
     * the season flag is true and wbi is above 0; for example, wbi 3 in season passes "3" and
     * InfoWarninMaxLevels.FOREST_FIRE to dashboard_stufe, while wbi 0 or an off-season item shows
     * dashboard_nostufe.
     */
    private void bindForestFire(Location listItem){
        int color = getResources().getColor(R.color.info_no_forest);


        if(listItem.getInfos().get(0).getData().getSeason() != null && listItem.getInfos().get(0).getData().getSeason()){
            color = Color.parseColor("#" + listItem.getInfos().get(0).getData().getWbiColor());
        }

        ColorDrawable colorDrawable = new ColorDrawable(color);

        infoWarningIconBackground.setBackground(colorDrawable);

        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(listItem.getInfos().get(0).getData().getStation());

        mSubMessageName.setVisibility(View.VISIBLE);
        if(listItem.getInfos().get(0).getData().getWbi() > 0
                && listItem.getInfos().get(0).getData().getSeason() != null
                && listItem.getInfos().get(0).getData().getSeason()){
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe
                    , String.valueOf(listItem.getInfos().get(0).getData().getWbi())
                    , InfoWarninMaxLevels.FOREST_FIRE));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * Chooses an icon and a level for avalanche rows. In season the level is the larger of gso and
     * gsu, or whichever one is not null, or -1 if both are null; for example, gso 2 and gsu 3 give
     * level 3 and lawine_level_3. Outside the season the generic ic_avalanche_risk icon is tinted
     * black and the level stays -1.
     */
    private void bindLawine(Location listItem) {
        int color;
        int id;

        // Starts at -1 so that both the off-season branch and a missing gso and gsu end at
        // dashboard_nostufe below.
        Integer level = -1;

        if(listItem.getInfos().get(0).getData().getSeason() != null && listItem.getInfos().get(0).getData().getSeason()) {
            //get the biggest value
            Integer highestLevel;
            // Ties fall to gsu, which holds the same value; if only gsu is set, or neither is, the
            // last else takes gsu, so highestLevel can be null here.
            if (listItem.getInfos().get(0).getData().getGso() != null && listItem.getInfos().get(0).getData().getGsu() != null)
                if (listItem.getInfos().get(0).getData().getGso() > listItem.getInfos().get(0).getData().getGsu())
                    highestLevel = listItem.getInfos().get(0).getData().getGso();
                else highestLevel = listItem.getInfos().get(0).getData().getGsu();
            else if (listItem.getInfos().get(0).getData().getGso() != null)
                highestLevel = listItem.getInfos().get(0).getData().getGso();
            else highestLevel = listItem.getInfos().get(0).getData().getGsu();

            // A null Integer in the switch would throw on unboxing, so null becomes -1 first.
            level = highestLevel != null ? highestLevel : -1;

            switch (level) {
                case 1:
                    color = getContext().getResources().getColor(R.color.info_lw_class1);
                    id = R.drawable.lawine_level_1;
                    break;

                case 2:
                    color = getContext().getResources().getColor(R.color.info_lw_class2);
                    id = R.drawable.lawine_level_2;
                    break;

                case 3:
                    color = getContext().getResources().getColor(R.color.info_lw_class3);
                    id = R.drawable.lawine_level_3;
                    break;

                case 4:
                    color = getContext().getResources().getColor(R.color.info_lw_class4);
                    id = R.drawable.lawine_level_4;
                    break;

                // Level 5 sets id to 0 rather than to a lawine_level drawable, but it still gets
                // its own colour resource.
                case 5:
                    color = getContext().getResources().getColor(R.color.info_lw_class5);
                    id = 0;
                    break;

                // Every other value, including 0 and the -1 fallback, uses the class 0 colour and
                // drawable; a value above 5 still shows its number in the sub text, because that
                // check only tests level > 0.
                default:
                    color = getContext().getResources().getColor(R.color.info_lw_class0);
                    id = R.drawable.lawine_level_0;
                    break;
            }
        }else{
            color = getContext().getResources().getColor(android.R.color.black);
            id = R.drawable.ic_avalanche_risk;

            // SRC_IN keeps the icon's shape and fills it with black; bind clears this filter
            // before the next item.
            infoWarningIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        infoWarningIcon.setVisibility(VISIBLE);
        infoWarningIconBackground.setVisibility(VISIBLE);

        infoWarningIcon.setImageResource(id);
        infoWarningIconBackground.setImageResource(R.drawable.ic_avalanche_risk_background);

        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(listItem.getInfos().get(0).getArea());

        mSubMessageName.setVisibility(View.VISIBLE);
        // The level and InfoWarninMaxLevels.AVALANCHE go to dashboard_stufe, for example "3" for
        // level 3; level -1 or 0 shows dashboard_nostufe.
        if(level > 0){
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe
                    , String.valueOf(level)
                    , InfoWarninMaxLevels.AVALANCHE));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }

    }

    /**
     * Maps the first Info's level string to a colour resource and shows the data's headline and
     * description; if the item, the info list, the first Info, its Data or the level is null, all
     * four views are hidden instead.
     */
    private void bindPoll(Location listItem) {
        if(listItem != null && listItem.getInfos() != null
                && listItem.getInfos().get(0) != null
                && listItem.getInfos().get(0).getData() != null
                && listItem.getInfos().get(0).getData().getLevel() != null) {

            int color;

            // Levels match as exact strings, including the in-between values "0-1", "1-2" and
            // "2-3"; any other string gives colour 0, which is fully transparent.
            if (listItem.getInfos().get(0).getData().getLevel().equals("0")) {
                color = getContext().getResources().getColor(R.color.info_po_class0);
            } else if (listItem.getInfos().get(0).getData().getLevel().equals("0-1")) {
                color = getContext().getResources().getColor(R.color.info_po_class0_1);
            } else if (listItem.getInfos().get(0).getData().getLevel().equals("1")) {
                color = getContext().getResources().getColor(R.color.info_po_class1);
            } else if (listItem.getInfos().get(0).getData().getLevel().equals("1-2")) {
                color = getContext().getResources().getColor(R.color.info_po_class1_2);
            } else if (listItem.getInfos().get(0).getData().getLevel().equals("2")) {
                color = getContext().getResources().getColor(R.color.info_po_class2);
            } else if (listItem.getInfos().get(0).getData().getLevel().equals("2-3")) {
                color = getContext().getResources().getColor(R.color.info_po_class2_3);
            } else if (listItem.getInfos().get(0).getData().getLevel().equals("3")) {
                color = getContext().getResources().getColor(R.color.info_po_class3);
            } else{
                color = 0;
            }

            infoWarningIconBackground.setBackgroundColor(color);

            mMessageName.setVisibility(View.VISIBLE);
            mMessageName.setText(listItem.getInfos().get(0).getData().getHeadline());

            mSubMessageName.setVisibility(View.VISIBLE);
            mSubMessageName.setText(listItem.getInfos().get(0).getData().getDescription());


        } else {
            // Before the next item, bind makes the background visible again, and the bind methods
            // that set texts also make those views visible.
            infoWarningIcon.setVisibility(View.GONE);
            infoWarningIconBackground.setVisibility(View.GONE);
            mMessageName.setVisibility(View.GONE);
            mSubMessageName.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the background by class 1 to 4, using the class 0 colour for anything else, titles
     * the row with area and water body, and shows the gauge reading with its unit, the class and
     * InfoWarninMaxLevels.WATER_LEVEL.
     */
    private void bindWater(Location listItem){
        // An entry without data has no class or level to show.
        if (listItem.getInfos().get(0).getData() == null) return;

        int color;

        // For example, class 3 gives info_hnd_class3, and class 0 or 5 gives info_hnd_class0.
        switch (listItem.getInfos().get(0).getData().getKlasse()){
            case 1: color = getContext().getResources().getColor(R.color.info_hnd_class1);
                break;

            case 2: color = getContext().getResources().getColor(R.color.info_hnd_class2);
                break;

            case 3: color = getContext().getResources().getColor(R.color.info_hnd_class3);
                break;

            case 4: color = getContext().getResources().getColor(R.color.info_hnd_class4);
                break;

            default: color = getContext().getResources().getColor(R.color.info_hnd_class0);
                break;
        }

        infoWarningIconBackground.setBackgroundColor(color);

        mMessageName.setVisibility(View.VISIBLE);
        // The title reads "area - waterbody" on a single line and is cut with an ellipsis at the
        // end when it is too long.
        mMessageName.setText(listItem.getInfos().get(0).getArea() + " - " + listItem.getInfos().get(0).getData().getWaterbody());
        mMessageName.setEllipsize(TextUtils.TruncateAt.END);
        mMessageName.setSingleLine();

        mSubMessageName.setVisibility(View.VISIBLE);
        // Only the units mNN and cm produce sub text: mNN formats getPegel, and cm formats
        // getPegelCm as a double; a null or other unit leaves the sub text as it was, though
        // visible.
        if(listItem.getInfos().get(0).getData().getPegelEinheit() != null){
            if(listItem.getInfos().get(0).getData().getPegelEinheit().equals("mNN")){
                // The empty-string concatenation turns the formatted value into a String argument,
                // and the class is passed as text, for example "2".
                mSubMessageName.setText(
                        getResources().getString(R.string.dashboard_water_submessage
                , "" + DecimalFormatHelper.buildDecimalString(listItem.getInfos().get(0).getData().getPegel())
                , listItem.getInfos().get(0).getData().getPegelEinheit()
                , String.valueOf(listItem.getInfos().get(0).getData().getKlasse())
                        , InfoWarninMaxLevels.WATER_LEVEL));

            } else if (listItem.getInfos().get(0).getData().getPegelEinheit().equals("cm")){
                mSubMessageName.setText(
                        getResources().getString(R.string.dashboard_water_submessage
                                , "" + DecimalFormatHelper.buildDecimalString(listItem.getInfos().get(0).getData().getPegelCm().doubleValue())
                                , listItem.getInfos().get(0).getData().getPegelEinheit()
                                , String.valueOf(listItem.getInfos().get(0).getData().getKlasse())
                                , InfoWarninMaxLevels.WATER_LEVEL));
            }
        }
    }
}
