package common.domain.box.repository

interface AuthenticationRepository {

    suspend fun authorize(boxId: String, appId: String, appVersion: String)

    suspend fun requestPermission(boxId: String, appName: String, permissionList: ArrayList<Any>)
}
