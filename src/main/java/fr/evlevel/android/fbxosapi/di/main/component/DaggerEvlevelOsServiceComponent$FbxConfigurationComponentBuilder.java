/*
 * Builds one configuration component for a single box, tied to a parent service component. Callers
 * set the public boxId, apiCache and picassoCache fields and then call build(). build() checks
 * those fields, creates fresh module instances and passes everything to the component constructor.
 */
package fr.evlevel.android.fbxosapi.di.main.component;

import dagger.internal.Preconditions;

import fr.evlevel.android.fbxosapi.core.network.CacheInfo;
import fr.evlevel.android.fbxosapi.di.configuration.module.ApiVersionModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.EvlevelOsApiModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.OkHttpModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.PicassoModule;
import fr.evlevel.android.fbxosapi.di.configuration.module.SecurityModule;

public final class DaggerEvlevelOsServiceComponent$FbxConfigurationComponentBuilder {
    public CacheInfo apiCache;
    public String boxId;
    public final DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl;
    public CacheInfo picassoCache;

    public final DaggerEvlevelOsServiceComponent$FbxConfigurationComponentImpl build() {
        // Each requirement check throws IllegalStateException while its field is still null, so
        // all three fields must be set before build().
        Preconditions.checkBuilderRequirement(this.boxId, String.class);
        Preconditions.checkBuilderRequirement(this.apiCache, CacheInfo.class);
        Preconditions.checkBuilderRequirement(this.picassoCache, CacheInfo.class);
        EvlevelOsApiModule evlevelOsApiModule = new EvlevelOsApiModule();
        OkHttpModule okHttpModule = new OkHttpModule();
        PicassoModule picassoModule = new PicassoModule();
        ApiVersionModule apiVersionModule = new ApiVersionModule();
        SecurityModule securityModule = new SecurityModule();
        String boxId = this.boxId;
        CacheInfo apiCache = this.apiCache;
        CacheInfo picassoCache = this.picassoCache;
        // The builder's fields are not cleared, so calling build() again produces another
        // independent component from the same values, with new module instances.
        return new DaggerEvlevelOsServiceComponent$FbxConfigurationComponentImpl(this.evlevelOsServiceComponentImpl, evlevelOsApiModule, okHttpModule, picassoModule, apiVersionModule, securityModule, boxId, apiCache, picassoCache);
    }

    public DaggerEvlevelOsServiceComponent$FbxConfigurationComponentBuilder(DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl evlevelOsServiceComponentImpl) {
        this.evlevelOsServiceComponentImpl = evlevelOsServiceComponentImpl;
    }
}
