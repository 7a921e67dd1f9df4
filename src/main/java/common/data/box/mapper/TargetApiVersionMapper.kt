/*
 * Builds the target API version table by expanding each generation into its board names, each
 * paired with that generation's major API version.
 */
package common.data.box.mapper

import common.domain.box.model.ApiVersion
import common.domain.box.model.BoxGeneration
import fr.evlevel.android.fbxosapi.TargetApiVersion
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import kotlin.jvm.functions.Function1

internal class TargetApiVersionMapper : Function1<Map<BoxGeneration, ApiVersion>, TargetApiVersion> {

    override fun invoke(models: Map<BoxGeneration, ApiVersion>): TargetApiVersion = TargetApiVersion(
        map = models.entries.fold(emptyList<Pair<BoardName, Int>>()) { acc, (generation, apiVersion) ->
            acc + BoxGenerationToModels()(generation).map { it to apiVersion.major }
        }.toMap()
    )
}
