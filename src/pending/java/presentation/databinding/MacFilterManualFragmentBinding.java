/*
 * Binds the manual MAC-filter layout and exposes its description text, error card, text input and
 * status text as final fields. inflate creates the detached view tree and passes it to bind. bind
 * looks up the four views in a fixed order. The first one missing stops the process with a
 * NullPointerException that carries that view's resource name. If all four are found, the root is
 * cast to ConstraintLayout and the holder is built.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class MacFilterManualFragmentBinding {
  @NonNull
  public final TextView macFilterManualDesc;

  @NonNull
  public final MaterialCardView macFilterManualError;

  @NonNull
  public final TextInputLayout macFilterManualTextInput;

  @NonNull
  public final MaterialTextView setupScanManualStatusText;

  public MacFilterManualFragmentBinding(@NonNull TextView macFilterManualDesc,
      @NonNull MaterialCardView macFilterManualError,
      @NonNull TextInputLayout macFilterManualTextInput,
      @NonNull MaterialTextView setupScanManualStatusText) {
    this.macFilterManualDesc = macFilterManualDesc;
    this.macFilterManualError = macFilterManualError;
    this.macFilterManualTextInput = macFilterManualTextInput;
    this.setupScanManualStatusText = setupScanManualStatusText;
  }

  @NonNull
  public static MacFilterManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's XML layout params are not tied to a parent here, and the
    // caller is responsible for attaching the returned view.
    return bind(inflater.inflate(R.layout.mac_filter_manual_fragment, null, false));
  }

  @NonNull
  public static MacFilterManualFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break always reports the view that was just searched for.
    // For example, if the description and error card exist but the text input does not, the
    // message names macFilterManualTextInput.
    missingId: {
      id = R.id.macFilterManualDesc;
      TextView macFilterManualDesc = ViewBindings.findChildViewById(rootView, id);
      if (macFilterManualDesc == null) {
        break missingId;
      }

      id = R.id.macFilterManualError;
      MaterialCardView macFilterManualError = ViewBindings.findChildViewById(rootView, id);
      if (macFilterManualError == null) {
        break missingId;
      }

      id = R.id.macFilterManualTextInput;
      TextInputLayout macFilterManualTextInput = ViewBindings.findChildViewById(rootView, id);
      if (macFilterManualTextInput == null) {
        break missingId;
      }

      id = R.id.setupScanManualStatusText;
      MaterialTextView setupScanManualStatusText = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualStatusText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when all four lookups succeeded and the root passed the ConstraintLayout
      // cast. A root of another type throws ClassCastException instead.
      return new MacFilterManualFragmentBinding(macFilterManualDesc, macFilterManualError,
          macFilterManualTextInput, setupScanManualStatusText);
    }
    // Runs only after a break. The label's scope ends at the closing brace, so the local name
    // missingId here does not clash with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
