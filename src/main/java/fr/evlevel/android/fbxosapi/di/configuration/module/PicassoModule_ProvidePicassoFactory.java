/*
 * Builds a new Picasso image loader each time get() runs. Images download through the injected
 * OkHttp client on a single background thread and go into an in-memory LRU cache. A listener built
 * on the logger is attached, and the application context is used throughout.
 */
package fr.evlevel.android.fbxosapi.di.configuration.module;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.di.main.module.ContextModule_ProvideContextFactory;
import fr.evlevel.android.fbxosapi.di.main.module.LoggerModule_ProvideLoggerFactory;
import fr.evlevel.android.fbxosapi.utils.FbxLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public final class PicassoModule_ProvidePicassoFactory implements Provider {
    public final ContextModule_ProvideContextFactory contextProvider;

    public final OkHttpModule_ProvidePicassoClientFactory clientProvider;

    public final LoggerModule_ProvideLoggerFactory loggerProvider;

    public PicassoModule_ProvidePicassoFactory(PicassoModule module, ContextModule_ProvideContextFactory contextProvider, OkHttpModule_ProvidePicassoClientFactory clientProvider, LoggerModule_ProvideLoggerFactory loggerProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        OkHttpClient client = (OkHttpClient) this.clientProvider.get();
        FbxLogger logger = LoggerModule_ProvideLoggerFactory.provideLogger(this.loggerProvider.module);
        OkHttp3Downloader downloader = new OkHttp3Downloader(client);
        // Both the cache and the builder get the application context, so the built loader holds no
        // reference to a shorter-lived context the caller passed in, such as an activity.
        Context applicationContext = context.getApplicationContext();
        // Each call creates its own single-thread executor, so every Picasso built here runs its
        // requests one at a time on a separate thread and shares no executor with other instances.
        ExecutorService service = Executors.newSingleThreadExecutor();
        if (service != null) {
            PicassoLoggingListener listener = new PicassoLoggingListener(logger);
            // Picasso's LruCache(Context) sets its size limit from the device's available memory,
            // so the cache size differs between devices.
            LruCache lruCache = new LruCache(applicationContext);
            // The builder gives the dispatcher and the stats the same cache as Picasso, so the hit
            // and miss counts describe the cache that is actually read.
            return new Picasso.Builder(applicationContext).downloader(downloader).executor(service).memoryCache(lruCache).listener(listener).build();
        }
        throw new IllegalArgumentException("Executor service must not be null.");
    }
}
