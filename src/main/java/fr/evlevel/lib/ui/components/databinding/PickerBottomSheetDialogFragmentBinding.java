/*
 * Binds the picker_bottom_sheet_dialog_fragment layout and exposes its ConstraintLayout root
 * through getRoot as a ViewBinding. inflate builds the detached layout and hands it to bind. bind
 * resolves the close icon, title, picker list and validation button in that order and returns a
 * binding that holds all four plus the root. A missing child stops the lookups and becomes a
 * NullPointerException naming that id.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class PickerBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView bottomSheetPickerClose;

  @NonNull
  public final TextView bottomSheetPickerTitle;

  @NonNull
  public final RecyclerView pickerList;

  @NonNull
  public final DynamicStyleButton validation;

  public PickerBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetPickerClose, @NonNull TextView bottomSheetPickerTitle,
      @NonNull RecyclerView pickerList, @NonNull DynamicStyleButton validation) {
    this.rootView = rootView;
    this.bottomSheetPickerClose = bottomSheetPickerClose;
    this.bottomSheetPickerTitle = bottomSheetPickerTitle;
    this.pickerList = pickerList;
    this.validation = validation;
  }

  @NonNull
  public static PickerBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller is responsible for attaching getRoot() to its
    // container.
    View root = inflater.inflate(R.layout.picker_bottom_sheet_dialog_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static PickerBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up. Breaking out of the labelled block leaves it
    // set to the absent view's id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.bottomSheetPickerClose;
      ImageView bottomSheetPickerClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPickerClose == null) {
        break missingId;
      }

      id = R.id.bottomSheetPickerTitle;
      TextView bottomSheetPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPickerTitle == null) {
        break missingId;
      }

      id = R.id.pickerList;
      RecyclerView pickerList = ViewBindings.findChildViewById(rootView, id);
      if (pickerList == null) {
        break missingId;
      }

      id = R.id.validation;
      // findChildViewById infers its return type from the assignment target, so a view of another
      // class under R.id.validation throws ClassCastException here instead of returning null.
      DynamicStyleButton validation = ViewBindings.findChildViewById(rootView, id);
      if (validation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new PickerBottomSheetDialogFragmentBinding((ConstraintLayout) rootView,
          bottomSheetPickerClose, bottomSheetPickerTitle, pickerList, validation);
    }
    // Resolves the failed id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
