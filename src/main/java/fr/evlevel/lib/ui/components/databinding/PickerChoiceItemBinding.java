/*
 * Binds the picker_choice_item layout. inflate builds the view without a parent. bind checks eight
 * child ids in a fixed order and returns a binding that holds seven of them. The lookup under
 * R.id.linearLayout expects a ConstraintLayout and only verifies that the view is present. The
 * root must be a LinearLayout, and any missing child raises a NullPointerException naming its id.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class PickerChoiceItemBinding {
  @NonNull
  public final ToggleImageButton pickerItemCheckIndicator;

  @NonNull
  public final TextView pickerItemDescription;

  @NonNull
  public final ImageView pickerItemIcon;

  @NonNull
  public final TextView pickerItemInfo;

  @NonNull
  public final MaterialCardView pickerItemInfoContainer;

  @NonNull
  public final TextView pickerItemTag;

  @NonNull
  public final TextView pickerItemTitle;

  /**
   * Stores the views that bind has already resolved, with no checks of its own, so any other
   * caller must supply non-null views.
   */
  public PickerChoiceItemBinding(@NonNull ToggleImageButton pickerItemCheckIndicator,
      @NonNull TextView pickerItemDescription, @NonNull ImageView pickerItemIcon,
      @NonNull TextView pickerItemInfo, @NonNull MaterialCardView pickerItemInfoContainer,
      @NonNull TextView pickerItemTag, @NonNull TextView pickerItemTitle) {
    this.pickerItemCheckIndicator = pickerItemCheckIndicator;
    this.pickerItemDescription = pickerItemDescription;
    this.pickerItemIcon = pickerItemIcon;
    this.pickerItemInfo = pickerItemInfo;
    this.pickerItemInfoContainer = pickerItemInfoContainer;
    this.pickerItemTag = pickerItemTag;
    this.pickerItemTitle = pickerItemTitle;
  }

  @NonNull
  public static PickerChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller, for example a list adapter, must place the root in its
    // parent itself.
    View root = inflater.inflate(R.layout.picker_choice_item, null, false);
    return bind(root);
  }

  @NonNull
  public static PickerChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null test. If pickerItemInfo is missing, for
    // example, the first four lookups pass, id holds R.id.pickerItemInfo at the break, and the
    // message names it.
    missingId: {
      id = R.id.linearLayout;
      // The target type is ConstraintLayout, so the view under this id must be one or the generic
      // assignment throws ClassCastException. It is not kept on the binding.
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pickerItemCheckIndicator;
      ToggleImageButton pickerItemCheckIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemCheckIndicator == null) {
        break missingId;
      }

      id = R.id.pickerItemDescription;
      TextView pickerItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemDescription == null) {
        break missingId;
      }

      id = R.id.pickerItemIcon;
      ImageView pickerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemIcon == null) {
        break missingId;
      }

      id = R.id.pickerItemInfo;
      TextView pickerItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemInfo == null) {
        break missingId;
      }

      id = R.id.pickerItemInfoContainer;
      MaterialCardView pickerItemInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemInfoContainer == null) {
        break missingId;
      }

      // This id is written picker_item_tag, while the field uses the camel-case form
      // pickerItemTag.
      id = R.id.picker_item_tag;
      TextView pickerItemTag = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemTag == null) {
        break missingId;
      }

      id = R.id.pickerItemTitle;
      TextView pickerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerItemTitle == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout. Otherwise a ClassCastException is thrown after
      // all children were already found.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new PickerChoiceItemBinding(pickerItemCheckIndicator, pickerItemDescription,
          pickerItemIcon, pickerItemInfo, pickerItemInfoContainer, pickerItemTag, pickerItemTitle);
    }
    // Converts the recorded id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
