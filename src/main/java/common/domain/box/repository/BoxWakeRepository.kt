/*
 * Contract for storing a wake state and a wop SID for each box, keyed by box id.
 */
package common.domain.box.repository

import common.domain.box.model.BoxWakeState

interface BoxWakeRepository {

    fun getBoxWakeState(boxId: String): BoxWakeState?
    fun setBoxWakeState(state: BoxWakeState, boxId: String)
    fun getBoxWopSid(boxId: String): String
    fun setBoxWopSid(boxId: String, wopSid: String)
}
