/*
 * Shows the saved locations as a reorderable list beside entries for push settings and for adding
 * a location, and opens the matching settings page when a row or button is used. Locations load on
 * a single background executor and reach the list on the main thread. mDataList backs the adapter,
 * and its indexes are also used to read the recycler's child rows. Edit mode is toggled by
 * animateList, which flips idEditing, and it shows the toolbar delete item. Swiping a row deletes
 * it with an undo snackbar, while dragging reorders the list and lifting the finger writes the new
 * order to the database.
 */
package de.ixtero.umweltinfo.fragments.settings;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.SettingsSplitActivity;
import de.ixtero.umweltinfo.data.settings.MyLocationData;
import de.ixtero.umweltinfo.database.LocationConfig;
import de.ixtero.umweltinfo.databinding.FragmentSettingsMainBinding;
import de.ixtero.umweltinfo.helper.AdvancedItemTouchHelper;
import de.ixtero.umweltinfo.helper.Commons;
import de.ixtero.umweltinfo.helper.LocationConfigHelper;
import de.ixtero.umweltinfo.net.PushNotificationRestManager;
import de.ixtero.umweltinfo.widgets.SettingsLocationListItemView;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the listener for row clicks, for drag and swipe results from AdvancedItemTouchHelper,
 * for touches on a row's drag handle and for touches on the whole list.
 */
public class SettingsMainFragment extends AbsSettingsFragment implements AdapterView.OnItemClickListener,
    AdvancedItemTouchHelper.Callback, BaseRecyclerListAdapter.OnItemTouchListener, View.OnTouchListener {

  /**
   * Request code that onActivityResult checks: together with RESULT_OK it rebuilds the list from
   * the database.
   */
  public static final int REQUEST_NEWLOCATION = 10;

  private FragmentSettingsMainBinding binding;

  /**
   * Set from the toolbar menu in onCreateMenu; startActionMode and stopActionMode dereference it,
   * so edit mode needs the menu to be created first.
   */
  protected MenuItem deleteLocationButton;

  protected PushNotificationRestManager pushNotificationRestManager = new PushNotificationRestManager();

  /**
   * The executor runs the list query off the main thread, and the handler brings results back to
   * the main thread.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

  private Snackbar mySnackbar;
  protected BaseRecyclerListAdapter mListAdapter = null;
  /**
   * Model behind the adapter, in display order; index i is also child i of the recycler. Null
   * means the next loadLocationList starts a fresh list.
   */
  private List<MyLocationData> mDataList = null;

  /**
   * True while edit mode is on; only animateList changes it, at its very end.
   */
  private boolean idEditing = false;
  /**
   * Order number handed to a newly added location minus one: the largest stored order seen, or the
   * list size after a reorder.
   */
  private int highestOrder = 0;
  /**
   * Resting left edge of a row's main item, captured the first time edit mode starts; -1 means not
   * captured yet.
   */
  private int mLeft = -1;

  private ItemTouchHelper mItemTouchHelper;

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root itself.
    binding = FragmentSettingsMainBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Bound to the view lifecycle at RESUMED, so the provider is removed when the view is
    // destroyed.
    requireActivity().addMenuProvider(new MenuProvider() {
      @Override
      public void onCreateMenu(@NonNull final Menu menu, @NonNull final MenuInflater menuInflater) {
        // Runs only while the field is null, so later menu rebuilds don't inflate the toolbar menu
        // a second time.
        if (deleteLocationButton == null) {
          deleteLocationButton = menu.findItem(R.id.actionmode_delete_locations);
          settingsToolbar.inflateMenu(R.menu.actionmode_menu_settings);
          // look the delete item up in the toolbar's own menu
          deleteLocationButton = settingsToolbar.getMenu().findItem(R.id.actionmode_delete_locations);
          // Kept hidden and disabled until startActionMode shows it.
          if (deleteLocationButton != null) {
            deleteLocationButton.setVisible(false);
            deleteLocationButton.setEnabled(false);
          }
        }
      }

      @Override
      public boolean onMenuItemSelected(final MenuItem menuItem) {
        // Returns false for any item other than delete, so other handlers still get it.
        return SettingsMainFragment.this.onMenuItemClick(menuItem);
      }
    }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    // init the list
    afterViews();
  }

  protected void afterViews() {
    // Cleared so the load below builds a new list rather than appending to an old one.
    mDataList = null;
    mListAdapter = configMyLocationRecycler(binding.myLocationsRecycler);

    // Asynchronous: the list stays empty until updateDataList runs.
    loadDataList(mListAdapter);

    binding.pushNotifyButton.setOnClickListener(v -> pushNotifyButton());

    binding.addLocationButton.setOnClickListener(v -> addLocationButton());

    binding.editLocationButton.setOnClickListener(v -> editLocationButton());

  }

  private BaseRecyclerListAdapter configMyLocationRecycler(final RecyclerView recyclerView) {
    recyclerView.setHasFixedSize(true);

    BaseRecyclerListAdapter listAdapter = new BaseRecyclerListAdapter<>(SettingsLocationListItemView.class);
    listAdapter.setOnItemClickListener(this);
    // A touch on a row's moveItemIcon reaches onItemTouch, which starts the drag.
    listAdapter.setOnTouchListenerListener(R.id.moveItemIcon, this);
    recyclerView.setAdapter(listAdapter);
    // Lays out every row, also beyond the room the list has, so that each row stays a child in list
    // order: edit mode, delete and selection read the rows by list index.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
      @Override
      protected void calculateExtraLayoutSpace(final RecyclerView.State state, final int[] extraLayoutSpace) {
        extraLayoutSpace[0] = extraLayoutSpace[1] = Integer.MAX_VALUE / 4;
      }
    });
    // Touches on the whole list reach onTouch, which saves the order when the finger lifts.
    recyclerView.setOnTouchListener(this);

    AdvancedItemTouchHelper itemTouchHelperCallback = new AdvancedItemTouchHelper(getContext(), this);
    itemTouchHelperCallback.setDraggable(true);
    itemTouchHelperCallback.setSwipable(true);
    // Swiping is allowed only to the left, and it ends in onViewSwiped.
    itemTouchHelperCallback.setSwipeFlags(ItemTouchHelper.LEFT);
    mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
    mItemTouchHelper.attachToRecyclerView(recyclerView);

    return listAdapter;
  }

  protected void loadDataList(final BaseRecyclerListAdapter listAdapter) {
    // The query runs on the executor thread; the callback posts updateDataList to the main looper
    // because it touches views.
    executor.execute(() -> {
      LocationConfigHelper.getAllLocations(getContext(), result -> mainThreadHandler.post(() -> updateDataList(result)));
    });
  }

  protected void updateDataList(final List<LocationConfig> result) {
    // loadLocationList appends to the current mDataList, so the callers that load a new list set
    // it to null first.
    mDataList = loadLocationList(result);
    mListAdapter.updateData(mDataList);
    showDataList();
  }

  public void updateNewLocation(final int id) {

    // The list is rebuilt inside the callback, and view work is moved to the UI thread below.
    LocationConfigHelper.getAllLocations(getContext(), result -> {
      mDataList = null;
      mDataList = loadLocationList(result);
      // Skipped when the fragment is no longer attached.
      if (getActivity() != null) {
        getActivity().runOnUiThread(() -> {
          showDataList();
          mListAdapter.updateData(mDataList);
          binding.myLocationsRecycler.refreshDrawableState();
          binding.myLocationsRecycler.requestLayout();
          // Rows exist only after the next layout pass. This one-shot listener then selects the
          // row whose location id matches and removes itself, so it runs once.
          binding.myLocationsRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right,
                final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
              for (int j = 0; j < mListAdapter.getItemCount(); j++) {
                if (((MyLocationData) mListAdapter.getItem(j)).getLocationId() == (id)) {
                  binding.myLocationsRecycler.getChildAt(j).setSelected(true);
                }
              }
              binding.myLocationsRecycler.removeOnLayoutChangeListener(this);
            }
          });
        });
      }
    });
  }

  /**
   * Refreshes visibility and button states from mDataList; does nothing after onDestroyView has
   * cleared binding.
   */
  protected void showDataList() {
    if (binding == null) {
      return;
    }

    if (mDataList.isEmpty()) {
      binding.myLocationsRecycler.setVisibility(View.GONE);
    } else {
      binding.myLocationsRecycler.setVisibility(View.VISIBLE);
    }
    // At most five locations: with 4 entries the add button is enabled, with 5 it is not. Editing
    // needs at least one entry.
    binding.addLocationButton.setEnabled(mDataList.size() < 5);
    binding.editLocationButton.setEnabled(mDataList.size() > 0);
  }

  /**
   * Converts database rows to list items and raises highestOrder to the largest order number seen;
   * for orders 1, 3 and 2 it becomes 3, so a new location gets 4. Nothing here lowers
   * highestOrder.
   */
  private List<MyLocationData> loadLocationList(final List<LocationConfig> data) {
    if (mDataList == null) {
      mDataList = new ArrayList<>();
    }
    for (LocationConfig locationConfig : data) {
      highestOrder = Math.max(locationConfig.getOrderNum(), highestOrder);
      mDataList.add(new MyLocationData(locationConfig.getWzName(), locationConfig.getLabel(), locationConfig.getId()));
    }
    return mDataList;
  }

  /**
   * Clears the selection mark on the push button and on every row child.
   */
  private void resetSelection() {
    binding.pushNotifyButton.setSelected(false);
    for (int i = 0; i < binding.myLocationsRecycler.getChildCount(); i++) {
      binding.myLocationsRecycler.getChildAt(i).setSelected(false);
    }
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    // Row clicks are ignored in edit mode.
    if (!idEditing) {
      resetSelection();
      view.setSelected(true);
      // The config is fetched asynchronously, and the city page opens on the UI thread once it
      // arrives.
      LocationConfigHelper.getLocationConfig(getContext(), mDataList.get(position).getLocationId(), result -> {
        // skip if the fragment is no longer attached
        if (getActivity() != null) {
          getActivity().runOnUiThread(() -> {
            setFragment(SettingsCityFragment.newInstance(mDataList.get(position).getLocationId(), 0, result, true),
                false);
          });
        }
      });
    }
  }

  /**
   * Marks the push button as the current choice and leaves edit mode first, so the row animations
   * reverse before the page changes.
   */
  protected void pushNotifyButton() {
    resetSelection();
    binding.pushNotifyButton.setSelected(true);

    if (idEditing) {
      stopActionMode();
    }

    setFragment(new SettingsPushFragment());
  }

  protected void addLocationButton() {
    resetSelection();
    if (idEditing) {
      stopActionMode();
    }
    // The new place is ordered after every place listed.
    setFragment(SettingsAddLocationFragment.newInstance(0, highestOrder + 1), false);
  }

  /**
   * After a successful add, the list is cleared and loaded again.
   */
  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEWLOCATION) {
      mDataList = null;
      loadDataList(mListAdapter);
    }
  }

  /**
   * Toggles edit mode: entering animates and then shows the delete item, while stopActionMode runs
   * the reverse animation itself.
   */
  protected void editLocationButton() {
    if (!idEditing) {
      animateList();
      startActionMode();
    } else {
      stopActionMode();
    }
  }

  /**
   * Animates both ways, keyed on idEditing before the toggle. Entering slides each main item from
   * mLeft to mLeft + itemShift and scales the drag handle from 0 to 1; leaving plays the same
   * animators in reverse. With a single row the handle is hidden, because there is nothing to
   * reorder.
   */
  protected void animateList() {
    int itemShift = getResources().getDimensionPixelSize(R.dimen.settings_itemshift);
    boolean onlyItem = (mDataList.size() == 1);

    for (int i = 0; i < mDataList.size(); i++) {
      View moveIcon = binding.myLocationsRecycler.getChildAt(i).findViewById(R.id.moveItemIcon);
      if (!onlyItem) {
        moveIcon.setVisibility(View.VISIBLE);
        // Pivot at 90% of the width makes the handle grow from its right side.
        moveIcon.setPivotX(moveIcon.getMeasuredWidth() * 0.9f);
        ObjectAnimator moveIconAnimator = ObjectAnimator.ofFloat(moveIcon, "scaleX", 0f, 1f);
        if (idEditing) {
          moveIcon.setEnabled(false);
          moveIcon.setFocusable(false);
          // reverse on an unstarted animator plays it from end to start, 1 to 0.
          moveIconAnimator.reverse();
        } else {
          moveIcon.setEnabled(true);
          moveIcon.setFocusable(true);
          moveIconAnimator.start();
        }
      } else {
        moveIcon.setVisibility(View.GONE);
      }

      View mainListItem = binding.myLocationsRecycler.getChildAt(i).findViewById(R.id.mainListItem);
      // Captured only while entering, when the row still sits at rest, so both directions share
      // one start edge.
      if (!idEditing && mLeft == -1) {
        mLeft = mainListItem.getLeft();
      }
      ObjectAnimator animation = ObjectAnimator.ofInt(mainListItem, "left", mLeft, mLeft + itemShift);
      if (idEditing) {
        animation.reverse();
      } else {
        animation.start();
      }
    }
    // Flipped last so that every branch above reads the state before the toggle.
    idEditing = !idEditing;
  }

  private void startActionMode() {
    deleteLocationButton.setEnabled(true);
    deleteLocationButton.setVisible(true);
    binding.editLocationButtonText.setText(R.string.settings_button_editstop);
  }

  /**
   * animateList reverses the animations and sets idEditing to false; then each row's edit flag is
   * cleared and the delete item is hidden again.
   */
  private void stopActionMode() {
    animateList();
    for (int i = 0; i < mDataList.size(); i++) {
      ((SettingsLocationListItemView) binding.myLocationsRecycler.getChildAt(i)).setEdit(false);
    }
    deleteLocationButton.setEnabled(false);
    deleteLocationButton.setVisible(false);
    binding.editLocationButtonText.setText(R.string.settings_button_edit);
  }

  /**
   * toDelete is the config read before deletion; undo inserts it back into the database and
   * returns locationData to the same list position.
   */
  protected void showDeleteUndo(final MyLocationData locationData, final LocationConfig toDelete, final int position) {
    mySnackbar = Snackbar.make(getActivity().findViewById(R.id.setting_framelayout), getString(R.string.settings_button_snack_text),
        Snackbar.LENGTH_LONG);

    // undo insert locationData in database
    mySnackbar.setAction(R.string.settings_button_snack_undo, new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        LocationConfigHelper.insertLocationData(getContext(), toDelete, new LocationConfigHelper.LocationCallback() {
          @Override
          public void databaseResult(final LocationConfig result) {
            // The database calls back on its own thread; the rows are touched on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
              mainThreadHandler.post(() -> databaseResult(result));
              return;
            }
            // Clears the shared Commons.dataChanged flag that the swipe set.
            Commons.dataChanged = false;
            mDataList.add(position, locationData);
            showDataList();
            mListAdapter.notifyItemInserted(position);
          }
        });
      }
    });

    // Requests a layout when the snackbar is dismissed, so the rows settle after the removal or
    // the undo.
    mySnackbar.addCallback(new Snackbar.Callback() {
      @Override
      public void onDismissed(final Snackbar transientBottomBar, final int event) {
        // Also dismissed when its view leaves the window, after onDestroyView: the list is gone then.
        if (binding != null) {
          binding.myLocationsRecycler.requestLayout();
        }
        super.onDismissed(transientBottomBar, event);
      }
    });

    mySnackbar.show();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so late callbacks such as showDataList and the snackbar dismissal see that the view
    // is gone.
    binding = null;
  }

  @Override
  public void onViewMoved(final int oldPosition, final int newPosition) {
    final MyLocationData item = mDataList.get(oldPosition);
    final MyLocationData itemCopy = new MyLocationData(item);
    mDataList.remove(oldPosition);
    mDataList.add(newPosition, itemCopy);
    mListAdapter.notifyItemMoved(oldPosition, newPosition);
  }

  @Override
  public void onViewSwiped(final int position, final int direction) {
    if (idEditing) {
      stopActionMode();
    }
    Commons.dataChanged = true;
    LocationConfigHelper.getLocationConfig(getContext(), mDataList.get(position).getLocationId(),
        new LocationConfigHelper.LocationCallback() {
          @Override
          public void databaseResult(final LocationConfig result) {
            // As in the undo: the rows are touched on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
              mainThreadHandler.post(() -> databaseResult(result));
              return;
            }
            // Both the item and its row child are taken at the swipe position, before anything is
            // removed.
            final MyLocationData toDelete = mDataList.get(position);
            final SettingsLocationListItemView itemView = (SettingsLocationListItemView) binding.myLocationsRecycler.getChildAt(
                position);
            // In the split layout (portrait_only false), the right pane is cleared when it shows
            // the swiped row.
            if (itemView.isSelected() && !getResources().getBoolean(R.bool.portrait_only)) {
              ((SettingsSplitActivity) getActivity()).removeFragmentSplitPageRight();
            }
            // The database delete comes first; the list removal, undo snackbar, buttons and
            // adapter notice follow.
            LocationConfigHelper.deleteLocationData(getContext(), toDelete.getLocationId());
            mDataList.remove(position);
            showDeleteUndo(toDelete, result, position);
            showDataList();
            mListAdapter.notifyItemRemoved(position);

            // open empty fragment
            if (itemView.isSelected() && !getResources().getBoolean(R.bool.portrait_only)) {
              SettingsEmptyFragment emptyFragment = new SettingsEmptyFragment();
              setFragment(emptyFragment, false);
            }
          }
        });
  }

  @Override
  public boolean onItemTouch(final RecyclerView.ViewHolder viewHolder, final View view, final MotionEvent motionEvent) {
    // ACTION_DOWN on the handle starts the drag at once; returning false lets the event continue.
    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) mItemTouchHelper.startDrag(viewHolder);
    return false;
  }

  @Override
  public boolean onTouch(final View v, final MotionEvent event) {
    // On every finger lift over the list, each location id is stored with its index; for [A (id
    // 7), B (id 3)] this gives {7: 0, 3: 1}. highestOrder then becomes the size, so the next added
    // location gets size + 1.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      final Map<Integer, Integer> locationOrder = new HashMap<>();
      for (final MyLocationData locationData : mDataList) {
        locationOrder.put(locationData.getLocationId(), mDataList.indexOf(locationData));
      }
      LocationConfigHelper.updateLocationOrder(getContext(), locationOrder);
      Commons.dataChanged = true;
      highestOrder = mDataList.size();
    }
    return false;
  }

  /**
   * Collects the entries whose row is in edit state, removes them from the list, updates the
   * buttons, deletes each one from the database and leaves edit mode.
   */
  private boolean onMenuItemClick(final MenuItem item) {
    if (item.getItemId() == R.id.actionmode_delete_locations) {
      Commons.dataChanged = true;
      List<MyLocationData> deleteList = new ArrayList<>();
      for (int i = 0; i < mDataList.size(); i++) {
        SettingsLocationListItemView itemView = (SettingsLocationListItemView) binding.myLocationsRecycler.getChildAt(i);
        if (itemView.isEdit()) {
          deleteList.add(mDataList.get(i));
        }
        // The right pane goes only with the place it shows.
        if (itemView.isEdit() && itemView.isSelected() && !getResources().getBoolean(R.bool.portrait_only)) {
          ((SettingsSplitActivity) getActivity()).removeFragmentSplitPageRight();
        }
      }
      // The list and buttons are updated before the database deletes run.
      mDataList.removeAll(deleteList);
      mListAdapter.updateData(mDataList);
      binding.addLocationButton.setEnabled(mDataList.size() < 5);
      binding.editLocationButton.setEnabled(mDataList.size() > 0);
      for (final MyLocationData toDelete : deleteList) {
        LocationConfigHelper.deleteLocationData(getContext(), toDelete.getLocationId());
      }
      stopActionMode();
      return true;
    }
    return false;
  }
}
