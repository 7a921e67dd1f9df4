/*
 * Inflates and binds the profile_pause_edit_fragment layout. inflate builds the tree with no
 * parent and hands its root to bind, which looks up twenty-six child views by ID in a fixed order,
 * stops at the first one absent, then casts the root to NestedScrollView. Sixteen of the found
 * views become public final fields through the constructor: seven weekday toggles, the start, end
 * and delete buttons, the name input, the holidays period item and its group, the days group, and
 * the summary text and card. The other ten, such as headers, separators and a guideline, are
 * checked but not kept.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.text.ToggleTextView;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class ProfilePauseEditFragmentBinding {
  /**
   * Set once from a lookup that bind has already checked for null, and never reassigned, like
   * every field in this class.
   */
  @NonNull
  public final Group profilePauseEditDays;

  @NonNull
  public final MaterialButton profilePauseEditDeleteButton;

  @NonNull
  public final MaterialButton profilePauseEditEndButton;

  /**
   * One of seven ToggleTextView fields; because they share a type, only the constructor's
   * parameter order ties each field to its weekday view.
   */
  @NonNull
  public final ToggleTextView profilePauseEditFriday;

  /**
   * Looked up under profile_pause_edit_holidays_period, a snake-case ID unlike the camel-case IDs
   * of most fields here, so renaming the field does not rename the ID.
   */
  @NonNull
  public final ListItemWrapper profilePauseEditHolidaysPeriod;

  @NonNull
  public final Group profilePauseEditHolidaysPeriodGroup;

  @NonNull
  public final ToggleTextView profilePauseEditMonday;

  /**
   * bind's typed lookup throws ClassCastException if the view under this ID is not a
   * TextInputLayout.
   */
  @NonNull
  public final TextInputLayout profilePauseEditNameTextInput;

  @NonNull
  public final ToggleTextView profilePauseEditSaturday;

  @NonNull
  public final MaterialButton profilePauseEditStartButton;

  /**
   * Declared as a plain TextView, so any TextView subclass under profilePauseEditSummary passes
   * bind's type check.
   */
  @NonNull
  public final TextView profilePauseEditSummary;

  /**
   * Kept apart from the summary text; bind checks the two IDs separately, the text before the
   * card.
   */
  @NonNull
  public final MaterialCardView profilePauseEditSummaryCard;

  @NonNull
  public final ToggleTextView profilePauseEditSunday;

  @NonNull
  public final ToggleTextView profilePauseEditThursday;

  @NonNull
  public final ToggleTextView profilePauseEditTuesday;

  @NonNull
  public final ToggleTextView profilePauseEditWednesday;

  /**
   * Takes the sixteen kept views in field order. With seven ToggleTextView, three MaterialButton
   * and two Group parameters, a swapped argument still compiles but wires a field to the wrong
   * view, so every call must follow this order exactly.
   */
  public ProfilePauseEditFragmentBinding(@NonNull Group profilePauseEditDays,
      @NonNull MaterialButton profilePauseEditDeleteButton,
      @NonNull MaterialButton profilePauseEditEndButton,
      @NonNull ToggleTextView profilePauseEditFriday,
      @NonNull ListItemWrapper profilePauseEditHolidaysPeriod,
      @NonNull Group profilePauseEditHolidaysPeriodGroup,
      @NonNull ToggleTextView profilePauseEditMonday,
      @NonNull TextInputLayout profilePauseEditNameTextInput,
      @NonNull ToggleTextView profilePauseEditSaturday,
      @NonNull MaterialButton profilePauseEditStartButton,
      @NonNull TextView profilePauseEditSummary,
      @NonNull MaterialCardView profilePauseEditSummaryCard,
      @NonNull ToggleTextView profilePauseEditSunday,
      @NonNull ToggleTextView profilePauseEditThursday,
      @NonNull ToggleTextView profilePauseEditTuesday,
      @NonNull ToggleTextView profilePauseEditWednesday) {
    this.profilePauseEditDays = profilePauseEditDays;
    this.profilePauseEditDeleteButton = profilePauseEditDeleteButton;
    this.profilePauseEditEndButton = profilePauseEditEndButton;
    this.profilePauseEditFriday = profilePauseEditFriday;
    this.profilePauseEditHolidaysPeriod = profilePauseEditHolidaysPeriod;
    this.profilePauseEditHolidaysPeriodGroup = profilePauseEditHolidaysPeriodGroup;
    this.profilePauseEditMonday = profilePauseEditMonday;
    this.profilePauseEditNameTextInput = profilePauseEditNameTextInput;
    this.profilePauseEditSaturday = profilePauseEditSaturday;
    this.profilePauseEditStartButton = profilePauseEditStartButton;
    this.profilePauseEditSummary = profilePauseEditSummary;
    this.profilePauseEditSummaryCard = profilePauseEditSummaryCard;
    this.profilePauseEditSunday = profilePauseEditSunday;
    this.profilePauseEditThursday = profilePauseEditThursday;
    this.profilePauseEditTuesday = profilePauseEditTuesday;
    this.profilePauseEditWednesday = profilePauseEditWednesday;
  }

  @NonNull
  public static ProfilePauseEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and passes it straight to bind, which throws if the layout lacks a required
    // child.
    return bind(inflater.inflate(R.layout.profile_pause_edit_fragment, null, false));
  }

  /**
   * Returns only from inside the labeled block. Every failed check stores its ID and breaks out,
   * so the code after the block runs only on failure, and id is always assigned there. Each typed
   * lookup also casts the found view, so a view of the wrong class throws ClassCastException at
   * its own line rather than yielding null.
   */
  @NonNull
  public static ProfilePauseEditFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked first, so when several required views are absent the message names this one. For
      // example, missing both profilePauseEditContent and profilePauseEditWednesday reports
      // profilePauseEditContent. The content layout itself is not stored.
      ConstraintLayout profilePauseEditContent = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditContent);
      if (profilePauseEditContent == null) {
        id = R.id.profilePauseEditContent;
        break missingId;
      }

      Group profilePauseEditDays = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditDays);
      if (profilePauseEditDays == null) {
        id = R.id.profilePauseEditDays;
        break missingId;
      }

      // Required though not kept: a layout without this header fails bind even though no field
      // refers to it.
      MaterialTextView profilePauseEditDaysHeader = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_days_header);
      if (profilePauseEditDaysHeader == null) {
        id = R.id.profile_pause_edit_days_header;
        break missingId;
      }

      MaterialButton profilePauseEditDeleteButton = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditDeleteButton);
      if (profilePauseEditDeleteButton == null) {
        id = R.id.profilePauseEditDeleteButton;
        break missingId;
      }

      MaterialButton profilePauseEditEndButton = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditEndButton);
      if (profilePauseEditEndButton == null) {
        id = R.id.profilePauseEditEndButton;
        break missingId;
      }

      MaterialTextView profilePauseEditEndHeader = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_end_header);
      if (profilePauseEditEndHeader == null) {
        id = R.id.profile_pause_edit_end_header;
        break missingId;
      }

      ToggleTextView profilePauseEditFriday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditFriday);
      if (profilePauseEditFriday == null) {
        id = R.id.profilePauseEditFriday;
        break missingId;
      }

      // The guideline is also required yet not stored; removing it from the layout breaks every
      // bind.
      Guideline profilePauseEditGuideline = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_guideline);
      if (profilePauseEditGuideline == null) {
        id = R.id.profile_pause_edit_guideline;
        break missingId;
      }

      ListItemWrapper profilePauseEditHolidaysPeriod = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_holidays_period);
      if (profilePauseEditHolidaysPeriod == null) {
        id = R.id.profile_pause_edit_holidays_period;
        break missingId;
      }

      Group profilePauseEditHolidaysPeriodGroup = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_holidays_period_group);
      if (profilePauseEditHolidaysPeriodGroup == null) {
        id = R.id.profile_pause_edit_holidays_period_group;
        break missingId;
      }

      ToggleTextView profilePauseEditMonday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditMonday);
      if (profilePauseEditMonday == null) {
        id = R.id.profilePauseEditMonday;
        break missingId;
      }

      MaterialTextView profilePauseEditNameHeader = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_name_header);
      if (profilePauseEditNameHeader == null) {
        id = R.id.profile_pause_edit_name_header;
        break missingId;
      }

      TextInputLayout profilePauseEditNameTextInput = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditNameTextInput);
      if (profilePauseEditNameTextInput == null) {
        id = R.id.profilePauseEditNameTextInput;
        break missingId;
      }

      ToggleTextView profilePauseEditSaturday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditSaturday);
      if (profilePauseEditSaturday == null) {
        id = R.id.profilePauseEditSaturday;
        break missingId;
      }

      // Typed as plain View, so any view class under this ID passes; only its absence fails the
      // bind.
      View profilePauseEditSeparator1 = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_separator_1);
      if (profilePauseEditSeparator1 == null) {
        id = R.id.profile_pause_edit_separator_1;
        break missingId;
      }

      View profilePauseEditSeparator2 = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_separator_2);
      if (profilePauseEditSeparator2 == null) {
        id = R.id.profile_pause_edit_separator_2;
        break missingId;
      }

      MaterialButton profilePauseEditStartButton = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditStartButton);
      if (profilePauseEditStartButton == null) {
        id = R.id.profilePauseEditStartButton;
        break missingId;
      }

      MaterialTextView profilePauseEditStartHeader = ViewBindings.findChildViewById(rootView, R.id.profile_pause_edit_start_header);
      if (profilePauseEditStartHeader == null) {
        id = R.id.profile_pause_edit_start_header;
        break missingId;
      }

      TextView profilePauseEditSummary = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditSummary);
      if (profilePauseEditSummary == null) {
        id = R.id.profilePauseEditSummary;
        break missingId;
      }

      MaterialCardView profilePauseEditSummaryCard = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditSummaryCard);
      if (profilePauseEditSummaryCard == null) {
        id = R.id.profilePauseEditSummaryCard;
        break missingId;
      }

      ToggleTextView profilePauseEditSunday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditSunday);
      if (profilePauseEditSunday == null) {
        id = R.id.profilePauseEditSunday;
        break missingId;
      }

      ToggleTextView profilePauseEditThursday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditThursday);
      if (profilePauseEditThursday == null) {
        id = R.id.profilePauseEditThursday;
        break missingId;
      }

      ToggleTextView profilePauseEditTuesday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditTuesday);
      if (profilePauseEditTuesday == null) {
        id = R.id.profilePauseEditTuesday;
        break missingId;
      }

      ToggleTextView profilePauseEditWednesday = ViewBindings.findChildViewById(rootView, R.id.profilePauseEditWednesday);
      if (profilePauseEditWednesday == null) {
        id = R.id.profilePauseEditWednesday;
        break missingId;
      }

      // The two list separators are the last lookups, so they are reported only when every earlier
      // view is present.
      View profilePauseListSeparatorTop1 = ViewBindings.findChildViewById(rootView, R.id.profile_pause_list_separator_top1);
      if (profilePauseListSeparatorTop1 == null) {
        id = R.id.profile_pause_list_separator_top1;
        break missingId;
      }

      View profilePauseListSeparatorTop2 = ViewBindings.findChildViewById(rootView, R.id.profile_pause_list_separator_top2);
      if (profilePauseListSeparatorTop2 == null) {
        id = R.id.profile_pause_list_separator_top2;
        break missingId;
      }

      // The root view must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;
      // The root cast above runs only after all twenty-six lookups pass. A layout with a missing
      // child and a root that is not a NestedScrollView therefore reports the
      // NullPointerException, not a ClassCastException. The arguments must follow the
      // constructor's parameter order.
      return new ProfilePauseEditFragmentBinding(profilePauseEditDays,
          profilePauseEditDeleteButton, profilePauseEditEndButton, profilePauseEditFriday,
          profilePauseEditHolidaysPeriod, profilePauseEditHolidaysPeriodGroup,
          profilePauseEditMonday, profilePauseEditNameTextInput, profilePauseEditSaturday,
          profilePauseEditStartButton, profilePauseEditSummary, profilePauseEditSummaryCard,
          profilePauseEditSunday, profilePauseEditThursday, profilePauseEditTuesday,
          profilePauseEditWednesday);
    }
    // Reached only after a break. getResourceName turns the stored ID into its package-qualified
    // name, so a missing delete button gives a message ending in id/profilePauseEditDeleteButton;
    // an ID the resources cannot resolve raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
