/*
 * Models the scenario steps create and next. Each subclass sets its operation through the private
 * constructor, so op always matches the subclass.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal open class HomeScenarioData private constructor(
    private val op: Operation,
) {
    enum class Operation {
        create, next
    }

    data class Create(
        val template: String
    ) : HomeScenarioData(Operation.create)

    data class Next(
        val session: Long,
        val pageId: Int,
        val result: List<List<ScenarioNodePairResult>>,
    ) : HomeScenarioData(Operation.next) {
        data class ScenarioNodePairResult(
            val nodeId: Long,
            val ep: Long,
        )
    }
}
