/*
 * Main dashboard screen with a navigation menu. onCreate reads the splash and notification extras,
 * sets the orientation, installs a DashboardPagerFragment only on a fresh start, and then
 * afterViews runs the first-start check, sets up the toolbar and the menu list, and sends the push
 * configuration. The static flag Commons.dataChanged is shared with other screens: checkFirstStart
 * sets or clears it, and after settings return the launcher callback reads it to rebuild the
 * dashboard. Menu taps either open HtmlActivity with an asset page, open FirstStepsActivity, or
 * launch SettingsSplitActivity through the result launcher.
 */
package de.ixtero.umweltinfo.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.database.AppMenuItem;
import de.ixtero.umweltinfo.databinding.ActivityMainBinding;
import de.ixtero.umweltinfo.decoration.SimpleDividerItemDecoration2;
import de.ixtero.umweltinfo.dialogs.MenuDialog;
import de.ixtero.umweltinfo.fragments.DashboardPagerFragment;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.PushNotificationPrefStore;
import de.ixtero.umweltinfo.net.PushNotificationRestManager;
import de.ixtero.umweltinfo.widgets.MenuListItemView;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, Toolbar.OnMenuItemClickListener
{
	/**
	 * setContentFrame uses this tag to find an existing dashboard fragment, so a rebuilt fragment
	 * replaces the old one instead of stacking on it.
	 */
	private static final String FRAGMENT_TAG = "FRAGMENTB_TAG";
	public static final String FROM_SPLASH_PARAMTER = "FROM_SPLASH_PARAMTER";
	public static final String NOTIFICATION_UUID = "NOTIFICATION_UUID";
	public static final String NOTIFICATION_CELL = "NOTIFICATION_CELL";
	public static final int RESULT_RESET_DASHBOARD = 101;

	private ActivityMainBinding binding;

	/**
	 * Ids stored in each AppMenuItem and matched in onItemClick; they only need to differ from
	 * each other, not to follow list order.
	 */
	private final int MENU_ITEM_MYLOCATIONS_ID = 1;
	private final int MENU_ITEM_FIRSTSTEPS_ID = 2;
	private final int MENU_ITEM_ABOUT_ID = 3;
	private final int MENU_ITEM_ACCESSIBILITY_ID = 31;
	private final int MENU_ITEM_PRIVACY_ID = 4;
	private final int MENU_ITEM_IMPRESSUM_ID = 5;

	private final PushNotificationRestManager pushNotificationRestManager = PushNotificationRestManager.getInstance();

	protected boolean fromSplashParameter;
	protected String notificationUuid;
	protected String notificationCell;

	private DashboardPagerFragment mContentFragment = null;

	/**
	 * The launcher is registered as a field initializer because registration has to happen before
	 * the activity is started. The callback ignores the result code and rebuilds the dashboard
	 * only when Commons.dataChanged is set.
	 */
	private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result ->
			{
				if (Commons.dataChanged)
				{
					setContentFrame(true, null);
				}
			});

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		fromSplashParameter = getIntent().getBooleanExtra(FROM_SPLASH_PARAMTER, false);
		notificationUuid = getIntent().getStringExtra(NOTIFICATION_UUID);
		notificationCell = getIntent().getStringExtra(NOTIFICATION_CELL);
		if (getResources().getBoolean(R.bool.portrait_only))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// After a recreation the FragmentManager restores the dashboard fragment itself, so it is
		// only created on a fresh start.
		if (savedInstanceState == null)
		{
			setContentFrame(false, notificationUuid);
		}
		afterViews();
	}

	protected void afterViews()
	{
		checkFirstStart();

		if (binding.toolbar != null)
		{
			setSupportActionBar(binding.toolbar);
			if (getSupportActionBar() != null)
			{
				getSupportActionBar().setDisplayShowTitleEnabled(false);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				binding.toolbar.setNavigationIcon(R.drawable.ic_menue_blue);
				binding.toolbar.setOnMenuItemClickListener(this);
			}
		}

		// mMenuList is kept because onItemClick maps a click position back to a menu id through
		// it; the adapter gets the same list.
		mMenuList = loadMenuItems();
		// The side menu list is only filled in portrait; in landscape the home button opens
		// MenuDialog instead.
		if (getResources().getBoolean(R.bool.portrait_only))
		{
			configMenuList(binding.menulist).updateData(mMenuList);
		}

		// Runs on each pass through afterViews, so on every creation of this activity, including
		// recreations.
		pushNotificationRestManager.createAndSendPushConfiguration(this,null);
	}

	public TabLayout getTabLayout()
	{
		return binding.tabLayout;
	}

	/**
	 * Without forceReset an existing tagged fragment is kept. The settings callback passes true
	 * with a null uuid, so the rebuilt dashboard does not receive the notification uuid again,
	 * while notificationCell always comes from the field.
	 */
	private void setContentFrame(boolean forceReset, String notificationUuid)
	{
		if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) != null && !forceReset)
		{
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		mContentFragment = DashboardPagerFragment.newInstance(notificationUuid, this.notificationCell);
		ft.replace(R.id.content_frame, mContentFragment, FRAGMENT_TAG);
		ft.commit();
	}

	/**
	 * The "FIRSTSTART" preference defaults to true. On the first launch dataChanged is cleared,
	 * default warning levels are stored, and the flag is written before FirstStepsActivity opens,
	 * so the onboarding runs once. Later launches mark data as changed when coming from the splash
	 * screen or from a notification.
	 */
	private void checkFirstStart()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (prefs.getBoolean("FIRSTSTART", true))
		{
			Commons.dataChanged = false;

			// Standard-Warnstufen für Push-Benachrichtigungen setzen
			PushNotificationPrefStore.storeDefaultWarningStates(this);

			prefs.edit().putBoolean("FIRSTSTART", false).apply();

			Intent intent = new Intent(this, FirstStepsActivity.class);
			intent.putExtra("FIRSTSTART", true);
			startActivity(intent);
		}
		else
		{
			// Das Splash Screen wurde neu initalisiert (durch neues Starten der App)
			if (this.fromSplashParameter)
			{
				Commons.dataChanged = true;
			}
			else
			{
				// Der Nutzer hat auf eine Benachrichtigung geklick.
				if (this.notificationUuid != null)
				{
					Commons.dataChanged = true;
				}
			}
		}
	}

	// Menu Area

	private List<AppMenuItem> mMenuList = null;

	/**
	 * The adapter reports item taps to this activity's onItemClick; the list size is fixed, so
	 * setHasFixedSize lets RecyclerView skip re-measuring.
	 */
	public BaseRecyclerListAdapter configMenuList(RecyclerView recyclerView)
	{
		recyclerView.setHasFixedSize(true);
		final BaseRecyclerListAdapter adapter =
				new BaseRecyclerListAdapter<>(MenuListItemView.class);
		adapter.setOnItemClickListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration2(
				this, 5));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		return adapter;
	}

	/**
	 * The order of the list is the on-screen order, and onItemClick relies on it to turn a
	 * position into an id.
	 */
	public List<AppMenuItem> loadMenuItems()
	{
		List<AppMenuItem>  menuList = new ArrayList<AppMenuItem>();

		// Add Menu Items
		menuList.add(
				new AppMenuItem(MENU_ITEM_MYLOCATIONS_ID, R.drawable.ic_einstellungen,
						getString(R.string.title_mylocations)));
		menuList.add(
				new AppMenuItem(MENU_ITEM_FIRSTSTEPS_ID, getString(R.string.icon_first_steps),
						getString(R.string.title_firststeps)));
		menuList.add(
				new AppMenuItem(MENU_ITEM_ABOUT_ID, getString(R.string.icon_about),
						getString(R.string.title_about)));
		menuList.add(
				new AppMenuItem(MENU_ITEM_ACCESSIBILITY_ID, R.drawable.ic_icon_barrierefreiheit,
						getString(R.string.title_accessibility)));
		menuList.add(
				new AppMenuItem(MENU_ITEM_PRIVACY_ID, getString(R.string.icon_privacy),
						getString(R.string.title_privacy)));
		menuList.add(
				new AppMenuItem(MENU_ITEM_IMPRESSUM_ID, getString(R.string.icon_imprint),
						getString(R.string.title_impressum)));

		return menuList;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		Intent intent = null;
		int selectedMenuItemId = mMenuList.get(position).getId();
		// Settings go through settingsLauncher so that the result callback can rebuild the
		// dashboard; the check further down keeps this intent from also being started with
		// startActivity.
		if (selectedMenuItemId == MENU_ITEM_MYLOCATIONS_ID)
		{
			intent = new Intent(this, SettingsSplitActivity.class);
			settingsLauncher.launch(intent);
		}
		else if (selectedMenuItemId == MENU_ITEM_FIRSTSTEPS_ID)
		{
			intent = new Intent(this, FirstStepsActivity.class);
		}
		else if (selectedMenuItemId == MENU_ITEM_ABOUT_ID)
		{
			intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("title",  R.string.title_about);
			intent.putExtra("htmlurl", "file:///android_asset/html/about.html");
		}
		else if (selectedMenuItemId == MENU_ITEM_ACCESSIBILITY_ID)
		{
			intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("title",  R.string.title_accessibility);
			intent.putExtra("htmlurl", "file:///android_asset/html/accessibility.html");
		}
		else if (selectedMenuItemId == MENU_ITEM_PRIVACY_ID)
		{
			intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("title",  R.string.title_privacy);
			intent.putExtra("htmlurl", "file:///android_asset/html/disclamer.html");
		}
		else if (selectedMenuItemId == MENU_ITEM_IMPRESSUM_ID)
		{
			intent = new Intent(this, HtmlActivity.class);
			intent.putExtra("title",  R.string.title_impressum);
			intent.putExtra("htmlurl", "file:///android_asset/html/imprint.html");
		}

		if (intent != null && selectedMenuItemId != MENU_ITEM_MYLOCATIONS_ID)
		{
			startActivity(intent);
		}

		// Kurz warten und Drawer dann wieder zumachen
		new Handler().postDelayed(
				() -> binding.drawerLayout.closeDrawers(), 50);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home (navigation) icon opens the drawer in portrait and the menu dialog in
		// landscape, in both cases consuming the event.
		if (item.getItemId() == android.R.id.home)
		{
			if (getResources().getBoolean(R.bool.portrait_only))
			{
				binding.drawerLayout.openDrawer(Gravity.START);
			}
			else
			{
				showMenuDialog();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		// The toolbar's locations action uses the same launcher as the menu entry, so returning
		// from settings can also reset the dashboard.
		if (item.getItemId() == R.id.mylocations)
		{
			Intent intent = new Intent(this, SettingsSplitActivity.class);
			settingsLauncher.launch(intent);
			return true;
		}
		return false;
	}

	private void showMenuDialog()
	{
		MenuDialog dialog = new MenuDialog();
		dialog.show(getSupportFragmentManager(), "menu");
	}
}
