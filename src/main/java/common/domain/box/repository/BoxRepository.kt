/*
 * Stores box models and fetches one by box id, possibly null.
 */
package common.domain.box.repository

import common.domain.box.model.BoxModel

interface BoxRepository {
    fun putBox(box: BoxModel)

    fun getBox(boxId: String): BoxModel?
}
