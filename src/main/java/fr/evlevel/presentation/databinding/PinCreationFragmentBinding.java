/*
 * Binds the pin_creation_fragment layout as two nested bindings plus the title text:
 * PinDotsBinding for the dots and PinKeyboardBinding for the keyboard. bind resolves the dots, the
 * optional guideline, the keyboard and the title in that order. Each include is bound as soon as
 * it is found, so a failure inside a nested bind stops the sequence early.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PinCreationFragmentBinding {
  @NonNull
  public final PinDotsBinding pinDots;

  @NonNull
  public final PinKeyboardBinding pinKeyboard;

  @NonNull
  public final TextView pinTitle;

  public PinCreationFragmentBinding(@NonNull final PinDotsBinding pinDots,
      @NonNull final PinKeyboardBinding pinKeyboard, @NonNull final TextView pinTitle) {
    this.pinDots = pinDots;
    this.pinKeyboard = pinKeyboard;
    this.pinTitle = pinTitle;
  }

  @NonNull
  public static PinCreationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pin_creation_fragment, null, false));
  }

  @NonNull
  public static PinCreationFragmentBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.pin_dots;
      final View pinDots = ViewBindings.findChildViewById(rootView, id);
      if (pinDots == null) {
        break missingId;
      }
      // PinDotsBinding.bind requires four dot children and a LinearLayout root. Its own
      // missing-view exception names a pin_dot ID, not pin_dots.
      final PinDotsBinding binding_pinDots = PinDotsBinding.bind(pinDots);

      // The guideline is optional.
      final Guideline pinGuideline = ViewBindings.findChildViewById(rootView, R.id.pin_guideline);

      // The guideline lookup above passes its ID directly without setting id, so it never changes
      // which ID a later failure reports.
      id = R.id.pin_keyboard;
      final View pinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyboard == null) {
        break missingId;
      }
      // Any exception from PinKeyboardBinding.bind propagates from here, before pin_title is
      // checked.
      final PinKeyboardBinding binding_pinKeyboard = PinKeyboardBinding.bind(pinKeyboard);

      id = R.id.pin_title;
      final TextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      return new PinCreationFragmentBinding(binding_pinDots, binding_pinKeyboard, pinTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
