/*
 * Shows the app menu as a titleless dialog holding a recycler list. Both its items and its adapter
 * come from the hosting MainActivity. Once the layout is inflated, onViewCreated finds the list,
 * and setupMenu asks the activity for the items and a configured adapter, registers this dialog as
 * the click listener and fills the adapter. A click is passed on to the activity's own
 * onItemClick, and then the dialog closes itself.
 */
package de.ixtero.umweltinfo.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import de.ixtero.umweltinfo.R;
import de.ixtero.umweltinfo.activities.MainActivity;
import de.ixtero.umweltinfo.database.AppMenuItem;
import de.belvonia.mobile.android.initcommon.adapter.BaseRecyclerListAdapter;

import java.util.List;

public class MenuDialog extends DialogFragment
        implements AdapterView.OnItemClickListener {


    protected RecyclerView mMenuListView;

    /**
     * Stays null until setupMenu runs with a MainActivity host.
     */
    private List<AppMenuItem> mMenuList = null;

    public static MenuDialog newInstance() {
        return new MenuDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_dialog_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMenuListView = view.findViewById(R.id.menulist);

        setupMenu();
    }

    /**
     * Initialisiert das Menü
     */
    private void setupMenu() {
        // With any other host, no items are loaded and no adapter is configured by this code.
        if (getActivity() instanceof MainActivity) {

            MainActivity activity = (MainActivity) getActivity();

            // Load menu items
            mMenuList = activity.loadMenuItems();

            BaseRecyclerListAdapter adapter = activity.configMenuList(mMenuListView);

            // The listener is registered before the data arrives, so every row shown can already
            // forward clicks.
            adapter.setOnItemClickListener(this);

            adapter.updateData(mMenuList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // forward click to main activity
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onItemClick(adapterView, view, position, id);
        }

        // The dialog closes after any click, even when the host is not a MainActivity.
        dismiss();
    }
}
