/*
 * Base Application that builds the app-wide Hilt singleton component and injects FbxApplication
 * during startup. The component supplier creates one instance of each module and passes them to
 * the singleton component implementation. ApplicationComponentManager calls that supplier when the
 * component is first requested, either through generatedComponent or through onCreate. onCreate
 * injects once, guarded by the injected flag, and then hands off to Application.onCreate.
 */
package fr.evlevel.network;

import android.app.Application;

import common.app.di.app.module.BugtrackerModule;
import common.app.di.feature.module.BrandServerUrlModule;
import common.app.di.feature.module.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import fr.evlevel.network.di.app.module.GlobalModule;
import fr.evlevel.network.di.feature.module.AppUpdateModule;
import fr.evlevel.network.di.feature.module.FeaturesAvailabilityModule;
import fr.evlevel.network.di.feature.module.NotificationModule;
import fr.evlevel.network.di.feature.module.PushNotificationAvailabilityModule;
import fr.evlevel.network.di.feature.module.PushNotificationServerUrlModule;

public abstract class Hilt_FbxApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  /**
   * The field is initialised at construction, but the supplier body runs only when the component
   * is first requested, so it receives this already constructed application.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // Wraps this application so that bindings needing the application context can receive
          // it.
          ApplicationContextModule applicationContextModule = new ApplicationContextModule(Hilt_FbxApplication.this);
          AppUpdateModule appUpdateModule = new AppUpdateModule();
          BrandServerUrlModule brandServerUrlModule = new BrandServerUrlModule();
          BugtrackerModule bugtrackerModule = new BugtrackerModule();
          FeaturesAvailabilityModule featuresAvailabilityModule = new FeaturesAvailabilityModule();
          GlobalModule globalModule = new GlobalModule();
          NetworkModule networkModule = new NetworkModule();
          NotificationModule notificationModule = new NotificationModule();
          PushNotificationAvailabilityModule pushNotificationAvailabilityModule = new PushNotificationAvailabilityModule();
          PushNotificationServerUrlModule pushNotificationServerUrlModule = new PushNotificationServerUrlModule();
          // Arguments must follow the SingletonCImpl constructor order, with appUpdateModule first.
          return new DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl(appUpdateModule,
              applicationContextModule, brandServerUrlModule, bugtrackerModule, featuresAvailabilityModule,
              globalModule, networkModule, notificationModule, pushNotificationAvailabilityModule,
              pushNotificationServerUrlModule);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected members are already set when
    // Application.onCreate runs.
    if (!injected) {
      injected = true;
      ((FbxApplication_GeneratedInjector) componentManager.generatedComponent()).injectFbxApplication((FbxApplication) this);
    }
    super.onCreate();
  }
}
