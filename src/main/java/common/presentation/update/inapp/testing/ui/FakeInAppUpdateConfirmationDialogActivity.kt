/*
 * Stands in for the update confirmation screen with a plain dialog. Confirming finishes with
 * RESULT_OK and the launching intent, while the dismiss button or any cancel of the dialog
 * finishes with RESULT_CANCELED.
 */
package common.presentation.update.inapp.testing.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import fr.evlevel.network.R

class FakeInAppUpdateConfirmationDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AlertDialog.Builder(this)
            .setTitle(R.string.inapp_update_available_title)
            .setMessage(R.string.inapp_update_available_desc)
            .setPositiveButton(R.string.inapp_update_available_ok) { dialog, _ ->
                dialog.dismiss()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            .setNegativeButton(R.string.inapp_update_available_dismiss) { dialog, _ -> dialog.cancel() }
            .setOnCancelListener { dialog ->
                dialog.dismiss()
                // This runs for the dismiss button, whose cancel() call fires this listener, and
                // for any other cancel, so each refusal ends the activity the same way.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }.show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }
}
