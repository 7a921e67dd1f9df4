/*
 * Binds one row of an app list: a DynamicStyleButton, a description, a ShapeableImageView icon and
 * a name under a ConstraintLayout root. bind fetches the four children by id in a fixed order. On
 * the first miss it throws a NullPointerException naming that resource; otherwise it returns all
 * four without keeping the root.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

/**
 * A viewbinding for the layout app_list_item (/res/layout/app_list_item.xml).
 */
@SuppressWarnings("all")
public final class AppListItemBinding {
  /**
   * The row's button, typed as the app's DynamicStyleButton so callers need no cast.
   */
  @NonNull
  public final DynamicStyleButton appButton;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  public AppListItemBinding(@NonNull DynamicStyleButton appButton,
      @NonNull TextView appDescription, @NonNull ShapeableImageView appIcon,
      @NonNull TextView appName) {
    this.appButton = appButton;
    this.appDescription = appDescription;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.app_list_item, null, false));
  }

  @NonNull
  public static AppListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is button, description, icon, name, and the error names the first of
      // these that is missing.
      id = R.id.app_button;
      DynamicStyleButton appButton = ViewBindings.findChildViewById(rootView, id);
      if (appButton == null) {
        break missingId;
      }

      id = R.id.app_description;
      TextView appDescription = ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
      // This line runs only after every child is found and the root has passed the
      // ConstraintLayout cast; otherwise a NullPointerException or ClassCastException has already
      // been thrown.
      return new AppListItemBinding(appButton, appDescription, appIcon, appName);
    }
    // Example: if only app_name is absent, the first three lookups succeed, id ends as
    // R.id.app_name, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
