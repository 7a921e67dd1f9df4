/*
 * Tracks an update's install lifecycle; only Downloading carries data, the other five states are
 * singletons.
 */
package common.domain.system.model

sealed interface UpdateState {
    data class Downloading(val isUrgent: Boolean, val progress: Int) : UpdateState
    object Error : UpdateState
    object Installed : UpdateState
    object Installing : UpdateState
    object ReadyToInstall : UpdateState
    object Unknown: UpdateState
}
