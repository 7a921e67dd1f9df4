/*
 * Binds one standby-mode picker choice row, exposing its check indicator, description, tag and
 * title. bind casts the root to ConstraintLayout before any lookup, then requires four children in
 * a fixed order. It throws on the first one that is absent, naming it by resource name. inflate
 * feeds it a detached tree from the layout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class StandbyModePickerChoiceItemBinding {
  public final ToggleImageButton pickerItemCheckIndicator;

  public final TextView pickerItemDescription;

  public final TextView pickerItemTag;

  public final TextView pickerItemTitle;

  public StandbyModePickerChoiceItemBinding(ToggleImageButton pickerItemCheckIndicator,
      TextView pickerItemDescription, TextView pickerItemTag,
      TextView pickerItemTitle) {
    this.pickerItemCheckIndicator = pickerItemCheckIndicator;
    this.pickerItemDescription = pickerItemDescription;
    this.pickerItemTag = pickerItemTag;
    this.pickerItemTitle = pickerItemTitle;
  }

  public static StandbyModePickerChoiceItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.standby_mode_picker_choice_item, null, false));
  }

  public static StandbyModePickerChoiceItemBinding bind(View rootView) {
    // Because this cast comes first, a wrong root type raises ClassCastException before any
    // missing child could be reported.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    // Every child found here is stored. If both the tag and the title are absent, the tag is
    // reported because it is checked earlier.
    missingId: {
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

      // Three parameters are TextView, so swapping the description, tag or title here would
      // compile but bind the wrong view.
      return new StandbyModePickerChoiceItemBinding(pickerItemCheckIndicator,
          pickerItemDescription, pickerItemTag, pickerItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
