/*
 * Binds the empty-state row of a settings list: a LinearLayout root exposed as emptyListitem and
 * one required empty_text TextView. inflate passes the inflated root to bind, which builds the
 * holder only if empty_text is found and throws otherwise.
 */
package de.ixtero.umweltinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixtero.umweltinfo.R;

public final class ItemSettingListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyListitem;

  @NonNull
  public final TextView emptyText;

  private ItemSettingListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyListitem, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyListitem = emptyListitem;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the row view that bind casts; a true attachToParent also needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_setting_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingListEmptyBinding bind(@NonNull View rootView) {
    // The root doubles as emptyListitem; this cast runs first, so a root that is not a
    // LinearLayout fails before empty_text is checked.
    LinearLayout emptyListitem = (LinearLayout) rootView;
    // Only one child is required, so no tracking variable is needed and the failure message uses
    // R.id.empty_text directly.
    TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
    if (emptyText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.empty_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSettingListEmptyBinding((LinearLayout) rootView, emptyListitem, emptyText);
  }
}
