/*
 * Binds the standby-mode picker help row, whose one required child is the help button. bind throws
 * a NullPointerException naming the button's id when it is absent, then requires a FrameLayout
 * root. inflate builds the row unattached from the layout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StandbyModePickerHelpItemBinding {
  public final MaterialButton helpButton;

  public StandbyModePickerHelpItemBinding(MaterialButton helpButton) {
    this.helpButton = helpButton;
  }

  public static StandbyModePickerHelpItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.standby_mode_picker_help_item, null, false));
  }

  public static StandbyModePickerHelpItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // Reached only when the button exists, so a wrong root type surfaces as ClassCastException
      // rather than as a missing-view message.
      FrameLayout root = (FrameLayout) rootView;
      return new StandbyModePickerHelpItemBinding(helpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
