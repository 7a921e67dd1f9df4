/*
 * Maps each domain password quality type to the prompt check type of the same name. The exhaustive
 * when fails compilation if a domain type is added without a mapping. Only five of the check types
 * can come out of it, since the submit-failure types are produced by
 * PasswordSubmitFailedToItemMapper.
 */
package common.presentation.pairing.password.prompt.mapper

import common.domain.box.model.PasswordQuality
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem

internal object PasswordQualityTypeMapper : (PasswordQuality.Type) -> PasswordCheckResultItem.Type {

    override fun invoke(type: PasswordQuality.Type) = when (type) {
        PasswordQuality.Type.LENGTH -> PasswordCheckResultItem.Type.LENGTH
        PasswordQuality.Type.COMPLEXITY -> PasswordCheckResultItem.Type.COMPLEXITY
        PasswordQuality.Type.DIVERSITY -> PasswordCheckResultItem.Type.DIVERSITY
        PasswordQuality.Type.XKCD -> PasswordCheckResultItem.Type.XKCD
        PasswordQuality.Type.OTHER -> PasswordCheckResultItem.Type.OTHER
    }
}
