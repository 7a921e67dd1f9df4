/*
 * Pairs an overall update State with an optional nested UpgradeState that carries its own step
 * State, old and new version, percent and error text.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class UpdateStatus(
    val state: State,
    val upgradeState: UpgradeState?
) {
    data class UpgradeState(
        val state: State,
        val oldVersion: String,
        val newVersion: String,
        val percent: Int,
        val errorString: String?
    ) {
        /**
         * Each of the six steps, from downloading through commit, has a matching _failed constant.
         */
        enum class State {
            downloading,
            download_failed,
            checking,
            check_failed,
            prepare_write,
            prepare_write_failed,
            writing,
            write_failed,
            reread,
            reread_failed,
            commit,
            commit_failed
        }
    }

    enum class State {
        initializing,
        upgrading,
        up_to_date,
        error
    }

}
