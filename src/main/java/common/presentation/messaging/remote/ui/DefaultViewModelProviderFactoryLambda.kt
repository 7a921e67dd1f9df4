/*
 * Zero-argument function that returns the given activity's default view-model provider factory on
 * every call to invoke.
 */
package common.presentation.messaging.remote.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultViewModelProviderFactoryLambda(val activity: AppCompatActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
