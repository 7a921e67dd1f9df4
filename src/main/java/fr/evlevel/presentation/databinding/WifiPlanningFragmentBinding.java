/*
 * Holds typed references to the views of the wifi_planning_fragment layout so callers can reach
 * them without repeated lookups. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order, then either builds the holder or throws an exception
 * naming the first id it could not find. Eighteen lookups must succeed for bind to return, but
 * only thirteen views are kept in fields: the two spaces, the header text and the two separators
 * are checked and then dropped. The root is checked to be a NestedScrollView but is not stored.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

import networkapp.presentation.network.wifiplanning.configuration.ui.PlanningGrid;

public final class WifiPlanningFragmentBinding {
  public final TextView modeSelectorValue;

  public final MaterialSwitch wifiPlanningAllDays;

  public final ConstraintLayout wifiPlanningContent;

  public final TextView wifiPlanningDay;

  /**
   * A ConstraintLayout Group has no children of its own, so visibility set on it applies to the
   * views it references. The same holds for wifiPlanningTimeSelection.
   */
  public final Group wifiPlanningDaySelector;

  public final MaterialSwitch wifiPlanningEnable;

  public final PlanningGrid wifiPlanningGrid;

  public final ImageView wifiPlanningImage;

  public final TextView wifiPlanningMessage;

  public final ImageButton wifiPlanningNextDayButton;

  /**
   * Typed as ImageView even though the next-day counterpart is an ImageButton, so callers see only
   * the ImageView API here.
   */
  public final ImageView wifiPlanningPreviousDayButton;

  public final MaterialCardView wifiPlanningStandbyModeSelector;

  public final Group wifiPlanningTimeSelection;

  /**
   * Stores each argument as given and checks nothing, so only bind guarantees that every field is
   * non-null.
   */
  public WifiPlanningFragmentBinding(TextView modeSelectorValue,
      MaterialSwitch wifiPlanningAllDays, ConstraintLayout wifiPlanningContent,
      TextView wifiPlanningDay, Group wifiPlanningDaySelector, MaterialSwitch wifiPlanningEnable,
      PlanningGrid wifiPlanningGrid, ImageView wifiPlanningImage, TextView wifiPlanningMessage,
      ImageButton wifiPlanningNextDayButton, ImageView wifiPlanningPreviousDayButton,
      MaterialCardView wifiPlanningStandbyModeSelector, Group wifiPlanningTimeSelection) {
    this.modeSelectorValue = modeSelectorValue;
    this.wifiPlanningAllDays = wifiPlanningAllDays;
    this.wifiPlanningContent = wifiPlanningContent;
    this.wifiPlanningDay = wifiPlanningDay;
    this.wifiPlanningDaySelector = wifiPlanningDaySelector;
    this.wifiPlanningEnable = wifiPlanningEnable;
    this.wifiPlanningGrid = wifiPlanningGrid;
    this.wifiPlanningImage = wifiPlanningImage;
    this.wifiPlanningMessage = wifiPlanningMessage;
    this.wifiPlanningNextDayButton = wifiPlanningNextDayButton;
    this.wifiPlanningPreviousDayButton = wifiPlanningPreviousDayButton;
    this.wifiPlanningStandbyModeSelector = wifiPlanningStandbyModeSelector;
    this.wifiPlanningTimeSelection = wifiPlanningTimeSelection;
  }

  @NonNull
  public static WifiPlanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree detached, and the layout_
    // attributes on the layout's root are not applied. The caller must attach the view itself.
    return bind(inflater.inflate(R.layout.wifi_planning_fragment, null, false));
  }

  @NonNull
  public static WifiPlanningFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error path then names.
    int id;
    // Each null result below breaks out of this block, skipping the return and falling through to
    // the throw. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.mode_selector_value;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the declared type, so a view of another class carrying this id
      // throws ClassCastException.
      TextView modeSelectorValue = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorValue == null) {
        break missingId;
      }

      id = R.id.wifiPlanningAllDays;
      MaterialSwitch wifiPlanningAllDays = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningAllDays == null) {
        break missingId;
      }

      id = R.id.wifiPlanningContent;
      ConstraintLayout wifiPlanningContent = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningContent == null) {
        break missingId;
      }

      id = R.id.wifiPlanningDay;
      TextView wifiPlanningDay = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningDay == null) {
        break missingId;
      }

      id = R.id.wifiPlanningDaySelector;
      Group wifiPlanningDaySelector = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningDaySelector == null) {
        break missingId;
      }

      id = R.id.wifiPlanningEnable;
      MaterialSwitch wifiPlanningEnable = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningEnable == null) {
        break missingId;
      }

      id = R.id.wifi_planning_end_space;
      // This spacer, like the header, the separators and the start spacer, must exist for bind to
      // succeed, even though the binding keeps no reference to it.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.wifiPlanningGrid;
      PlanningGrid wifiPlanningGrid = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningGrid == null) {
        break missingId;
      }

      id = R.id.wifi_planning_header;
      TextView wifiPlanningHeader = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningHeader == null) {
        break missingId;
      }

      id = R.id.wifi_planning_image;
      ImageView wifiPlanningImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningImage == null) {
        break missingId;
      }

      id = R.id.wifi_planning_message;
      TextView wifiPlanningMessage = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningMessage == null) {
        break missingId;
      }

      id = R.id.wifiPlanningNextDayButton;
      ImageButton wifiPlanningNextDayButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningNextDayButton == null) {
        break missingId;
      }

      id = R.id.wifiPlanningPreviousDayButton;
      ImageView wifiPlanningPreviousDayButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningPreviousDayButton == null) {
        break missingId;
      }

      id = R.id.wifi_planning_separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.wifi_planning_separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.wifi_planning_standby_mode_selector;
      MaterialCardView wifiPlanningStandbyModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningStandbyModeSelector == null) {
        break missingId;
      }

      id = R.id.wifi_planning_start_space;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.wifi_planning_time_selection;
      Group wifiPlanningTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (wifiPlanningTimeSelection == null) {
        break missingId;
      }

      // The root view must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;
      // Reaching this point means all eighteen lookups succeeded and the root cast passed, so
      // every argument is non-null.
      return new WifiPlanningFragmentBinding(modeSelectorValue,
          wifiPlanningAllDays, wifiPlanningContent, wifiPlanningDay, wifiPlanningDaySelector,
          wifiPlanningEnable, wifiPlanningGrid, wifiPlanningImage, wifiPlanningMessage,
          wifiPlanningNextDayButton, wifiPlanningPreviousDayButton, wifiPlanningStandbyModeSelector,
          wifiPlanningTimeSelection);
    }
    // Runs only after a break. getResourceName turns the failing id into a name of the form
    // package:id/entry; for example, a missing grid yields one ending in id/wifiPlanningGrid. It
    // throws Resources.NotFoundException instead if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. It surfaces a layout that
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
