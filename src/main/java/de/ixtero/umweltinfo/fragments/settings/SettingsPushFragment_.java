/*
 * Adds view binding and switch handling on top of SettingsPushFragment for the push-warning
 * settings screen. onCreate makes this fragment's notifier current while init_ registers the
 * fragment, then restores the earlier notifier; unlike the main settings screen, nothing is set
 * here. After the view exists, onViewCreated fires the notifier, and onViewChanged fills the many
 * warning-setting fields, hooks the two switches to switchChanged and switchPushChanged, and runs
 * afterViews. onDestroyView nulls every bound reference so the next view can be bound cleanly.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.widgets.PushWarningItem;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsPushFragment_
    extends SettingsPushFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier has to be current during init_ so the registration lands on
        // onViewChangedNotifier_; the previous notifier is restored once super.onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null outside the view's lifetime, so lookups then leave the fields null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // fragment_settings_push is inflated only when the superclass gives no view, and it is
            // not attached to the container here.
            contentView_ = inflater.inflate(R.layout.fragment_settings_push, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each field bound in onViewChanged is cleared here, so no destroyed view stays reachable
        // from the fragment.
        contentView_ = null;
        settingsToolbar = null;
        warnAllSetting = null;
        warnHeavystormSetting = null;
        warnThunderstormSetting = null;
        warnWindstormSetting = null;
        warnHeavyrainSetting = null;
        warnHeavysnowSetting = null;
        warnIceSetting = null;
        warnBadIceSetting = null;
        warnHotSetting = null;
        warnUVSetting = null;
        warnHighWater = null;
        warnOzon = null;
        preInfoSwitch = null;
        pushEnableSwitch = null;
        textVorab = null;
        textVorabSub = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Only the registration happens; no beans are injected for this screen.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated and leads to onViewChanged below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsPushFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public<T > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        // Keyed by class, so putting a second bean of the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the id is absent, which the listener checks below account for.
        settingsToolbar = hasViews.internalFindViewById(R.id.settings_toolbar);
        warnAllSetting = hasViews.internalFindViewById(R.id.warnAllSetting);
        warnHeavystormSetting = hasViews.internalFindViewById(R.id.warnHeavystormSetting);
        warnThunderstormSetting = hasViews.internalFindViewById(R.id.warnThunderstormSetting);
        warnWindstormSetting = hasViews.internalFindViewById(R.id.warnWindstormSetting);
        warnHeavyrainSetting = hasViews.internalFindViewById(R.id.warnHeavyrainSetting);
        warnHeavysnowSetting = hasViews.internalFindViewById(R.id.warnHeavysnowSetting);
        warnIceSetting = hasViews.internalFindViewById(R.id.warnIceSetting);
        warnBadIceSetting = hasViews.internalFindViewById(R.id.warnBadIceSetting);
        warnHotSetting = hasViews.internalFindViewById(R.id.warnHotSetting);
        warnUVSetting = hasViews.internalFindViewById(R.id.warnUVSetting);
        warnHighWater = hasViews.internalFindViewById(R.id.warnHighWater);
        warnOzon = hasViews.internalFindViewById(R.id.warnOzon);
        preInfoSwitch = hasViews.internalFindViewById(R.id.preInfoSwitch);
        pushEnableSwitch = hasViews.internalFindViewById(R.id.pushEnableSwitch);
        textVorab = hasViews.internalFindViewById(R.id.textVorab);
        textVorabSub = hasViews.internalFindViewById(R.id.textVorabSub);
        // Each change passes the new checked state on; setting the switch from code also fires it,
        // including calls made in afterViews, which runs after this registration.
        if (preInfoSwitch!= null) {
            preInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SettingsPushFragment_.this.switchChanged(isChecked);
                }

            }
            );
        }
        // Same pattern for the push switch, forwarding to switchPushChanged.
        if (pushEnableSwitch!= null) {
            pushEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SettingsPushFragment_.this.switchPushChanged(isChecked);
                }

            }
            );
        }
        // Runs last, once all fields and both listeners are in place.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsPushFragment_.FragmentBuilder_, SettingsPushFragment>
    {


        @Override
        public SettingsPushFragment build() {
            // Returns this subclass so the binding above is in effect, with the builder's args as
            // the fragment arguments.
            SettingsPushFragment_ fragment_ = new SettingsPushFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
