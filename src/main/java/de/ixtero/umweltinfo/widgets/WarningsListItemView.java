/*
 * Binds the first warning of a Location into a list row, choosing the icon, its tint, the icon
 * background colour and a level line from the warning's type group and numeric type. bind checks
 * the input and picks one private method by the type group string. That method maps the type code
 * to a level from 0 to 4 and a warning_class colour, then fills the icon and the two message views
 * inherited from AbstractInfosWarningsListItemView. Every group method repeats the same drawing
 * steps, so a change to how a row looks has to be made in each of them. Level 0 always shows the
 * no-level text instead of a level out of the group maximum.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.helper.InfoWarninMaxLevels;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.Location;
import de.ixtero.umweltinfo.net.rest.data2.infoswarnings.warnings.Warning;

/**
 * A bind overwrites the icon background, the icon and both message views, so a recycled row shows
 * the newest warning. The constructors only pass their arguments to the superclass.
 */
public class WarningsListItemView extends AbstractInfosWarningsListItemView {

    public WarningsListItemView(final Context context) {
        super(context);
    }

    public WarningsListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WarningsListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Creates a row with no XML attributes, through the one-argument constructor.
     */
    public static WarningsListItemView build(Context context) {
        return new WarningsListItemView(context);
    }

    @Override
    public void bind(Location listItem) {
        // Returns without touching the row when there is no location, no warning, or no inherited
        // mContext, so the row keeps whatever it showed before. Only the first warning in the list
        // is ever drawn.
        if (listItem == null || listItem.getWarnings().size() == 0 || mContext == null) return;
        Warning warning = listItem.getWarnings().get(0);
        // Logs the first warning's string form under the PUSH_TEST tag on every bind.
        Log.d("PUSH_TEST", warning.toString());
        // The group strings are compared exactly and case-sensitively. A group not listed here
        // matches no branch, so nothing on the row changes. For example, "gh" goes to
        // bindShowerThunderstormHail and "hww" goes to bindHighWater.
        if (warning.getTypegroup().equals("wso")) {
            bindWindStormHurricane(listItem);
        } else if (warning.getTypegroup().equals("gh")) {
            bindShowerThunderstormHail(listItem);
        } else if (warning.getTypegroup().equals("wsb")) {
            bindWindStormLake(listItem);
        } else if (warning.getTypegroup().equals("sd")) {
            bindShowerContinousRain(listItem);
        } else if (warning.getTypegroup().equals("ss")) {
            bindSnowfallWindBlowDispersal(listItem);
        } else if (warning.getTypegroup().equals("gg")) {
            bindGlazeIce(listItem);
        } else if (warning.getTypegroup().equals("st")) {
            bindSevereFrost(listItem);
        } else if (warning.getTypegroup().equals("h")) {
            bindHeat(listItem);
        } else if (warning.getTypegroup().equals("uv")) {
            bindUltraVioletRadiation(listItem);
        } else if (warning.getTypegroup().equals("hww")) {
            bindHighWater(listItem);
        } else if (warning.getTypegroup().equals("ozw")) {
            bindOzone(listItem);
        }
    }

    /**
     * Type 1051 gives level 1, 1052 and 1053 give level 2, 1054 and 1055 give level 3, and 1056
     * gives level 4. Any other type gives level 0 with the warning_class_no background.
     */
    private void bindWindStormHurricane(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        // iconColor holds a colour resource id that ContextCompat.getColor resolves later, while
        // backgroundColor holds an already resolved colour value. White stays only for levels 3
        // and 4; levels 1, 2 and 0 switch to widget_item_color.
        int iconColor = R.color.white;
        switch (warning.getType()) {
            case 1051:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;
            case 1052:
            case 1053:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1054:
            case 1055:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            case 1056:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                level = 4;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }


        // The tint is set on the ImageView before Picasso delivers the drawable, and an ImageView
        // keeps its colour filter when its drawable is replaced, so the loaded icon is drawn
        // tinted.
        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_sturm).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        // Both message views are made visible on each bind, whatever visibility they had before.
        mSubMessageName.setVisibility(View.VISIBLE);
        // Example: type 1053 gives level 2, so dashboard_stufe is formatted with "2" and the group
        // maximum WIND_STORM_HURRICANE.
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.WIND_STORM_HURRICANE));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }


    /**
     * No type here gives level 1. Types 1061 and 1063 give level 2, 1062 and 1064 give level 3,
     * 1065 and 1066 give level 4, and every other type gives level 0.
     */
    private void bindShowerContinousRain(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.white;
        switch (warning.getType()) {
            case 1061:
            case 1063:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1062:
            case 1064:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            case 1065:
            case 1066:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                level = 4;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }


        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_regen).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        // Every group except high water and ozone takes its title from the event text of the
        // warning data.
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.SHOWER_CONTINUOUS_RAIN));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * Two runs of codes share the four levels. Types 1070 to 1073 rise from level 1 to level 4.
     * Types 1074 and 1076 give level 2, 1075 and 1077 give level 3, and 1078 gives level 4, so no
     * code after 1073 reaches level 1.
     */
    private void bindSnowfallWindBlowDispersal(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.white;
        switch (warning.getType()) {
            case 1070:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;
            case 1071:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1072:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            case 1073:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                level = 4;
                break;
            case 1074:
            case 1076:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1075:
            case 1077:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            case 1078:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                level = 4;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }


        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_schnee).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        // Example: type 1077 lands here with level 3 and the white tint, and the line reads level
        // 3 out of STRONG_SNOWFALL_WIND_DISPERSAL.
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.STRONG_SNOWFALL_WIND_DISPERSAL));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * The cases are grouped by level, not by value. Type 1031 gives level 1; 1033, 1034, 1036 and
     * 1038 give level 2; the even codes 1040 to 1048 give level 3; 1041, 1045, 1049, 1095 and 1096
     * give level 4. An unlisted code in between, such as 1032, falls to level 0.
     */
    private void bindShowerThunderstormHail(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.white;
        switch (warning.getType()) {
            case 1031:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;
            case 1036:
            case 1038:
            case 1033:
            case 1034:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1040:
            case 1042:
            case 1044:
            case 1046:
            case 1048:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            case 1041:
            case 1045:
            case 1049:
            case 1095:
            case 1096:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                level = 4;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }


        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_gewitter).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        // Example: type 1046 arrives with level 3 on a warning_class_3 background with the white
        // tint kept.
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.THUNDERSTORM_HAIL));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * This group uses a scale of 2 (only 1057 and 1058 have a level), and the tint is
     * widget_item_color for every type. The icon is set directly on the view rather than loaded
     * through Picasso, after cancelling a load still pending from an earlier bind of the row.
     */
    private void bindWindStormLake(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        switch (warning.getType()) {
            case 1057:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                level = 1;
                break;
            case 1058:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                level = 2;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                level = 0;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.widget_item_color));
        // Without the cancel, a Picasso load queued by an earlier bind of this recycled view could
        // finish after setImageResource and replace the lake icon with another group's icon.
        Picasso.get().cancelRequest(infoWarningIcon);
        infoWarningIcon.setImageResource(R.drawable.ic_wind_sturm_binnensee_02);

        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.WIND_STORM_LAKE));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * The icon depends on the type as well as the level. 1084 to 1087 and any other type switch to
     * the glatteis icon, while 1088 and 1089 keep the tauwetter icon. Levels don't rise with the
     * code: 1085 is 3, 1086 is 4 and 1087 is 2. The scale is 4.
     */
    private void bindGlazeIce(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        // White stays only for 1085, 1086 and 1089, the level 3 and 4 types. Each lighter level
        // and the default set widget_item_color.
        int iconColor = R.color.white;
        int icon = R.drawable.warn_icons_tauwetter;
        switch (warning.getType()) {
            case 1084:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                icon = R.drawable.warn_icons_glatteis;
                iconColor = R.color.widget_item_color;
                level = 1;
                break;
            case 1085:
                icon = R.drawable.warn_icons_glatteis;
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            case 1086:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                icon = R.drawable.warn_icons_glatteis;
                level = 4;
                break;
            case 1087:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                icon = R.drawable.warn_icons_glatteis;
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1088:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 1089:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                level = 3;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                icon = R.drawable.warn_icons_glatteis;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(icon).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        // Example: type 1087 gives level 2, the glatteis icon and the widget_item_color tint on a
        // warning_class_2 background.
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.GLAZE_ICE));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    private void bindSevereFrost(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        // The tint starts as widget_item_color and every case sets it to that same colour. Types
        // 1022 and 1081 both give level 1, 1082 gives level 2, and no type reaches levels 3 or 4.
        int iconColor = R.color.widget_item_color;
        switch (warning.getType()) {
            case 1022:
            case 1081:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;

            case 1082:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_frost).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        // Example: type 1022 shows level 1 out of SEVERE_FROST.
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.SEVERE_FROST));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * Type 1102 gives level 1, 1103 gives level 2, and anything else gives level 0. The tint is
     * the same on every path.
     */
    private void bindHeat(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.widget_item_color;
        switch (warning.getType()) {
            case 1102:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;

            case 1103:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_hitze).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.HEAT));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * Only type 1104 has a level, level 1. Every other type is shown with the no-level text on the
     * warning_class_no background.
     */
    private void bindUltraVioletRadiation(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.widget_item_color;
        switch (warning.getType()) {
            case 1104:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.warn_icons_uv).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getEvent());
        mSubMessageName.setVisibility(View.VISIBLE);
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.HIGH_ULTRA_VIOLET_RADIATION));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * Here the type itself is the level. Types 1 to 4 map one to one onto levels 1 to 4 and onto
     * warning_class_1 to warning_class_4, and any other value gives level 0. The tint stays
     * widget_item_color throughout.
     */
    private void bindHighWater(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.widget_item_color;

        switch (warning.getType()) {
            case 1:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;

            case 2:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_2);
                iconColor = R.color.widget_item_color;
                level = 2;
                break;
            case 3:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_3);
                iconColor = R.color.widget_item_color;
                level = 3;
                break;
            case 4:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_4);
                iconColor = R.color.widget_item_color;
                level = 4;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.ic_hochwasser).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        // This group shows the headline of the warning data, where the weather groups show the
        // event text.
        mMessageName.setText(warning.getData().getHeadline());
        mSubMessageName.setVisibility(View.VISIBLE);
        // Example: type 3 shows level 3 out of HIGH_WATER.
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.HIGH_WATER));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }

    /**
     * Only type 1 gives a level, level 1. The title comes from getHead rather than from getEvent
     * or getHeadline.
     */
    private void bindOzone(Location listItem) {
        Warning warning = listItem.getWarnings().get(0);
        int level;
        int backgroundColor;
        int iconColor = R.color.widget_item_color;
        switch (warning.getType()) {
            case 1:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_1);
                iconColor = R.color.widget_item_color;
                level = 1;
                break;
            default:
                backgroundColor = getContext().getResources().getColor(R.color.warning_class_no);
                iconColor = R.color.widget_item_color;
                level = 0;
                break;
        }

        infoWarningIconBackground.setBackgroundColor(backgroundColor);
        infoWarningIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
        Picasso.get().load(R.drawable.ic_ozon).into(infoWarningIcon);
        mMessageName.setVisibility(View.VISIBLE);
        mMessageName.setText(warning.getData().getHead());
        mSubMessageName.setVisibility(View.VISIBLE);
        if (level > 0) {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_stufe, String.valueOf(level), InfoWarninMaxLevels.HIGH_OZON));
        } else {
            mSubMessageName.setText(getResources().getString(R.string.dashboard_nostufe));
        }
    }
}
