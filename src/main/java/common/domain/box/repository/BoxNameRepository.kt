/*
 * Stores a box's default name, which may be null, by box id.
 */
package common.domain.box.repository

interface BoxNameRepository {

    fun updateBoxDefaultName(boxId: String, defaultName: String?)
}
