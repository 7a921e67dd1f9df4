/*
 * Declares the Retrofit service interface for the box's HTTP API. Each method pairs an HTTP verb
 * and a relative path with typed path, field or body parameters, and Retrofit builds an
 * implementation that sends that request against the configured base URL. Bodies come from the
 * requestdata classes or, for some setters, from the entity classes themselves, and responses are
 * declared as entity types wrapped in FbxCall, FbxAuthorizationCall, FbxPasswordResetCall or
 * FbxDownloadCall, so a call adapter for those types must be registered. Authorization and
 * password reset are each split into a start call and a lookup by track id.
 */
package fr.evlevel.android.fbxosapi.api

import fr.evlevel.android.fbxosapi.api.entity.Authorization
import fr.evlevel.android.fbxosapi.api.entity.AuthorizationStatus
import fr.evlevel.android.fbxosapi.api.entity.CallAccount
import fr.evlevel.android.fbxosapi.api.entity.CallLog
import fr.evlevel.android.fbxosapi.api.entity.Camera
import fr.evlevel.android.fbxosapi.api.entity.ConnectionConfiguration
import fr.evlevel.android.fbxosapi.api.entity.ConnectionLog
import fr.evlevel.android.fbxosapi.api.entity.ConnectionStatus
import fr.evlevel.android.fbxosapi.api.entity.DHCPConfiguration
import fr.evlevel.android.fbxosapi.api.entity.EvlevelPlayer
import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.LanInfos
import fr.evlevel.android.fbxosapi.api.entity.LcdConfiguration
import fr.evlevel.android.fbxosapi.api.entity.Login
import fr.evlevel.android.fbxosapi.api.entity.LteAggregationInfo
import fr.evlevel.android.fbxosapi.api.entity.NetworkControl
import fr.evlevel.android.fbxosapi.api.entity.NetworkControlRule
import fr.evlevel.android.fbxosapi.api.entity.NotificationTarget
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.android.fbxosapi.api.entity.PasswordCheck
import fr.evlevel.android.fbxosapi.api.entity.PasswordResetStatus
import fr.evlevel.android.fbxosapi.api.entity.Permission
import fr.evlevel.android.fbxosapi.api.entity.PlayerSystemConfiguration
import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig
import fr.evlevel.android.fbxosapi.api.entity.Profile
import fr.evlevel.android.fbxosapi.api.entity.Repeater
import fr.evlevel.android.fbxosapi.api.entity.Session
import fr.evlevel.android.fbxosapi.api.entity.SpeedRequirements
import fr.evlevel.android.fbxosapi.api.entity.StandbyConfiguration
import fr.evlevel.android.fbxosapi.api.entity.StandbyStatus
import fr.evlevel.android.fbxosapi.api.entity.StaticLease
import fr.evlevel.android.fbxosapi.api.entity.StorageDisk
import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration
import fr.evlevel.android.fbxosapi.api.entity.TemporaryWifiDisable
import fr.evlevel.android.fbxosapi.api.entity.UpdateStatus
import fr.evlevel.android.fbxosapi.api.entity.VPNIpReservations
import fr.evlevel.android.fbxosapi.api.entity.VPNServer
import fr.evlevel.android.fbxosapi.api.entity.VPNServerConfiguration
import fr.evlevel.android.fbxosapi.api.entity.VPNServerConnection
import fr.evlevel.android.fbxosapi.api.entity.VPNUser
import fr.evlevel.android.fbxosapi.api.entity.Voicemail
import fr.evlevel.android.fbxosapi.api.entity.WanAggregationConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WdoAuthorizationState
import fr.evlevel.android.fbxosapi.api.entity.WdoIssues
import fr.evlevel.android.fbxosapi.api.entity.WifiChannel
import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WifiCustomKey
import fr.evlevel.android.fbxosapi.api.entity.WifiCustomKeysConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WifiDefaultConfig
import fr.evlevel.android.fbxosapi.api.entity.WifiDiagnostic
import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import fr.evlevel.android.fbxosapi.api.entity.WifiPlanning
import fr.evlevel.android.fbxosapi.api.entity.WifiState
import fr.evlevel.android.fbxosapi.api.entity.Wop
import fr.evlevel.android.fbxosapi.api.entity.WpsCandidate
import fr.evlevel.android.fbxosapi.api.entity.WpsConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WpsSession
import fr.evlevel.android.fbxosapi.api.entity.XDSLStatus
import fr.evlevel.android.fbxosapi.api.requestdata.AuthenticationData
import fr.evlevel.android.fbxosapi.api.requestdata.AuthorizeData
import fr.evlevel.android.fbxosapi.api.requestdata.ConnectionConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.DHCPConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.InitPasswordData
import fr.evlevel.android.fbxosapi.api.requestdata.LanHostData
import fr.evlevel.android.fbxosapi.api.requestdata.LcdConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlData
import fr.evlevel.android.fbxosapi.api.requestdata.NetworkControlRuleData
import fr.evlevel.android.fbxosapi.api.requestdata.NotificationTargetData
import fr.evlevel.android.fbxosapi.api.requestdata.PasswordChangeData
import fr.evlevel.android.fbxosapi.api.requestdata.PortForwardingConfigData
import fr.evlevel.android.fbxosapi.api.requestdata.ProfileData
import fr.evlevel.android.fbxosapi.api.requestdata.RepeaterData
import fr.evlevel.android.fbxosapi.api.requestdata.RequestPermissionsData
import fr.evlevel.android.fbxosapi.api.requestdata.StartWpsSessionData
import fr.evlevel.android.fbxosapi.api.requestdata.StaticLeaseData
import fr.evlevel.android.fbxosapi.api.requestdata.StopWpsSessionData
import fr.evlevel.android.fbxosapi.api.requestdata.TemporaryWifiDisableData
import fr.evlevel.android.fbxosapi.api.requestdata.VPNServerConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.VPNUserData
import fr.evlevel.android.fbxosapi.api.requestdata.VoicemailData
import fr.evlevel.android.fbxosapi.api.requestdata.WanAggregationConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.WdoAuthorizationData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiApConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiBssData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiCustomKeyData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiCustomKeysConfigurationData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiFixData
import fr.evlevel.android.fbxosapi.api.requestdata.WifiMacFilterData
import fr.evlevel.android.fbxosapi.core.call.FbxAuthorizationCall
import fr.evlevel.android.fbxosapi.core.call.FbxCall
import fr.evlevel.android.fbxosapi.core.call.FbxDownloadCall
import fr.evlevel.android.fbxosapi.core.call.FbxPasswordResetCall

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Holds no state of its own; Retrofit's create builds a proxy for it. Paths have no leading slash,
 * so each one is resolved under the base URL's path, which Retrofit requires to end with a slash.
 * Paths are sent exactly as written, so trailing slashes differ from one endpoint to the next.
 */
interface EvlevelOsApi {
    /**
     * Plain GET with no parameters that decodes a Login entity; like openSession,
     * requestAuthorizationToken and the two authorize calls, it carries the X-Fbx-App-NoAuth
     * header.
     */
    @GET("login")
    @Headers("X-Fbx-App-NoAuth: true")
    fun login(): FbxCall<Login>

    /**
     * Authentication
     */
    @Headers("X-Fbx-App-NoAuth: true", "X-Fbx-App-Force-Api-Version: true")
    @POST("login/session/")
    fun openSession(@Body data: AuthenticationData): FbxCall<Session>

    /**
     * Sends the same AuthorizeData body as authorizeTracked, but to login/request_token, without
     * X-Fbx-App-Force-Local, and with a plain FbxCall<Authorization> result instead of a dedicated
     * call type.
     */
    @Headers("X-Fbx-App-NoAuth: true")
    @POST("login/request_token")
    fun requestAuthorizationToken(@Body data: AuthorizeData): FbxCall<Authorization>

    /**
     * First half of the tracked authorization: returns FbxAuthorizationCall rather than FbxCall,
     * and its status is then read through trackAuthorization, which sends the same NoAuth and
     * Force-Local headers.
     */
    @Headers("X-Fbx-App-NoAuth: true", "X-Fbx-App-Force-Local: true")
    @POST("login/authorize/")
    fun authorizeTracked(@Body data: AuthorizeData): FbxAuthorizationCall

    /**
     * The Int trackId is substituted into the path, so track id 12 requests login/authorize/12 and
     * decodes an AuthorizationStatus; it is a bodyless GET, so it can be repeated without side
     * effects on the request side.
     */
    @Headers("X-Fbx-App-NoAuth: true", "X-Fbx-App-Force-Local: true")
    @GET("login/authorize/{trackId}")
    fun trackAuthorization(@Path("trackId") trackId: Int): FbxCall<AuthorizationStatus>

    /**
     * Session actions
     */
    @POST("player/{playerId}/api/v6/system/reboot/")
    fun playerReboot(@Path("playerId") playerId: Int, @Body body: Unit): FbxCall<Unit>

    /**
     * POST without a body parameter, so Retrofit sends an empty request body; the Unit type
     * argument declares that no result data is expected.
     */
    @POST("system/reboot/")
    fun reboot(): FbxCall<Unit>

    /**
     * Same shape as reboot(): a bodyless POST with a Unit result.
     */
    @POST("system/shutdown/")
    fun shutdown(): FbxCall<Unit>

    /**
     * The result is a map keyed by Session.Permissions.Type, so the converter must turn each key
     * of the response object into a value of that type.
     */
    @GET("login/perms/")
    fun getPermissions(): FbxCall<Map<Session.Permissions.Type, Permission>>

    /**
     * Sends RequestPermissionsData through the configured body converter and declares no result
     * data.
     */
    @POST("login/request_perms/")
    fun requestPermissions(@Body data: RequestPermissionsData): FbxCall<Unit>

    /**
     * System
     */
    @GET("system/")
    fun getSystemConfiguration(): FbxCall<SystemConfiguration>

    /**
     * Shares lcd/config, with no trailing slash, with setLcdConfig; the two differ only in verb
     * and body.
     */
    @GET("lcd/config")
    fun getLcdConfig(): FbxCall<LcdConfiguration>

    /**
     * Sends LcdConfigurationData but decodes a full LcdConfiguration from the response, not the
     * data type that was sent.
     */
    @PUT("lcd/config")
    fun setLcdConfig(@Body config: LcdConfigurationData): FbxCall<LcdConfiguration>

    /**
     * Unlike changePassword and the reset pair, this call carries no X-Fbx-App-Force-Local header.
     */
    @POST("login/init_password/")
    fun initPassword(@Body data: InitPasswordData): FbxCall<Unit>

    /**
     * Carries X-Fbx-App-Force-Local, as do authorizeTracked, trackAuthorization,
     * askPasswordResetTracked and trackPasswordReset.
     */
    @Headers("X-Fbx-App-Force-Local: true")
    @POST("login/change/")
    fun changePassword(@Body data: PasswordChangeData): FbxCall<Unit>

    @FormUrlEncoded
    @POST("login/quality_detailed/")
    fun checkPasswordQualityDetailed(@Field("password") password: String): FbxCall<PasswordCheck>

    /**
     * Bodyless POST that returns the dedicated FbxPasswordResetCall; progress is read with
     * trackPasswordReset, whose track id is a Long, not an Int as in trackAuthorization.
     */
    @Headers("X-Fbx-App-Force-Local: true")
    @POST("login/reset/")
    fun askPasswordResetTracked(): FbxPasswordResetCall

    /**
     * Track id 5 yields GET login/reset/5, decoded as PasswordResetStatus.
     */
    @Headers("X-Fbx-App-Force-Local: true")
    @GET("login/reset/{trackId}")
    fun trackPasswordReset(@Path("trackId") trackId: Long): FbxCall<PasswordResetStatus>

    /**
     * X-Fbx-App-Min-Api-Version: 11 is attached as a fixed header to all three standby endpoints
     * and to getUpdateStatus and the notification-target create and edit calls; nothing in this
     * interface reads it.
     */
    @Headers("X-Fbx-App-Min-Api-Version: 11")
    @GET("standby/config/")
    fun getStandbyConfiguration(): FbxCall<StandbyConfiguration>

    /**
     * The body is the StandbyConfiguration entity itself rather than a requestdata class, as it is
     * for setParentalControlConfiguration, setWifiConfiguration, setWifiPlanning and
     * setWpsConfiguration.
     */
    @Headers("X-Fbx-App-Min-Api-Version: 11")
    @PUT("standby/config/")
    fun editStandbyConfiguration(@Body data: StandbyConfiguration): FbxCall<StandbyConfiguration>

    /**
     * Read-only counterpart of the standby configuration, decoded as StandbyStatus.
     */
    @Headers("X-Fbx-App-Min-Api-Version: 11")
    @GET("standby/status/")
    fun getStandbyStatus(): FbxCall<StandbyStatus>

    /**
     * Operator & updates
     */
    @GET("system/wop")
    fun getWop(): FbxCall<Wop>

    /**
     * Same minimum-version header as the standby endpoints; a bodyless GET decoded as
     * UpdateStatus.
     */
    @Headers("X-Fbx-App-Min-Api-Version: 11")
    @GET("update/")
    fun getUpdateStatus(): FbxCall<UpdateStatus>

    /**
     * POSTs to the same system/reboot/ path as reboot(); in this declaration the only difference
     * is the added X-Fbx-App-Force-Api-Version header, also used by openSession.
     */
    @Headers("X-Fbx-App-Force-Api-Version: true")
    @POST("system/reboot/")
    fun update(): FbxCall<Unit>

    /**
     * Connection
     */
    @GET("connection/")
    fun getConnectionStatus(): FbxCall<ConnectionStatus>
    /**
     * Separate xdsl/ subpath of connection/, decoded into its own XDSLStatus type.
     */
    @GET("connection/xdsl/")
    fun getConnectionXDSLStatus(): FbxCall<XDSLStatus>

    /**
     * Reads the configuration that setConnectionConfiguration writes at the same path.
     */
    @GET("connection/config/")
    fun getConnectionConfiguration(): FbxCall<ConnectionConfiguration>
    /**
     * Takes ConnectionConfigurationData but decodes the response as the ConnectionConfiguration
     * entity.
     */
    @PUT("connection/config/")
    fun setConnectionConfiguration(@Body config: ConnectionConfigurationData): FbxCall<ConnectionConfiguration>
    /**
     * Returns a list decoded as ConnectionLog items; the call takes no paging or filter
     * parameters.
     */
    @GET("connection/logs/")
    fun getConnectionLogs(): FbxCall<List<ConnectionLog>>

    /**
     * Read path is connection/lte/aggregation, which is not the path written by
     * setWanAggregationConfiguration.
     */
    @GET("connection/lte/aggregation")
    fun getLteAggregationInfo(): FbxCall<LteAggregationInfo>

    /**
     * Writes to connection/aggregation, not the lte/aggregation path read above, and decodes
     * WanAggregationConfiguration rather than LteAggregationInfo.
     */
    @PUT("connection/aggregation")
    fun setWanAggregationConfiguration(@Body data: WanAggregationConfigurationData): FbxCall<WanAggregationConfiguration>



    /**
     * Parental control
     */
    @PUT("profile/{profileId}")
    fun editProfile(@Path("profileId") id: Long, @Body data: ProfileData): FbxCall<Profile>

    /**
     * POSTs to the profile/ collection, with no id, while edit and delete address
     * profile/{profileId} without a trailing slash.
     */
    @POST("profile/")
    fun createProfile(@Body profile: ProfileData): FbxCall<Profile>

    /**
     * For id 4 this issues DELETE profile/4 with a Unit result.
     */
    @DELETE("profile/{profileId}")
    fun deleteProfile(@Path("profileId") id: Long): FbxCall<Unit>

    /**
     * Paired with setParentalControlConfiguration at the same parental/config/ path.
     */
    @GET("parental/config/")
    fun getParentalControlConfiguration(): FbxCall<ParentalControlConfiguration>

    /**
     * Sends and decodes the same ParentalControlConfiguration entity type.
     */
    @PUT("parental/config/")
    fun setParentalControlConfiguration(@Body config: ParentalControlConfiguration): FbxCall<ParentalControlConfiguration>

    /**
     * Lists network_control/ entries; the per-profile calls below index into it by profileId.
     */
    @GET("network_control/")
    fun getNetworkControls(): FbxCall<List<NetworkControl>>

    /**
     * A single entry at network_control/{profileId}/, the same path used by editNetworkControl.
     */
    @GET("network_control/{profileId}/")
    fun getNetworkControl(@Path("profileId") profileId: Long): FbxCall<NetworkControl>

    /**
     * Sends NetworkControlData and decodes the updated NetworkControl.
     */
    @PUT("network_control/{profileId}/")
    fun editNetworkControl(@Path("profileId") profileId: Long, @Body data: NetworkControlData): FbxCall<NetworkControl>

    /**
     * Rules live under a profile, so each rule call needs profileId even when a ruleId is also
     * given.
     */
    @GET("network_control/{profileId}/rules/")
    fun getNetworkControlRules(@Path("profileId") profileId: Long): FbxCall<List<NetworkControlRule>>

    /**
     * Both ids fill the path in order, e.g. profile 3 and rule 7 give GET
     * network_control/3/rules/7/.
     */
    @GET("network_control/{profileId}/rules/{ruleId}/")
    fun getNetworkControlRule(@Path("profileId") profileId: Long, @Path("ruleId") ruleId: Long): FbxCall<NetworkControlRule>

    /**
     * POSTs to the profile's rules collection; no rule id is passed, and the created
     * NetworkControlRule is decoded from the response.
     */
    @POST("network_control/{profileId}/rules/")
    fun createNetworkControlRule(@Path("profileId") profileId: Long, @Body data: NetworkControlRuleData): FbxCall<NetworkControlRule>

    /**
     * Uses the same NetworkControlRuleData body type as creation, but addresses one existing rule
     * by both ids.
     */
    @PUT("network_control/{profileId}/rules/{ruleId}/")
    fun editNetworkControlRule(@Path("profileId") profileId: Long, @Path("ruleId") ruleId: Long, @Body data: NetworkControlRuleData): FbxCall<NetworkControlRule>

    /**
     * Needs both ids, like the rule edit; the result carries no data.
     */
    @DELETE("network_control/{profileId}/rules/{ruleId}/")
    fun deleteNetworkControlRule(@Path("profileId") profileId: Long, @Path("ruleId") ruleId: Long): FbxCall<Unit>



    /**
     * Lan
     */
    @GET("lan/browser/{interface}/")
    fun getLanHosts(@Path("interface") lanInterface: String): FbxCall<List<LanHost>>

    /**
     * Both path values are URL-encoded by Retrofit before substitution, so interface "pub" and
     * host "h1" give lan/browser/pub/h1/.
     */
    @GET("lan/browser/{interface}/{hostId}/")
    fun getLanHost(@Path("interface") lanInterface: String, @Path("hostId") hostId: String): FbxCall<LanHost>

    /**
     * Uses fixed segments (types, infos) under lan/browser, which the {interface} pattern could
     * also match, so the order of path segments matters when building these URLs.
     */
    @GET("lan/browser/types")
    fun getLanHostTypes(): FbxCall<List<LanHostType>>

    /**
     * Decoded as a list of LanInfos, not a single object.
     */
    @GET("lan/browser/infos")
    fun getLanBrowserInfos(): FbxCall<List<LanInfos>>

    /**
     * Same path as getLanHost; sends LanHostData and decodes the updated LanHost.
     */
    @PUT("lan/browser/{interface}/{hostId}/")
    fun editLanHost(@Path("interface") lanInterface: String, @Path("hostId") hostId: String, @Body data: LanHostData): FbxCall<LanHost>

    /**
     * Same path as getLanHost, issued as DELETE, with a Unit result.
     */
    @DELETE("lan/browser/{interface}/{hostId}/")
    fun deleteLanHost(@Path("interface") lanInterface: String, @Path("hostId") hostId: String): FbxCall<Unit>

    /**
     * The body type is the nested LanHostData.WOL, and unlike the other host calls the path holds
     * only the interface, with no hostId segment.
     */
    @POST("lan/wol/{interface}/")
    fun wakeLanHost(@Path("interface") lanInterface: String, @Body data: LanHostData.WOL): FbxCall<Unit>

    /**
     * Bodyless POST whose path, unlike the lan/browser host paths, has no trailing slash; it
     * decodes a LanHostDiagnostic.
     */
    @POST("lan/diag/{interface}/{hostId}")
    fun startHostDiagnostic(@Path("interface") lanInterface: String, @Path("hostId") hostId: String): FbxCall<LanHostDiagnostic>

    /**
     * Fixed path with no parameters, decoded as SpeedRequirements.
     */
    @GET("lan/diag/speed_requirements")
    fun getSpeedRequirements(): FbxCall<SpeedRequirements>


    /**
     * DHCP
     */
    @GET("dhcp/config/")
    fun getDhcpConfiguration(): FbxCall<DHCPConfiguration>

    /**
     * Takes DHCPConfigurationData and decodes a DHCPConfiguration.
     */
    @PUT("dhcp/config/")
    fun setDhcpConfiguration(@Body config: DHCPConfigurationData): FbxCall<DHCPConfiguration>

    /**
     * Lease ids on this path are Strings, unlike the Long ids of port forwarding.
     */
    @GET("dhcp/static_lease/")
    fun getDhcpStaticLeases(): FbxCall<List<StaticLease>>

    /**
     * Creation decodes a list of StaticLease, not the single created lease.
     */
    @POST("dhcp/static_lease/")
    fun createDhcpStaticLease(@Body lease: StaticLeaseData): FbxCall<List<StaticLease>>

    /**
     * Editing also decodes a list, while deletion below returns Unit.
     */
    @PUT("dhcp/static_lease/{leaseId}")
    fun editDhcpStaticLease(@Path("leaseId") id: String, @Body lease: StaticLeaseData): FbxCall<List<StaticLease>>

    /**
     * The String lease id goes in the path without a trailing slash.
     */
    @DELETE("dhcp/static_lease/{leaseId}")
    fun deleteDhcpStaticLease(@Path("leaseId") id: String): FbxCall<Unit>


    /**
     * Port forwarding
     */
    @GET("fw/redir/")
    fun getPortForwardingConfiguration(): FbxCall<List<PortForwardingConfig>>

    /**
     * Like the DHCP leases, create and edit decode the whole list of PortForwardingConfig.
     */
    @POST("fw/redir/")
    fun createPortForwardingConfiguration(@Body config: PortForwardingConfigData): FbxCall<List<PortForwardingConfig>>

    /**
     * The Long configuration id is placed after fw/redir/ with no trailing slash.
     */
    @PUT("fw/redir/{configId}")
    fun editPortForwardingConfiguration(@Path("configId") id: Long, @Body config: PortForwardingConfigData): FbxCall<List<PortForwardingConfig>>

    /**
     * For id 9 this issues DELETE fw/redir/9.
     */
    @DELETE("fw/redir/{configId}")
    fun deletePortForwardingConfiguration(@Path("configId") id: Long): FbxCall<Unit>


    /**
     * Call
     */
    @GET("call/log/")
    fun getCallLogs(): FbxCall<List<CallLog>>

    /**
     * Bulk actions use POST on named subpaths, while single-log deletion uses DELETE with an id.
     */
    @POST("call/log/mark_all_as_read")
    fun markEveryCallLogAsRead(): FbxCall<Unit>

    /**
     * Removes one log by Long id.
     */
    @DELETE("call/log/{logId}")
    fun deleteCallLog(@Path("logId") id: Long): FbxCall<Unit>

    /**
     * Clears the whole log with a bodyless POST rather than a DELETE.
     */
    @POST("call/log/delete_all")
    fun deleteCallLogs(): FbxCall<Unit>

    /**
     * Singular account object, decoded as CallAccount.
     */
    @GET("call/account")
    fun getCallAccount(): FbxCall<CallAccount>


    /**
     * Voicemail
     */
    @GET("call/voicemail")
    fun getVoicemails(): FbxCall<List<Voicemail>>

    /**
     * Voicemail ids are Strings; the edit decodes the updated Voicemail.
     */
    @PUT("call/voicemail/{voicemailId}")
    fun editVoicemail(@Path("voicemailId") id: String, @Body data: VoicemailData): FbxCall<Voicemail>

    /**
     * Same path as editVoicemail, issued as DELETE.
     */
    @DELETE("call/voicemail/{voicemailId}")
    fun deleteVoicemail(@Path("voicemailId") id: String): FbxCall<Unit>

    @GET("call/voicemail/{voicemailId}/audio_file")
    @Streaming
    @Headers("Cache-Control: no-store")
    fun getVoicemailAudioFile(@Path("voicemailId") id: String): FbxDownloadCall

    /**
     * Network devices
     */
    @GET("repeater/")
    fun getRepeaters(): FbxCall<List<Repeater>>

    /**
     * Single repeater by Long id, decoded as Repeater.
     */
    @GET("repeater/{repeaterId}")
    fun getRepeater(@Path("repeaterId") id: Long): FbxCall<Repeater>

    /**
     * Unlike most edits here, the result is Unit, so no updated Repeater is decoded.
     */
    @PUT("repeater/{repeaterId}")
    fun editRepeater(@Path("repeaterId") id: Long, @Body data: RepeaterData): FbxCall<Unit>

    /**
     * Bodyless POST on the repeater's reboot subpath.
     */
    @POST("repeater/{repeaterId}/reboot")
    fun rebootRepeater(@Path("repeaterId") id: Long): FbxCall<Unit>

    /**
     * Hosts are decoded as the same LanHost type that the LAN browser endpoints return.
     */
    @GET("repeater/{repeaterId}/host")
    fun getRepeaterHosts(@Path("repeaterId") id: Long): FbxCall<List<LanHost>>

    /**
     * Notification targets
     */
    @GET("notif/targets/{targetId}")
    fun getNotificationTarget(@Path("targetId") id: String): FbxCall<NotificationTarget>

    /**
     * Only edit and create carry the minimum-version header; get and delete do not.
     */
    @Headers("X-Fbx-App-Min-Api-Version: 11")
    @PUT("notif/targets/{targetId}")
    fun editNotificationTarget(@Path("targetId") id: String, @Body data: NotificationTargetData): FbxCall<NotificationTarget>

    /**
     * Sends NotificationTargetData to the targets collection and decodes the created target.
     */
    @Headers("X-Fbx-App-Min-Api-Version: 11")
    @POST("notif/targets/")
    fun createNotificationTarget(@Body data: NotificationTargetData): FbxCall<NotificationTarget>

    /**
     * String target id, no trailing slash, Unit result.
     */
    @DELETE("notif/targets/{targetId}")
    fun deleteNotificationTarget(@Path("targetId") id: String): FbxCall<Unit>

    /**
     * Storage
     */
    @GET("storage/disk/")
    fun getStorageDisks(): FbxCall<List<StorageDisk>>


    /**
     * Evlevel player
     */
    @GET("player")
    fun getEvlevelPlayers(): FbxCall<List<EvlevelPlayer>>

    /**
     * Shares the player/{playerId}/api/v6/system/ prefix with playerReboot, and both take the
     * player id as an Int.
     */
    @GET("player/{playerId}/api/v6/system/")
    fun getPlayerSystemConfig(@Path("playerId") playerId: Int): FbxCall<PlayerSystemConfiguration>

    /**
     * WiFi
     */
    @Headers("X-Fbx-App-Preferred-Api-Version: 13")
    @GET("wifi/ap/")
    fun getWifiAccessPoints(): FbxCall<List<WifiConfiguration.AccessPoint>>

    /**
     * X-Fbx-App-Preferred-Api-Version: 13 is attached here and on the list call; the BSS and
     * diagnostic calls send 14 instead.
     */
    @Headers("X-Fbx-App-Preferred-Api-Version: 13")
    @PUT("wifi/ap/{apId}")
    fun editWifiAccessPoint(
        @Path("apId") id: Int,
        @Body config: WifiApConfigurationData
    ): FbxCall<WifiConfiguration.AccessPoint>

    /**
     * Per-AP channel combinations decoded as a list of WifiChannel.
     */
    @GET("wifi/ap/{apId}/allowed_channel_comb/")
    fun getWifiAccessPointAllowedChannelCombination(@Path("apId") id: Int): FbxCall<List<WifiChannel>>

    /**
     * Bodyless POST on the AP's restart subpath.
     */
    @POST("wifi/ap/{apId}/restart")
    fun restartAccessPoint(@Path("apId") id: Int): FbxCall<Unit>


    /**
     * Lists BSS entries; unlike AP ids, which are Ints, BSS ids are Strings.
     */
    @Headers("X-Fbx-App-Preferred-Api-Version: 14")
    @GET("wifi/bss/")
    fun getWifiBsss(): FbxCall<List<WifiConfiguration.Bss>>

    /**
     * Sends WifiBssData and decodes the updated WifiConfiguration.Bss.
     */
    @Headers("X-Fbx-App-Preferred-Api-Version: 14")
    @PUT("wifi/bss/{bssId}")
    fun editWifiBss(@Path("bssId") id: String, @Body data: WifiBssData): FbxCall<WifiConfiguration.Bss>

    /**
     * Filters are decoded as a list of WifiMacFilter entries.
     */
    @GET("wifi/mac_filter/")
    fun getWifiMacFilters(): FbxCall<List<WifiMacFilter>>

    /**
     * Unlike the DHCP and port-forwarding creates, this one decodes the single created
     * WifiMacFilter.
     */
    @POST("wifi/mac_filter/")
    fun createWifiMacFilter(@Body filter: WifiMacFilterData): FbxCall<WifiMacFilter>

    /**
     * String filter id, no trailing slash, Unit result.
     */
    @DELETE("wifi/mac_filter/{filterId}")
    fun deleteWifiMacFilter(@Path("filterId") id: String): FbxCall<Unit>

    /**
     * Global settings, decoded as the nested WifiConfiguration.Global type.
     */
    @GET("wifi/config/")
    fun getWifiConfiguration(): FbxCall<WifiConfiguration.Global>

    /**
     * Sends and decodes the same WifiConfiguration.Global type.
     */
    @PUT("wifi/config/")
    fun setWifiConfiguration(@Body config: WifiConfiguration.Global): FbxCall<WifiConfiguration.Global>

    /**
     * Bodyless POST with no parameters and a Unit result.
     */
    @POST("wifi/config/reset/")
    fun resetWifiConfiguration(): FbxCall<Unit>

    /**
     * Read-only state, decoded as WifiState.
     */
    @GET("wifi/state/")
    fun getWifiState(): FbxCall<WifiState>

    /**
     * Shares wifi/planning/ with setWifiPlanning.
     */
    @GET("wifi/planning/")
    fun getWifiPlanning(): FbxCall<WifiPlanning>

    /**
     * Sends and decodes the same WifiPlanning entity.
     */
    @PUT("wifi/planning/")
    fun setWifiPlanning(@Body planning: WifiPlanning): FbxCall<WifiPlanning>

    /**
     * Reads the state as TemporaryWifiDisable, while the matching POST sends
     * TemporaryWifiDisableData and returns Unit.
     */
    @GET("wifi/temp_disable")
    fun getTemporaryWifiDisable(): FbxCall<TemporaryWifiDisable>

    /**
     * Same path as the getter; no updated state is decoded from the response.
     */
    @POST("wifi/temp_disable")
    fun setTemporaryWifiDisable(@Body data: TemporaryWifiDisableData): FbxCall<Unit>

    @GET("wifi/default")
    @Headers("X-Fbx-App-Preferred-Api-Version: 14")
    fun getDefaultConfig(): FbxCall<WifiDefaultConfig>

    /**
     * Shares wifi/diag with getDiagnostic: POST sends WifiFixData, GET decodes WifiDiagnostic.
     */
    @POST("wifi/diag")
    @Headers("X-Fbx-App-Preferred-Api-Version: 14")
    fun fixProblem(@Body data: WifiFixData): FbxCall<Unit>

    /**
     * Bodyless GET on wifi/diag with the same preferred-version header as fixProblem.
     */
    @GET("wifi/diag")
    @Headers("X-Fbx-App-Preferred-Api-Version: 14")
    fun getDiagnostic(): FbxCall<WifiDiagnostic>



    /**
     * WPS
     */
    @GET("wifi/wps/candidates/")
    fun getWpsCandidates(): FbxCall<List<WpsCandidate>>

    /**
     * Sessions list, decoded as WpsSession items.
     */
    @GET("wifi/wps/sessions/")
    fun getWpsSessions(): FbxCall<List<WpsSession>>

    /**
     * The response is decoded as a bare Long rather than an entity object.
     */
    @POST("wifi/wps/start/")
    fun startWpsSession(@Body data: StartWpsSessionData): FbxCall<Long>

    /**
     * Stopping takes its own StopWpsSessionData body and returns Unit.
     */
    @POST("wifi/wps/stop/")
    fun stopWpsSession(@Body data: StopWpsSessionData): FbxCall<Unit>

    /**
     * Sends and decodes the same WpsConfiguration entity.
     */
    @PUT("wifi/wps/config/")
    fun setWpsConfiguration(@Body data: WpsConfiguration): FbxCall<WpsConfiguration>

    /**
     * Custom WiFi keys
     */

    @GET("wifi/custom_keys/config")
    fun getWifiCustomKeysConfiguration(): FbxCall<WifiCustomKeysConfiguration>

    /**
     * Sends WifiCustomKeysConfigurationData and decodes WifiCustomKeysConfiguration, at the path
     * read by getWifiCustomKeysConfiguration.
     */
    @PUT("wifi/custom_keys/config")
    fun setWifiCustomKeysConfiguration(@Body data: WifiCustomKeysConfigurationData): FbxCall<WifiCustomKeysConfiguration>

    /**
     * The keys collection path is wifi/custom_key/, singular, unlike custom_keys/config.
     */
    @GET("wifi/custom_key/")
    fun getWifiCustomKeys(): FbxCall<List<WifiCustomKey>>

    /**
     * Decodes the single created WifiCustomKey.
     */
    @POST("wifi/custom_key/")
    fun createWifiCustomKey(@Body data: WifiCustomKeyData): FbxCall<WifiCustomKey>

    /**
     * Key ids are Longs.
     */
    @DELETE("wifi/custom_key/{keyId}")
    fun deleteWifiCustomKey(@Path("keyId") id: Long): FbxCall<Unit>


    /**
     * VPN Server
     */
    @GET("vpn/")
    fun getVpnServers(): FbxCall<List<VPNServer>>

    /**
     * VPN server ids are Strings, used as the path segment before config/.
     */
    @GET("vpn/{vpnServerId}/config/")
    fun getVpnServerConfiguration(@Path("vpnServerId") id: String): FbxCall<VPNServerConfiguration>

    /**
     * Sends VPNServerConfigurationData and decodes the updated VPNServerConfiguration.
     */
    @PUT("vpn/{vpnServerId}/config/")
    fun editVpnServerConfiguration(@Path("vpnServerId") id: String, @Body config: VPNServerConfigurationData): FbxCall<VPNServerConfiguration>

    /**
     * Lists active connections across servers, with no server id in the path.
     */
    @GET("vpn/connection/")
    fun getVpnServerConnections(): FbxCall<List<VPNServerConnection>>

    /**
     * Deleting one connection decodes the list of VPNServerConnection from the response, not Unit.
     */
    @DELETE("vpn/connection/{connectionId}")
    fun deleteVpnServerConnection(@Path("connectionId") id: String): FbxCall<List<VPNServerConnection>>


    /**
     * VPN Users
     */
    @GET("vpn/user/")
    fun getVpnUsers(): FbxCall<List<VPNUser>>

    /**
     * Users are addressed by their String login, not a numeric id.
     */
    @GET("vpn/user/{userLogin}")
    fun getVpnUser(@Path("userLogin") login: String): FbxCall<VPNUser>

    /**
     * Same path as getVpnUser; sends VPNUserData and decodes the updated VPNUser.
     */
    @PUT("vpn/user/{userLogin}")
    fun editVpnUser(@Path("userLogin") login: String, @Body user: VPNUserData): FbxCall<VPNUser>

    /**
     * Uses the same VPNUserData body type as the edit.
     */
    @POST("vpn/user/")
    fun createVpnUser(@Body user: VPNUserData): FbxCall<VPNUser>

    /**
     * Same path as getVpnUser, issued as DELETE.
     */
    @DELETE("vpn/user/{userLogin}")
    fun deleteVpnUser(@Path("userLogin") login: String): FbxCall<Unit>

    /**
     * Streamed like the voicemail audio; server "s1" and login "u1" give
     * vpn/download_config/s1/u1.
     */
    @GET("vpn/download_config/{serverName}/{userLogin}")
    @Streaming
    @Headers("Cache-Control: no-store")
    fun downloadVpnUserConfiguration(@Path("serverName") serverName: String, @Path("userLogin") userLogin: String): FbxDownloadCall

    /**
     * A single VPNIpReservations object, not a list.
     */
    @GET("vpn/ip_pool/")
    fun getVpnIpReservations(): FbxCall<VPNIpReservations>

    /**
     * Camera list, decoded as Camera items.
     */
    @GET("camera/")
    fun getCameras(): FbxCall<List<Camera>>

    /**
     * Camera ids are Strings.
     */
    @GET("camera/{cameraId}")
    fun getCamera(@Path("cameraId") id: String): FbxCall<Camera>

    /**
     * Wireless device authorization
     */

    @POST("wdo/authorization/")
    fun activateWirelessDevice(@Body data: WdoAuthorizationData): FbxCall<WdoAuthorizationState>

    /**
     * Authorization ids are Longs.
     */
    @DELETE("wdo/authorization/{authId}")
    fun deleteWirelessDeviceAuthorization(@Path("authId") id: Long): FbxCall<Unit>

    /**
     * Retrofit turns the Type value into the path segment through the converter factories' string
     * conversion, falling back to toString().
     */
    @POST("wdo/autofix/{type}")
    fun fixWdoIssues(@Path("type") type: WdoAuthorizationData.Type): FbxCall<Unit>

    /**
     * Uses the same Type path conversion as fixWdoIssues and decodes a list of WdoIssues.
     */
    @GET("wdo/reqs/{type}")
    fun getWdoIssues(@Path("type") type: WdoAuthorizationData.Type): FbxCall<List<WdoIssues>>
}
