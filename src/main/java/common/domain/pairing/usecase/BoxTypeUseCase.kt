/*
 * Keeps the box type chosen during onboarding in app preferences and publishes fixed lists of main
 * and deprecated box models. The save method reads any stored type before writing the new one, and
 * the two companion arrays are constants shared by all callers.
 */
package common.domain.pairing.usecase

import common.data.box.repository.BoxDiscoveryRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.system.repository.NetworkRepositoryImpl
import common.domain.box.model.BoxModel
import networkapp.data.configuration.repository.AppConfigurationRepository

class BoxTypeUseCase(
    boxDiscoveryRepositoryImpl: BoxDiscoveryRepositoryImpl,
    val boxTypeList: Array<BoxModel.Type>,
    val settingsRepository: AppConfigurationRepository,
    val boxRepository: BoxRepositoryImpl,
    val networkRepository: NetworkRepositoryImpl
) {

    fun saveLastOnboardingBoxType(type: BoxModel.Type) {
        // The stored name is matched against the BoxModel.Type constants; a name that matches
        // none yields null and does not stop the save below.
        settingsRepository.appPreferences.getString("last_pairing_box_type", null)?.let { name -> BoxModel.Type.values().firstOrNull { it.name == name } }
        // The enum constant's name is what gets stored, so renaming a BoxModel.Type constant makes
        // older stored values match nothing when they are read back.
        settingsRepository.appPreferences.edit().putString("last_pairing_box_type", type.name).apply()
    }

    companion object {
        /**
         * JvmField exposes both arrays to Java code as static fields; the main list holds six
         * models and the deprecated list holds three.
         */
        @JvmField
        val MAIN_BOX_TYPES = arrayOf(
            BoxModel.Type.REVOLUTION,
            BoxModel.Type.DELTA,
            BoxModel.Type.MINI,
            BoxModel.Type.V8,
            BoxModel.Type.V9,
            BoxModel.Type.V8_ILIAD
        )
        @JvmField
        val DEPRECATED_BOX_TYPES = arrayOf(
            BoxModel.Type.ONE,
            BoxModel.Type._4G,
            BoxModel.Type.CRYSTAL
        )
    }
}
