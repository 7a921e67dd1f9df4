/*
 * Supplies the names of three certificate files. A fresh array is returned on each get() call, so
 * one caller changing its array leaves other callers' arrays unchanged.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module;

import dagger.internal.Provider;

public final class SecurityModule_GetCustomCertificateAuthoritiesFactory implements Provider {
    public final SecurityModule module;

    public SecurityModule_GetCustomCertificateAuthoritiesFactory(SecurityModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // This throws NullPointerException if the module is null.
        this.module.getClass();
        return new String[]{"ca.cert.evlevel.pem", "ca.ec-cert.evlevel.pem", "ca.mockbox.pem"};
    }
}
