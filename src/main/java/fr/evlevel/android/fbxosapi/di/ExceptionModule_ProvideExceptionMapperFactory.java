package fr.evlevel.android.fbxosapi.di;

import fr.evlevel.android.fbxosapi.di.main.module.ExceptionMapper;
import fr.evlevel.android.fbxosapi.service.EvlevelOsService;
import fr.evlevel.android.fbxosapi.utils.FbxErrorMapper;

import javax.inject.Provider;

/**
 * Nothing is cached. Each get() reads the current static mapper, so a mapper set later on
 * EvlevelOsService takes effect.
 */
public final class ExceptionModule_ProvideExceptionMapperFactory implements Provider {
    public final ExceptionModule module;

    public ExceptionModule_ProvideExceptionMapperFactory(
            ExceptionModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException when module is null. The module is otherwise unused.
        module.getClass();
        FbxErrorMapper fbxErrorMapper = EvlevelOsService.errorMapper;
        // Falls back to the module's default mapper when the service has none set
        return fbxErrorMapper == null ? new ExceptionMapper() : fbxErrorMapper;
    }
}
