/*
 * Sends a view click to one of two view models, chosen by an integer set at construction.
 */
package common.presentation.pairing.authorization.support.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;

import common.presentation.pairing.authorization.support.viewmodel.BoxAuthorizationSupportViewModel;

import networkapp.presentation.home.equipment.setup.repeater.status.strength.viewModel.SetupRepeaterStrengthViewModel;

public final class ViewModelClickListener implements View.OnClickListener {
  public final int classId;
  public final ViewModel viewModel;

  public ViewModelClickListener(ViewModel viewModel, int classId) {
    this.classId = classId;
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View view) {
    // Case 0 needs a BoxAuthorizationSupportViewModel; any other value casts to
    // SetupRepeaterStrengthViewModel, so a mismatched pair throws ClassCastException on click.
    switch (classId) {
      case 0:
        ((BoxAuthorizationSupportViewModel) viewModel).onSupportClick();
        break;
      default:
        ((SetupRepeaterStrengthViewModel) viewModel).keepLocation();
    }
  }
}
