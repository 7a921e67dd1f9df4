/*
 * Loads the app's list of open-source dependencies from a bundled raw JSON resource, maps it to
 * the domain model, and reports the installed version name. Reading and parsing run on the IO
 * dispatcher. A read error is logged and leaves the content null. A parse error is logged and
 * yields an empty list.
 */
package common.data.system.repository

import android.content.ContentValues
import android.content.Context
import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.data.system.model.Dependency
import common.domain.system.repository.DependenciesRepository
import java.io.IOException
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DependenciesRepositoryImpl(private val context: Context) : DependenciesRepository {

    override suspend fun getDependencyList(): List<common.domain.system.model.Dependency> {
        return withContext(Dispatchers.IO) {
            val dependenciesFile = try {
                // Sizes the buffer by available(), fills it with a single read, then decodes the
                // bytes as UTF-8.
                context.resources.openRawResource(fr.evlevel.network.R.raw.dependencies)
                    .use { inputStream ->
                        val available = inputStream.available()
                        val byteArray = ByteArray(available)
                        inputStream.read(byteArray, 0, available)
                        byteArray.toString(charset = Charsets.UTF_8)
                    }
            } catch (e: IOException) {
                Log.e(ContentValues.TAG, e.message ?: "Dependency file not found !")
                null
            }

            // TypeToken keeps the generic element type so Gson builds Dependency objects rather
            // than maps.
            val dependencyListType = object : TypeToken<ArrayList<Dependency>>() {}.type
            // A missing or empty file parses to null and falls back to an empty list
            val dependencies: List<Dependency> = try {
                val baseGson = Gson()
                // Maps snake_case JSON keys to the camelCase properties, e.g. license_label to
                // licenseLabel.
                val gson = baseGson.newBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                gson.fromJson(
                    dependenciesFile,
                    dependencyListType
                )
            } catch (e: Exception) {
                Log.e(ContentValues.TAG, e.message ?: "Dependency file read error")
                emptyList()
            }

            // Copies each data model into the domain Dependency field by field, including the
            // nested license.
            dependencies.map {
                common.domain.system.model.Dependency(
                    it.name,
                    it.version,
                    it.developers,
                    it.url,
                    common.domain.system.model.Dependency.License(
                        it.license.licenseLabel,
                        it.license.licenseUrl
                    )
                )
            }
        }
    }

    /**
     * Returns an empty string when the package info has no version name.
     */
    override fun getAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
