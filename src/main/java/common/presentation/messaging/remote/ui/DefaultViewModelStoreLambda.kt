/*
 * Zero-argument function that returns the view-model store of the activity it holds when invoked.
 */
package common.presentation.messaging.remote.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultViewModelStoreLambda(val activity: AppCompatActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
