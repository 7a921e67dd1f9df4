/*
 * Acts as a Firebase ComponentFactory that passes its container to AnalyticsConnectorRegistrar's
 * component lambda, and as a zzec whose zza returns the value obtained through zzqu. The companion
 * holds two shared instances and two protobuf-lite helpers that return null, not a value, when an
 * extension is unset or an index is past the end.
 */
package io.grpc.okhttp.internal

import com.google.android.gms.internal.measurement.zzqu
import com.google.android.gms.measurement.internal.zzec
import com.google.android.gms.measurement.internal.zzeg
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.RestrictedComponentContainer
import kotlin.reflect.jvm.internal.impl.protobuf.FieldSet
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

class Credentials : zzec<Any?>, ComponentFactory<Any?> {

    override fun create(container: RestrictedComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun zza(): Any? {
        @Suppress("UNUSED_VARIABLE")
        val list: List<*> = zzeg.zzaJ
        return zzqu.zza.zza().zzc()
    }

    companion object {
        /**
         * The class holds no state, so both static instances behave the same.
         */
        @JvmField
        val zza = Credentials()

        @JvmField
        val `zza$1` = Credentials()

        @JvmStatic
        fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
            extension: GeneratedMessageLite.GeneratedExtension<M, T>
        ): T? {
            // hasExtension is checked first, so an unset extension yields null instead of its
            // default value.
            return if (hasExtension(extension)) getExtension(extension) else null
        }

        /**
         * Returns the element at [index] of a repeated extension, or null when the index is past its size.
         */
        @JvmStatic
        fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
            extension: GeneratedMessageLite.GeneratedExtension<M, T>,
            index: Int
        ): Any? {
            // The extension must belong to this message type and be repeated, otherwise an
            // exception is thrown before anything is read.
            verifyExtensionContainingType(extension)
            val extensions: FieldSet<GeneratedMessageLite.ExtensionDescriptor> = this.extensions
            val descriptor: GeneratedMessageLite.ExtensionDescriptor = extension.descriptor
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val field = extensions.getField(descriptor)
            // An unset field counts as size 0, so every index then returns null; a list of 3 gives
            // elements for 0 to 2 and null from 3.
            val count = if (field == null) 0 else (field as List<*>).size
            return if (index < count) {
                verifyExtensionContainingType(extension)
                if (!descriptor.isRepeated) {
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                val repeatedField = extensions.getField(descriptor) ?: throw IndexOutOfBoundsException()
                // The stored element is converted back to the extension's value type before it is
                // returned.
                extension.singularFromFieldSetType((repeatedField as List<*>)[index])
            } else {
                null
            }
        }
    }
}
