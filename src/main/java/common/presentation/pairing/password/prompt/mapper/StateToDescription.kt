/*
 * Picks the description string resource for each password prompt state. The Reset case returns
 * null, meaning no description, and is matched by type while the other states are matched as
 * single objects.
 */
package common.presentation.pairing.password.prompt.mapper

import common.presentation.pairing.password.prompt.model.Password.State
import fr.evlevel.network.R

internal class StateToDescription : (State) -> Int? {

    override fun invoke(state: State): Int? =
        when (state) {
            State.New.First -> R.string.password_desc_create
            is State.New.Reset -> null
            State.Login.Connect -> R.string.password_desc_connect
            State.Login.Update -> R.string.password_desc_update
            State.Clone -> R.string.password_desc_clone
        }
}
