/*
 * Provides a settings row that lets the user step a push-warning level up and down for one warning
 * kind, with the level shown as a number in a badge. The badge background drawable's level holds
 * the state: getLevel reads it, the inc and dec buttons add or subtract one through setLevel, and
 * setLevel writes it and saves it via PushNotificationPrefStore under the key's code.
 * setKeyAndLoadPref must run first, since setLevel does nothing without a key and setEnabled(true)
 * reads the key directly. Disabling parks the drawable at a separate level and blanks the badge;
 * enabling reloads the stored level.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.helper.InfoWarninMaxLevels;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;

public class PushWarningItem extends RelativeLayout {

    protected TextView warnButtonText;
    protected ImageView warnButtonDec;
    protected TextView warnButtonStat;
    protected ImageView warnButtonInc;

    /**
     * The warning kind; supplies both the preference key and the upper level bound.
     */
    private InfoWarninMaxLevels mKey;

    /**
     * Drawable level shown while disabled; getLevel also returns it then, until setEnabled(true)
     * restores a stored level.
     */
    private final int DISABLED_LEVEL = 10;

    public PushWarningItem(Context context) {
        super(context);
        init(context);
    }

    public PushWarningItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushWarningItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_push_warning, this, true);
        warnButtonText = findViewById(R.id.warnButtonText);
        warnButtonDec = findViewById(R.id.warnButtonDec);
        warnButtonStat = findViewById(R.id.warnButtonStat);
        warnButtonInc = findViewById(R.id.warnButtonInc);

        warnButtonInc.setOnClickListener(view -> clickWarnButtonInc());
        warnButtonDec.setOnClickListener(view -> clickWarnButtonDec());
    }

    public void setText(int resId) {
        warnButtonText.setText(resId);
    }

    public void setText(String text) {
        warnButtonText.setText(text);
    }

    public void setLevel(int level) {

        if (mKey != null) {
            // Only levels 0 to maxLevel update the badge and preference; an out-of-range value
            // still runs the button checks below but leaves the state alone.
            if (level >= 0 && level <= mKey.maxLevel()) {
                warnButtonStat.getBackground().setLevel(level);
                // The badge counts from 1: level 0 shows 1, level 2 shows 3.
                warnButtonStat.setText(String.valueOf(level + 1));
                warnButtonDec.setEnabled(true);
                // Levels 0 and 1 use the dark text color, higher ones the regular one.
                if (level <= 1) {
                    warnButtonStat.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_pushstat_text_dark));
                } else {
                    warnButtonStat.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_pushstat_text));
                }
                // Every accepted level is written immediately, including one just loaded in
                // setKeyAndLoadPref.
                PushNotificationPrefStore.storePushWarningState(getContext(), mKey.code(), level);
            }

            // With maxLevel 3, level 3 disables inc, level 0 disables dec, and levels 1 and 2
            // leave both enabled.
            if (level >= mKey.maxLevel()) warnButtonInc.setEnabled(false);
            else warnButtonInc.setEnabled(true);

            if (level <= 0) warnButtonDec.setEnabled(false);
        }
    }

    public int getLevel() {
        // Reads the state back from the drawable, so it depends on setLevel or setEnabled having
        // set the background level.
        return warnButtonStat.getBackground().getLevel();
    }


    protected void clickWarnButtonInc() {
        setLevel(getLevel() + 1);
    }

    protected void clickWarnButtonDec() {
        setLevel(getLevel() - 1);
    }


    public InfoWarninMaxLevels getKey() {
        return mKey;
    }

    public void setKeyAndLoadPref(InfoWarninMaxLevels key) {
        mKey = key;

        //load stored state
        int storedState = PushNotificationPrefStore.loadPushWarningState(getContext(), key.code());
        // Clamps the stored value to the current maximum: stored 5 with maxLevel 3 becomes 3,
        // shown as 4 and saved again; a negative stored value falls outside the range and leaves
        // the badge unchanged.
        setLevel(Math.min(storedState, key.maxLevel()));
    }

    public ImageView getWarnButtonDec() {
        return warnButtonDec;
    }

    public ImageView getWarnButtonInc() {
        return warnButtonInc;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Set first as a default; when enabling, setLevel then decides each button from the
        // restored level.
        warnButtonInc.setEnabled(enabled);
        warnButtonDec.setEnabled(enabled);

        if (enabled) {
            //reset state

            //load stored state
            int storedState = PushNotificationPrefStore.loadPushWarningState(getContext(), mKey.code());
            setLevel(Math.min(storedState, mKey.maxLevel()));

            warnButtonText.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_textcolor));
        } else {

            warnButtonStat.getBackground().setLevel(DISABLED_LEVEL);
            warnButtonStat.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_pushstat_text_dark));
            // The number is blanked so only the disabled background state of the badge shows.
            warnButtonStat.setText("");
            warnButtonText.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));

            warnButtonInc.setEnabled(false);
            warnButtonDec.setEnabled(false);
        }
    }

}
