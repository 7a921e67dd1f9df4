/*
 * Keeps the box type chosen during pairing. Each concrete choice is saved through the use case.
 * Setting the Persisted marker instead makes every later read fetch the last saved type back from
 * preferences.
 */
package common.presentation.pairing.common.viewmodel

import common.domain.box.model.BoxModel
import common.domain.pairing.usecase.BoxTypeUseCase
import common.presentation.common.model.BoxType
import common.presentation.pairing.authorization.mapper.BoxTypeToDomain

class BoxTypeHandler(val useCase: BoxTypeUseCase) {
    /**
     * When the field holds BoxType.Persisted, the getter parses the stored name with valueOf,
     * which throws on an unknown name. It throws via error() if nothing was stored. Any other
     * field value is returned as is.
     */
    var savedBoxType: BoxType =
        BoxType.Supported.Unknown
        get() = when (field) {
            // The actual type is read back from the last one saved in preferences
            BoxType.Persisted -> useCase.settingsRepository.appPreferences
                .getString("last_pairing_box_type", null)
                ?.let { BoxModel.Type.valueOf(it) }
                ?.let {
                    // For example, a stored "V8" or "V8_ILIAD" both read back as Supported.Pop,
                    // and "CRYSTAL" reads back as Unsupported.Crystal.
                    when (it) {
                        BoxModel.Type.REVOLUTION -> BoxType.Supported.Revolution
                        BoxModel.Type.MINI -> BoxType.Supported.Mini
                        BoxModel.Type.DELTA -> BoxType.Supported.Delta
                        BoxModel.Type.ONE -> BoxType.Supported.One
                        BoxModel.Type.UNKNOWN -> BoxType.Supported.Unknown
                        BoxModel.Type.V8, BoxModel.Type.V8_ILIAD -> BoxType.Supported.Pop
                        BoxModel.Type.V9 -> BoxType.Supported.Ultra.Regular
                        BoxModel.Type.V9_ANNIVERSARY -> BoxType.Supported.Ultra.Anniversary
                        BoxModel.Type.CRYSTAL -> BoxType.Unsupported.Crystal
                        BoxModel.Type._4G -> BoxType.Unsupported._4G
                    }
                } ?: error("Box type has not been persisted")
            else -> field
        }
        set(value) {
            // Persisted is only a marker and cannot be converted to a domain type, so it is stored
            // without saving and the previously saved type stays in preferences.
            if (value != BoxType.Persisted) {
                useCase.saveLastOnboardingBoxType(BoxTypeToDomain(value))
            }
            field = value
        }

    /**
     * The cast throws ClassCastException when the current type is Unsupported.
     */
    val supportedBoxType get() = savedBoxType as BoxType.Supported
}
