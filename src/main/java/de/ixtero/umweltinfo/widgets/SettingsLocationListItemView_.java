/*
 * Binds the itemLocationName and itemCountyName TextViews, the editCheckbox CheckBox and the
 * moveItemIcon FrameLayout of item_settingslocation_list to SettingsLocationListItemView fields,
 * and forwards checkbox changes to onEditCheckboxChanged. Each of the three constructors registers
 * the instance on its own notifier in init_. onFinishInflate inflates when empty and fires that
 * notifier, which calls onViewChanged.
 */
package de.ixtero.umweltinfo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.ixtero.umweltinfo.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLocationListItemView_
    extends SettingsLocationListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingsLocationListItemView_(Context context) {
        super(context);
        init_();
    }

    public SettingsLocationListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SettingsLocationListItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The build() variants bind at once; the constructors have already inflated. The XML path
     * relies on the framework calling onFinishInflate, and the flag keeps a second call from
     * binding again.
     */
    public static SettingsLocationListItemView build(Context context) {
        SettingsLocationListItemView_ instance = new SettingsLocationListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsLocationListItemView build(Context context, AttributeSet attrs) {
        SettingsLocationListItemView_ instance = new SettingsLocationListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsLocationListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SettingsLocationListItemView_ instance = new SettingsLocationListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Trace: build() calls onFinishInflate, finds the flag false, sets it, inflates if
            // there are zero children and binds. A later call finds the flag true and only runs
            // super.onFinishInflate.
            if (getChildCount() == 0) inflate(getContext(), R.layout.item_settingslocation_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The register call acts on whichever notifier is current, so this instance's notifier is
        // installed first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong target type fails as ClassCastException at the caller's
        // assignment.
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // Absent ids leave their fields null. moveItemIcon is bound, but no listener is set on it
        // here.
        itemLocationName = ((TextView) hasViews.internalFindViewById(R.id.itemLocationName));
        itemCountyName = ((TextView) hasViews.internalFindViewById(R.id.itemCountyName));
        // The handler below calls onEditCheckboxChanged.
        editCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.editCheckbox));
        moveItemIcon = ((FrameLayout) hasViews.internalFindViewById(R.id.moveItemIcon));
        {
            // The checkbox listener is attached only when both the fresh lookup and editCheckbox
            // are non-null; without an editCheckbox in the layout, onEditCheckboxChanged never
            // runs.
            View view = hasViews.internalFindViewById(R.id.editCheckbox);
            if (view!= null) {
                if (editCheckbox!= null) {
                    editCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                            // Fires for setChecked calls made from code as well as for user taps,
                            // so setting the checked state in code also reaches onEditCheckboxChanged.
                            SettingsLocationListItemView_.this.onEditCheckboxChanged(compoundButton, flag);
                        }

                    }
                    );
                }
            }
        }
    }

}
