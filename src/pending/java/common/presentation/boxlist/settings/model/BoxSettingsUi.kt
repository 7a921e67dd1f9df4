package common.presentation.boxlist.settings.model

import com.google.android.play.core.appupdate.zzd
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass

class `BoxSettingsUi$PortError` {
    // Holds the class resolver; must be set before resolveClass is called.
    @JvmField
    var args: Any? = null

    fun resolveClass(javaClass: JavaClass): ClassDescriptor {
        // A null args throws UninitializedPropertyAccessException here, while a non-null value of
        // another type throws ClassCastException.
        val resolver = args as zzd?
            ?: throw UninitializedPropertyAccessException("lateinit property resolver has not been initialized")
        return resolver.resolveClass(javaClass)
    }
}
