/*
 * Zero-argument function that returns the given activity's default view-model creation extras each
 * time it is invoked.
 */
package common.presentation.messaging.remote.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultViewModelCreationExtrasLambda(
    val activity: AppCompatActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke() = activity.defaultViewModelCreationExtras
}
