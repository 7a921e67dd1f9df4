/*
 * Binds the scan-choice layout, keeping the manual-entry text and the QR-code button. bind checks
 * the description, title, manual text and QR button in that order, leaving `id` on the first
 * missing one so the thrown NullPointerException names it. Once all four are found, it casts the
 * root to ConstraintLayout and builds the binding. inflate supplies a detached tree from the
 * layout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SetupScanChoiceBinding {
  public final TextView setupScanManual;

  public final MaterialButton setupScanQrCode;

  public SetupScanChoiceBinding(TextView setupScanManual, MaterialButton setupScanQrCode) {
    this.setupScanManual = setupScanManual;
    this.setupScanQrCode = setupScanQrCode;
  }

  public static SetupScanChoiceBinding bind(View rootView) {
    int id;
    // The order of the checks decides which id a broken layout reports. For example, if both the
    // title and the QR button are gone, the title's name appears because it is looked up earlier.
    missingId: {
      id = R.id.setup_scan_choice_desc;
      TextView setupScanChoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupScanChoiceDesc == null) {
        break missingId;
      }

      id = R.id.setup_scan_choice_title;
      TextView setupScanChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupScanChoiceTitle == null) {
        break missingId;
      }

      id = R.id.setupScanManual;
      TextView setupScanManual = ViewBindings.findChildViewById(rootView, id);
      if (setupScanManual == null) {
        break missingId;
      }

      id = R.id.setupScanQrCode;
      MaterialButton setupScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (setupScanQrCode == null) {
        break missingId;
      }

      // Optional view: no null check
      Guideline setupScanQrCodeMiddle = ViewBindings.findChildViewById(rootView,
          R.id.setup_scan_qr_code_middle);
      // Reached only after all four required views exist, so a non-ConstraintLayout root then
      // fails with ClassCastException instead of the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new SetupScanChoiceBinding(setupScanManual, setupScanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SetupScanChoiceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.setup_scan_choice, null, false));
  }
}
