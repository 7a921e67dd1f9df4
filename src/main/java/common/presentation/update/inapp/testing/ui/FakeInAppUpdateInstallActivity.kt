/*
 * Simulates the install step of an in-app update by waiting five seconds and then relaunching the
 * app from its launch intent with the task cleared. The timer is built in onCreate, started in
 * onStart and cancelled in onStop. Leaving the screen early therefore stops the relaunch, and
 * coming back starts a full five-second wait again.
 */
package common.presentation.update.inapp.testing.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FakeInAppUpdateBinding

internal class FakeInAppUpdateInstallActivity : AppCompatActivity(R.layout.fake_in_app_update) {
    private lateinit var timer: CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FakeInAppUpdateBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // The duration and the interval are both 5000 ms, so onTick has nothing to do and onFinish
        // runs once, five seconds after start().
        timer = object : CountDownTimer(5000, 5000) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                val mainIntent = baseContext.packageManager
                    .getLaunchIntentForPackage(baseContext.packageName)
                // If the package has no launch intent, the lookup yields null and nothing is
                // started.
                mainIntent?.let {
                    // Clear root of app and relaunch
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(it)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        timer.start()
    }

    override fun onStop() {
        timer.cancel()
        super.onStop()
    }
}
