/*
 * Shows text like an input field but handles touches itself, turning them into click and long
 * click only, without passing them to the editor.
 */
package fr.evlevel.lib.ui.base.text

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.textfield.TextInputEditText

/**
 * A view which displays an [EditText] while forbidding real editing.
 * Touches only trigger click and long click on the view.
 */
class UneditableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs, 0) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Whatever buffer type is requested, NORMAL is used.
        super.setText(text, BufferType.NORMAL)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without click or long click enabled, touches are not consumed at all.
        return if (isClickable || isLongClickable) {
            when (event.action) {
                // Schedules performLongClick after the long-press timeout under a token that the
                // other actions use to cancel it.
                MotionEvent.ACTION_DOWN -> handler.apply {
                    val action = Runnable { performLongClick() }
                    val token = "x-UneditableEditText-long-click"
                    val delayMillis = ViewConfiguration.getLongPressTimeout().toLong()
                    // Older versions lack the token-taking postDelayed, so the runnable goes into
                    // a Message whose obj is the token, which removeCallbacksAndMessages also
                    // matches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        postDelayed(action, token, delayMillis)
                    } else {
                        sendMessageDelayed(Message.obtain(this, action).apply { obj = token }, delayMillis)
                    }
                }.let {
                    isPressed = true
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    true.apply { isPressed = true }
                }

                MotionEvent.ACTION_UP -> {
                    handler.removeCallbacksAndMessages("x-UneditableEditText-long-click")
                    isPressed = false
                    // With a 500 ms timeout, a 300 ms press clicks, while a 600 ms press returns
                    // false because the scheduled long click has already run.
                    if (!isLongClickable || event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()) {
                        performClick()
                    } else {
                        false
                    }
                }

                else -> {
                    // Cancel and other actions drop the pending long click and the pressed state.
                    handler.removeCallbacksAndMessages("x-UneditableEditText-long-click")
                    isPressed = false
                    false
                }
            }
        } else false
    }
}
