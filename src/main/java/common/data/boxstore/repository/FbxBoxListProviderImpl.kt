/*
 * Holds the configuration repository and defines no behaviour.
 */
package common.data.boxstore.repository

class FbxBoxListProviderImpl(
    val preferences: FbxConfigurationRepository,
)
