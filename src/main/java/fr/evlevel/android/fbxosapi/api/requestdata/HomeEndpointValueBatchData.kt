/*
 * Pairs a node id with an endpoint id; Push also carries a value, and Get carries only the two
 * ids.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal abstract class HomeEndpointValueBatchData(
    val node: Long,
    val ep: Long,
) {
    class Get(nodeId: Long, endpointId: Long) : HomeEndpointValueBatchData(nodeId, endpointId)

    class Push(nodeId: Long, endpointId: Long, val value: Any) : HomeEndpointValueBatchData(nodeId, endpointId)
}
