/*
 * Binds the manual scan-entry layout, exposing the status card, the status text, the text input
 * and the validate button. bind first casts the root to NestedScrollView, then looks up six
 * required children one after another. It breaks out on the first null so that the resource name
 * of that id goes into a NullPointerException. The description and title must be present but are
 * not kept. inflate builds an unattached tree from the layout and passes it to bind, so both paths
 * apply the same rules.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class SetupScanManualBinding {
  public final MaterialCardView setupScanManualStatusContainer;

  public final MaterialTextView setupScanManualStatusText;

  public final TextInputLayout setupScanManualTextInput;

  public final LoadingButton setupScanManualValidate;

  public SetupScanManualBinding(MaterialCardView setupScanManualStatusContainer,
      MaterialTextView setupScanManualStatusText, TextInputLayout setupScanManualTextInput,
      LoadingButton setupScanManualValidate) {
    this.setupScanManualStatusContainer = setupScanManualStatusContainer;
    this.setupScanManualStatusText = setupScanManualStatusText;
    this.setupScanManualTextInput = setupScanManualTextInput;
    this.setupScanManualValidate = setupScanManualValidate;
  }

  public static SetupScanManualBinding bind(View rootView) {
    // The cast precedes every lookup, so a root of the wrong type fails with ClassCastException
    // even when all children are present.
    NestedScrollView root = (NestedScrollView) rootView;
    int id;
    // `id` is reassigned before each lookup and read only after the block, so it always names the
    // view whose lookup returned null.
    missingId: {
      id = R.id.setup_scan_manual_desc;
      TextView setupScanManualDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualDesc == null) {
        break missingId;
      }

      id = R.id.setupScanManualStatusContainer;
      MaterialCardView setupScanManualStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualStatusContainer == null) {
        break missingId;
      }

      id = R.id.setupScanManualStatusText;
      MaterialTextView setupScanManualStatusText = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualStatusText == null) {
        break missingId;
      }

      id = R.id.setupScanManualTextInput;
      TextInputLayout setupScanManualTextInput = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualTextInput == null) {
        break missingId;
      }

      id = R.id.setup_scan_manual_title;
      TextView setupScanManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualTitle == null) {
        break missingId;
      }

      id = R.id.setupScanManualValidate;
      LoadingButton setupScanManualValidate = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManualValidate == null) {
        break missingId;
      }

      // Four of the six views found are stored, passed in the constructor's parameter order.
      return new SetupScanManualBinding(setupScanManualStatusContainer, setupScanManualStatusText,
          setupScanManualTextInput, setupScanManualValidate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SetupScanManualBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.setup_scan_manual, null, false));
  }
}
