package fr.evlevel.android.fbxosapi.di.main.component;

import dagger.internal.Preconditions;

import fr.evlevel.android.fbxosapi.di.main.module.ContextModule;
import fr.evlevel.android.fbxosapi.di.main.module.ExceptionModule;
import fr.evlevel.android.fbxosapi.di.main.module.GsonModule;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule;

/**
 * Root component of the API client, completed by hand in the style of Dagger's generated code
 * (no annotation processor runs). Its graph is DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl;
 * each box gets a child through fbxConfigurationComponent().
 */
public final class DaggerEvlevelOsServiceComponent {
    private DaggerEvlevelOsServiceComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ContextModule contextModule;
        private LoggerModule loggerModule;
        private GsonModule gsonModule;
        private ExceptionModule exceptionModule;

        private Builder() {
        }

        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder loggerModule(LoggerModule loggerModule) {
            this.loggerModule = Preconditions.checkNotNull(loggerModule);
            return this;
        }

        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Preconditions.checkNotNull(gsonModule);
            return this;
        }

        public Builder exceptionModule(ExceptionModule exceptionModule) {
            this.exceptionModule = Preconditions.checkNotNull(exceptionModule);
            return this;
        }

        /**
         * The context module carries the application context and name, so it must be given; the
         * other modules have no state and are made when missing.
         */
        public EvlevelOsServiceComponent build() {
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            if (loggerModule == null) {
                loggerModule = new LoggerModule();
            }
            if (gsonModule == null) {
                gsonModule = new GsonModule();
            }
            if (exceptionModule == null) {
                exceptionModule = new ExceptionModule();
            }
            return new DaggerEvlevelOsServiceComponent$EvlevelOsServiceComponentImpl(gsonModule, loggerModule, exceptionModule, contextModule);
        }
    }
}
