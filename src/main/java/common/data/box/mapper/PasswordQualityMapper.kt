/*
 * Declares a two-argument mapper from a password check and a boolean to a password quality.
 */
package common.data.box.mapper

import common.domain.box.model.PasswordQuality
import fr.evlevel.android.fbxosapi.api.entity.PasswordCheck
import kotlin.jvm.functions.Function2

class PasswordQualityMapper : Function2<PasswordCheck, Boolean, PasswordQuality> {
    override fun invoke(p1: PasswordCheck, p2: Boolean): PasswordQuality = TODO()
}
