package common.data.remoteconfig.model

import kotlin.reflect.KClass

/**
 * Equality compares only type, so two keys sharing a type are equal.
 */
data class RemoteConfigKey<T : Any>(val type: KClass<T>) {

    val name: String get() = "server_firmware_version"

    // The key name is fixed and part of the hash
    override fun hashCode(): Int = type.hashCode() - 101571024

    override fun toString(): String = "RemoteConfigKey(name=server_firmware_version, type=$type)"
}
