/*
 * Maps each password prompt state to the string resource id of its screen title, as a function
 * object usable wherever a (Password.State) -> Int is expected.
 */
package common.presentation.pairing.password.prompt.mapper

import common.presentation.pairing.password.prompt.model.Password

import fr.evlevel.network.R

class StateToTitle : (Password.State) -> Int {
    /**
     * Used as an expression with no else branch, so a new state must get a title before this
     * compiles.
     */
    override fun invoke(state: Password.State) = when (state) {
        Password.State.New.First -> R.string.password_title_create
        Password.State.Login.Connect -> R.string.password_title_connect
        Password.State.Login.Update -> R.string.password_title_update
        is Password.State.New.Reset -> R.string.password_reset_title
        Password.State.Clone -> R.string.password_title_clone
    }
}
