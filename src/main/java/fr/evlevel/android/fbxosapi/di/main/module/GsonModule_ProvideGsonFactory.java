/*
 * Builds a new Gson instance on every get() call. The instance writes nulls, maps Java field names
 * to lower_case_with_underscores JSON keys, and sends several entity types through their own
 * deserializers.
 */
package fr.evlevel.android.fbxosapi.di.main.module;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.internal.Provider;

import fr.evlevel.android.fbxosapi.api.entity.CommonResponse;
import fr.evlevel.android.fbxosapi.api.entity.DownloadLogLine;
import fr.evlevel.android.fbxosapi.api.entity.MetaSearchResult;
import fr.evlevel.android.fbxosapi.api.entity.PlayerStatus;
import fr.evlevel.android.fbxosapi.api.entity.StorageDisk;
import fr.evlevel.android.fbxosapi.core.parsing.ArrayListDeserializer;
import fr.evlevel.android.fbxosapi.core.parsing.CommonResponseDeserializer;

import java.util.List;

public final class GsonModule_ProvideGsonFactory implements Provider {
  /**
   * The module argument is not kept, and the configuration does not depend on it.
   */
  public GsonModule_ProvideGsonFactory(GsonModule module) {}

  @Override
  public final Object get() {
    GsonBuilder builder = new GsonBuilder();
    // Without this, fields holding null would be left out of serialized JSON instead of being
    // written as null.
    builder.serializeNulls();
    // For example, a field named storageDisk is read from and written to the JSON key
    // storage_disk.
    builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    builder.registerTypeAdapter(StorageDisk.class, new StorageDisk.Deserializer());
    // Registered on the raw List.class, so the type must match exactly; the parameterized
    // List<DownloadLogLine> gets its own adapter below.
    builder.registerTypeAdapter(List.class, new ArrayListDeserializer());
    builder.registerTypeAdapter(CommonResponse.class, new CommonResponseDeserializer());
    // The anonymous TypeToken subclass keeps the full generic type, so this deserializer is bound
    // to List<DownloadLogLine> and not to every List.
    builder.registerTypeAdapter(new TypeToken<List<DownloadLogLine>>() {}.getType(),
        new DownloadLogLine.Deserializer());
    builder.registerTypeAdapter(PlayerStatus.ForegroundApp.class,
        new PlayerStatus.ForegroundApp.Deserializer());
    builder.registerTypeAdapter(MetaSearchResult.class, new MetaSearchResult.Deserializer());
    return builder.create();
  }
}
