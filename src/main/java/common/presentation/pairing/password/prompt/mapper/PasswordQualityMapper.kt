/*
 * Splits a domain password quality report into two lists of check items for the prompt, and copies
 * overall validity straight from the report's isSecure flag. Every entry becomes a Failed item
 * whatever its status, so pass or fail is carried by the status and not by the item kind.
 */
package common.presentation.pairing.password.prompt.mapper

import common.domain.box.model.PasswordQuality
import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.model.PasswordCheckResult
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem

internal class PasswordQualityMapper : (PasswordQuality) -> PasswordCheckResult {
    override fun invoke(item: PasswordQuality): PasswordCheckResult {
        val simplePasswordChecks: MutableList<PasswordCheckResultItem> =
            mutableListOf()
        val defaultPasswordChecks: MutableList<PasswordCheckResultItem> =
            mutableListOf()
        item.qualityChecks.forEach { (key, value) ->
            val checkItem = PasswordCheckResultItem.Failed(
                type = PasswordQualityTypeMapper(key),
                status = PasswordCheckStatusMapper(value)
            )
            // LENGTH, COMPLEXITY and DIVERSITY go to knownChecks, while XKCD and OTHER go to
            // otherChecks. For example, {LENGTH: VALID, XKCD: FAILED} yields one known item with
            // status VALID and one other item with status FAILED. Within each list, order follows
            // the iteration order of qualityChecks.
            when (key) {
                PasswordQuality.Type.LENGTH,
                PasswordQuality.Type.COMPLEXITY,
                PasswordQuality.Type.DIVERSITY,
                -> simplePasswordChecks.add(checkItem)

                PasswordQuality.Type.XKCD,
                PasswordQuality.Type.OTHER,
                -> defaultPasswordChecks.add(checkItem)
            }
        }
        return PasswordCheckResult(
            isValid = item.isSecure,
            knownChecks = simplePasswordChecks,
            otherChecks = defaultPasswordChecks
        )
    }
}
