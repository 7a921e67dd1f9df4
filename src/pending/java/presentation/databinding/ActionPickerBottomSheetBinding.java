/*
 * Gives typed access to the views of the action picker bottom sheet. inflate builds the layout
 * with no parent and hands it to bind. bind looks up each required child by id in a fixed order
 * and returns a holder of final references. Three of the looked-up views are wrapped in their own
 * bindings, so callers reach their inner views through ActionPickerTitleBinding,
 * ActionPickerTitleWithIconBinding and ListItemSectionDividerBinding fields. If any required child
 * is absent, bind stops at the first one and throws a NullPointerException naming that view's
 * resource, so a partial binding is never returned.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSectionDividerBinding;
import fr.evlevel.network.R;

/**
 * A viewbinding for the layout action_picker_bottom_sheet (/res/layout/action_picker_bottom_sheet.xml).
 */
@SuppressWarnings("all")
public final class ActionPickerBottomSheetBinding {
  /**
   * The view passed to bind, cast to LinearLayout; every other view field points at a view found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView actionPickerClose;

  @NonNull
  public final ConstraintLayout actionPickerContainer;

  /**
   * Holds the binding wrapped around the divider view, not the view itself; its inner views come
   * from that binding's fields.
   */
  @NonNull
  public final ListItemSectionDividerBinding actionPickerMainBottomDivider;

  @NonNull
  public final Flow actionPickerMainButtons;

  @NonNull
  public final NestedScrollView actionPickerScrollingContent;

  @NonNull
  public final RecyclerView actionPickerSecondaryList;

  /**
   * Both title variants are bound, one plain and one with an icon, and each field holds a binding
   * wrapped around the view found by id.
   */
  @NonNull
  public final ActionPickerTitleBinding actionPickerTitle;

  @NonNull
  public final ActionPickerTitleWithIconBinding actionPickerTitleWithIcon;

  /**
   * Stores the references as given without checking them; only bind guarantees that every argument
   * is a non-null view found under one root.
   */
  public ActionPickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionPickerClose, @NonNull ConstraintLayout actionPickerContainer,
      @NonNull ListItemSectionDividerBinding actionPickerMainBottomDivider,
      @NonNull Flow actionPickerMainButtons, @NonNull NestedScrollView actionPickerScrollingContent,
      @NonNull RecyclerView actionPickerSecondaryList,
      @NonNull ActionPickerTitleBinding actionPickerTitle,
      @NonNull ActionPickerTitleWithIconBinding actionPickerTitleWithIcon) {
    this.rootView = rootView;
    this.actionPickerClose = actionPickerClose;
    this.actionPickerContainer = actionPickerContainer;
    this.actionPickerMainBottomDivider = actionPickerMainBottomDivider;
    this.actionPickerMainButtons = actionPickerMainButtons;
    this.actionPickerScrollingContent = actionPickerScrollingContent;
    this.actionPickerSecondaryList = actionPickerSecondaryList;
    this.actionPickerTitle = actionPickerTitle;
    this.actionPickerTitleWithIcon = actionPickerTitleWithIcon;
  }

  @NonNull
  public static ActionPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's root
    // unattached, so the root's own layout_ attributes take effect only once the caller adds it to
    // a parent.
    return bind(inflater.inflate(R.layout.action_picker_bottom_sheet, null, false));
  }

  @NonNull
  public static ActionPickerBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup leaves the labelled block with id
    // still set to that view, and the code after the block turns it into the error message.
    int id;
    missingId: {
      id = R.id.action_picker_close;
      ImageView actionPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerClose == null) {
        break missingId;
      }

      id = R.id.action_picker_container;
      ConstraintLayout actionPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerContainer == null) {
        break missingId;
      }

      // The guidelines, the header list, the title container and the title divider must all exist
      // for bind to succeed, but the returned binding keeps no reference to them.
      id = R.id.action_picker_end_guideline;
      Guideline actionPickerEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerEndGuideline == null) {
        break missingId;
      }

      id = R.id.action_picker_header;
      RecyclerView actionPickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerHeader == null) {
        break missingId;
      }

      id = R.id.action_picker_main_bottom_divider;
      View actionPickerMainBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerMainBottomDivider == null) {
        break missingId;
      }
      // The divider view is wrapped in its own binding only after its null check, so the nested
      // bind is always handed a non-null view.
      ListItemSectionDividerBinding actionPickerMainBottomDividerBinding = ListItemSectionDividerBinding.bind(actionPickerMainBottomDivider);

      id = R.id.action_picker_main_buttons;
      Flow actionPickerMainButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerMainButtons == null) {
        break missingId;
      }

      id = R.id.action_picker_scrolling_content;
      NestedScrollView actionPickerScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerScrollingContent == null) {
        break missingId;
      }

      id = R.id.action_picker_secondary_list;
      RecyclerView actionPickerSecondaryList = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerSecondaryList == null) {
        break missingId;
      }

      id = R.id.action_picker_start_guideline;
      Guideline actionPickerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerStartGuideline == null) {
        break missingId;
      }

      id = R.id.action_picker_title;
      View actionPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerTitle == null) {
        break missingId;
      }
      // ActionPickerTitleBinding.bind casts the view it is given to TextView and searches no
      // further, so the view found under this id must itself be a TextView.
      ActionPickerTitleBinding actionPickerTitleBinding = ActionPickerTitleBinding.bind(actionPickerTitle);

      id = R.id.actionPickerTitleContainer;
      ConstraintLayout actionPickerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerTitleContainer == null) {
        break missingId;
      }

      id = R.id.action_picker_title_divider;
      View actionPickerTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerTitleDivider == null) {
        break missingId;
      }
      // The title divider's binding is built here and then discarded, so no field exposes it.
      ListItemSectionDividerBinding.bind(actionPickerTitleDivider);

      id = R.id.action_picker_title_with_icon;
      View actionPickerTitleWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerTitleWithIcon == null) {
        break missingId;
      }
      ActionPickerTitleWithIconBinding actionPickerTitleWithIconBinding = ActionPickerTitleWithIconBinding.bind(actionPickerTitleWithIcon);

      id = R.id.action_picker_top_guideline;
      Guideline actionPickerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionPickerTopGuideline == null) {
        break missingId;
      }

      // All required lookups have succeeded by this point; casting the root to LinearLayout throws
      // ClassCastException if the root is of any other type.
      return new ActionPickerBottomSheetBinding((LinearLayout) rootView, actionPickerClose,
          actionPickerContainer, actionPickerMainBottomDividerBinding, actionPickerMainButtons,
          actionPickerScrollingContent, actionPickerSecondaryList, actionPickerTitleBinding,
          actionPickerTitleWithIconBinding);
    }
    // Example: if action_picker_close is absent, id still equals R.id.action_picker_close, and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
