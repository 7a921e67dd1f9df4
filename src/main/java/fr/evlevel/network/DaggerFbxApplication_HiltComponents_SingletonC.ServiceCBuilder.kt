/*
 * Builds the service-scoped component. service() stores a non-null service and returns the same
 * builder. build() throws if no service was set, then creates the service component from the
 * singleton component alone. The service itself is only checked and is not passed on.
 */
package fr.evlevel.network

import android.app.Service
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions

class `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCBuilder`(
    @JvmField val singletonCImpl: `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
) : ServiceComponentBuilder {
    @JvmField var service: Service? = null

    override fun service(service: Service): `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCBuilder` {
        this.service = Preconditions.checkNotNull(service)
        return this
    }

    override fun build(): `FbxApplication_HiltComponents$ServiceC` {
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        return `DaggerFbxApplication_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl)
    }
}
