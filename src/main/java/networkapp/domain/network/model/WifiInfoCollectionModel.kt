/*
 * Wraps a list of WifiInfoModel entries as one value.
 */
package networkapp.domain.network.model

data class WifiInfoCollectionModel(
        val wifiInfoList: List<WifiInfoModel>)
