/*
 * Routes a view click to one of two view models, picked by classId.
 */
package common.presentation.pairing.help.wifi.home.ui

import android.view.View
import androidx.lifecycle.ViewModel
import common.presentation.pairing.help.wifi.home.viewmodel.WifiHelpHomeViewModel
import networkapp.presentation.network.diagnostic.wifi.result.details.viewmodel.DiagnosticDetailViewModel

public class WifiHelpHomeClickListener(
  private val model: ViewModel,
  private val classId: Int,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    // 0 calls onHelpButtonClicked and any other value calls onMore; each cast throws
    // ClassCastException if model is not the matching type.
    when(classId) {
      0 -> (model as WifiHelpHomeViewModel).onHelpButtonClicked()
      else -> (model as DiagnosticDetailViewModel).onMore()
    }
  }
}
