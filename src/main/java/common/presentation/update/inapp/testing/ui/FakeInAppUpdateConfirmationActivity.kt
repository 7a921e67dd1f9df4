/*
 * Shows a confirmation screen for a simulated in-app update and reports the user's choice through
 * the activity result. The start button returns RESULT_OK, while the close button and Back both
 * return RESULT_CANCELED, and each path finishes the activity.
 */
package common.presentation.update.inapp.testing.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import fr.evlevel.presentation.databinding.FakeInAppUpdateConfirmationBinding

internal class FakeInAppUpdateConfirmationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FakeInAppUpdateConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.fakeInAppUpdateClose.setOnClickListener {
            // The result is set before finish() so that the caller receives it when this activity
            // closes.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.fakeInAppUpdateStart.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Back sets CANCELED and closes; this callback handles the press itself.
        onBackPressedDispatcher.addCallback(
            onBackPressed = {
                setResult(Activity.RESULT_CANCELED)
                finish()
            },
        )
    }
}
