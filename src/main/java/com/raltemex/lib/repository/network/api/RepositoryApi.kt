/*
 * Gathers the app's remote calls behind one class, which forwards each request to the matching
 * injected service and hands back that service's Rx or Call result. Most methods pass their
 * arguments straight through. A few reshape them first: enums become path parts, slugs or logging
 * types; access tokens are wrapped into bearer headers; the device code is read on each sign-in
 * call; and tab responses become Tab objects carrying a request id header. The class keeps no
 * state beyond its constructor dependencies, so it needs no particular call order.
 */
package com.raltemex.lib.repository.network.api

import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.pojo.User
import com.raltemex.lib.pojo.UserProfiles
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.billing.BillingNetwork
import com.raltemex.lib.pojo.catalogue.AssetIds
import com.raltemex.lib.pojo.catalogue.AssetListNetwork
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.Assets
import com.raltemex.lib.pojo.catalogue.NetworkNetwork
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.pojo.catalogue.Sections
import com.raltemex.lib.pojo.download.DownloadNetwork
import com.raltemex.lib.pojo.geolocation.GeolocationResponse
import com.raltemex.lib.pojo.media.Play
import com.raltemex.lib.pojo.media.PlayLiveEvent
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork
import com.raltemex.lib.pojo.oauth.AccessTokenNetwork
import com.raltemex.lib.pojo.oauth.SwitchTokenNetwork
import com.raltemex.lib.pojo.oauth.UserNetwork
import com.raltemex.lib.pojo.preflight.Request
import com.raltemex.lib.pojo.preflight.Response
import com.raltemex.lib.pojo.signin.SignInCode
import com.raltemex.lib.pojo.signin.Token
import com.raltemex.lib.pojo.tests.Governor
import com.raltemex.lib.pojo.uifragments.Row
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.pojo.uifragments.TombstoneData
import com.raltemex.lib.pojo.uifragments.UiConfig
import com.raltemex.lib.pojo.uifragments.WatchNext
import com.raltemex.lib.pojo.user.AgeGroupsAndRatings
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.pojo.userlists.Userlist
import com.raltemex.lib.repository.network.client.BearerTokenFormatter
import com.raltemex.lib.repository.network.client.query.AssetQuery
import com.raltemex.lib.repository.network.remote.AuthApi
import com.raltemex.lib.repository.network.remote.BillingApi
import com.raltemex.lib.repository.network.remote.CatalogueApi
import com.raltemex.lib.repository.network.remote.CatalogueApi2
import com.raltemex.lib.repository.network.remote.DownloadApi
import com.raltemex.lib.repository.network.remote.DrmLicenseApi
import com.raltemex.lib.repository.network.remote.GeoPreFlightApi
import com.raltemex.lib.repository.network.remote.GovernorApi
import com.raltemex.lib.repository.network.remote.PlaybackApi
import com.raltemex.lib.repository.network.remote.SendApi
import com.raltemex.lib.repository.network.remote.SignInApi
import com.raltemex.lib.repository.network.remote.UserListApi
import com.raltemex.lib.repository.network.remote.UserProfileApi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body

/**
 * Holds one DeviceCode plus one service per API area. Each public method uses exactly one of these
 * services, chosen by the kind of request.
 */
class RepositoryApi(
    private val deviceCode: DeviceCode,
    private val applicationService: GeoPreFlightApi,
    private val billingService: BillingApi,
    private val catalogueService: CatalogueApi,
    private val downloadService: DownloadApi,
    private val drmService: DrmLicenseApi,
    private val oAuthService: AuthApi,
    private val playbackService: PlaybackApi,
    private val userListService: UserListApi,
    private val userService: UserProfileApi,
    private val testService: GovernorApi,
    private val recommendationsService: CatalogueApi2,
    private val signInCodeService: SignInApi,
    private val logService: SendApi
) {

    /**
     * The token to invalidate goes to the auth service unchanged, and the raw response body comes
     * back to the caller.
     */
    fun logout(tokenToInvalidate: String): Single<ResponseBody> = oAuthService.logout(tokenToInvalidate)

    fun getAccessToken(requestBody: RequestBody): Single<AccessTokenNetwork> =
        oAuthService.requestAccessToken(requestBody)

    /**
     * The access token is forwarded as given, with no bearer formatting. In contrast, updateUser
     * and deleteSubprofile wrap their tokens with BearerTokenFormatter before sending.
     */
    fun getUser(accessToken: String, userId: String): Single<UserNetwork> =
        oAuthService.getUser(accessToken, userId)

    /**
     * Every emitted Response is mapped through toTab. A response with no body makes that mapping
     * throw, which ends the Flowable with an error.
     */
    fun getTab(url: String): Flowable<Tab> =
        catalogueService.fetchByUrl(url).map { it.toTab() }

    fun getAgeGroupsAndRatings(): Single<AgeGroupsAndRatings> = userService.fetchAgeGroupsAndRatings()

    /**
     * Fetches the same AgeGroupsAndRatings type as getAgeGroupsAndRatings, but reads it from a
     * property of the user service instead of calling a function.
     */
    fun getUserProfileAgeGroupsAndRatingsOld(): Single<AgeGroupsAndRatings> = userService.ageGroupsAndRatings

    /**
     * Uses the same home endpoint as getHomeTab2. The only difference is the fixed third argument,
     * "new_stuff_experiment", where getHomeTab2 passes null.
     */
    fun getNewStuffPromoLayout(version: Int, layout: String?): Single<Tab> =
        catalogueService.getHome(version, layout, "new_stuff_experiment").map { it.toTab() }

    fun getHomeTab2(version: Int, layout: String?): Single<Tab> =
        catalogueService.getHome(version, layout, null).map { it.toTab() }

    fun getSeriesV2(seriesAssetId: String, userId: String?): Single<AssetNetwork> =
        catalogueService.getSeriesNextEpisode(seriesAssetId, userId)

    fun getSeriesNew(seriesAssetId: String, userId: String?): Single<AssetNetwork> =
        catalogueService.getTvSeriesNextEpisode(seriesAssetId, userId)

    fun getEventNow(assetId: String): Single<AssetNetwork> = catalogueService.getEventNow(assetId)

    fun getRecommendedAssets(): Single<AssetListNetwork> = recommendationsService.fetchChannels()

    fun getRecommendedAssetsFor(assetId: String): Single<AssetListNetwork> =
        recommendationsService.fetchEventsNow(assetId)

    /**
     * The params map is forwarded as given alongside the limit. The response is turned into a Tab
     * with its request id, in the same way as getTab.
     */
    fun getHomeTabForUrl(targetUrl: String, limit: Int, params: Map<String, String>): Single<Tab> =
        catalogueService.fetchRecommendations(targetUrl, limit, params).map { it.toTab() }

    fun getFetchRow(url: String): Single<Row> = catalogueService.fetchRow(url)

    fun getSportsTab2(): Flowable<Tab> = catalogueService.getSports().map { it.toTab() }

    fun getWatchNext(): Single<Array<WatchNext>> = catalogueService.playNext

    fun getNextEpisode(episodeId: String): Single<AssetNetwork> = catalogueService.getNextEpisode(episodeId)

    /**
     * Returns a Call rather than an Rx type, so nothing is sent until the caller executes or
     * enqueues it. A single Call can be run only once.
     */
    fun getGeolocation(): Call<GeolocationResponse> = applicationService.geolocation

    fun verifyApp(@Body appPreflightBody: Request): Single<Response> =
        applicationService.preFlight(appPreflightBody)

    /**
     * The list is chosen by the title's pathPart. Offset and num may be null. distinctTvSeries is
     * false unless the caller asks for it.
     */
    fun getUserList(
        userListTitle: UserListTitle,
        offset: Int?,
        num: Int?,
        distinctTvSeries: Boolean = false
    ): Single<Userlist> = userListService.getUserList(userListTitle.pathPart, offset, num, distinctTvSeries)

    fun addToUserList(userListTitle: UserListTitle, assetId: String): Completable =
        userListService.addAssetToList(userListTitle.pathPart, assetId)

    /**
     * Works the same as addToUserList with UserListTitle.BLACKLIST as the title.
     */
    fun addToBlacklist(assetId: String): Completable =
        userListService.addAssetToList(UserListTitle.BLACKLIST.pathPart, assetId)

    fun removeFromUserList(userListTitle: UserListTitle, assetId: String): Completable =
        userListService.removeAssetFromList(userListTitle.pathPart, assetId)

    /**
     * Only the searchType's slug is sent, after the optional country and language values.
     */
    fun search(
        query: String,
        contentCountry: String?,
        verifiedCountry: String?,
        lang: String?,
        limit: Int,
        searchType: SearchType,
    ): Single<Assets> =
        catalogueService.searchSections(query, contentCountry, verifiedCountry, lang, limit, searchType.slug)

    /**
     * Hands back the raw ResponseBody. The caller must read and close it, or the underlying
     * connection stays held.
     */
    fun getBifThumbnailsFile(url: String): Single<ResponseBody> = catalogueService.downloadByUrl(url)

    fun getAsset(id: String, subscriptionStatus: String): Single<AssetNetwork> =
        catalogueService.getAsset(id, subscriptionStatus)

    /**
     * Each filter list defaults to null, so callers can give only the filters they need.
     */
    fun getAssetWithFilters(
        assetId: String,
        inclusions: List<String>? = null,
        exclusions: List<String>? = null,
        noOverlay: List<String>? = null
    ): Single<AssetNetwork> =
        catalogueService.getAssetFields(assetId, inclusions, exclusions, noOverlay)

    fun getAssetsById(assetIds: List<String>): Single<AssetListNetwork> =
        catalogueService.getAssetsById(assetIds)

    /**
     * Note that the argument order changes here: the type and subType slugs come before limit and
     * offset. A null type or subType is sent as null.
     */
    fun searchNetwork(
        query: String,
        limit: Int,
        offset: Int,
        type: AssetType?,
        subType: AssetType?,
        fields: List<String>
    ): Single<AssetListNetwork> =
        catalogueService.searchAssets(query, type?.slug, subType?.slug, limit, offset, fields)

    /**
     * A null fieldSet is sent as a null field-set value. The same AssetQuery mapping is used by
     * getAssetIdsAlt, which asks the given user's endpoint instead.
     */
    fun getAssetIds(assetId: String, assetQuery: AssetQuery): Single<AssetIds> =
        recommendationsService.fetchAssetRecommendations(
            assetId,
            assetQuery.limit,
            assetQuery.offset,
            assetQuery.fieldSet?.value,
            assetQuery.scenario,
            assetQuery.types
        )

    /**
     * The userId may be null. It is passed first, ahead of the same AssetQuery values that
     * getAssetIds uses.
     */
    fun getAssetIdsAlt(userId: String?, assetId: String, assetQuery: AssetQuery): Single<AssetIds> =
        recommendationsService.fetchUserRecommendations(
            userId,
            assetId,
            assetQuery.limit,
            assetQuery.offset,
            assetQuery.fieldSet?.value,
            assetQuery.scenario,
            assetQuery.types
        )

    /**
     * The query map is forwarded untouched, so its keys and values must already be in the form the
     * service expects.
     */
    fun popularAssets(query: Map<String, Any>): Single<AssetListNetwork> =
        catalogueService.getGrossing(query)

    fun browse(targetUrl: String, params: Map<String, String>): Single<Assets> =
        catalogueService.fetchAssets(targetUrl, params)

    fun getSections(): Single<Sections> =
        catalogueService.sections

    fun getAssetByQuery(
        assetId: String,
        query: Map<String, Any>,
        exclusions: List<String>,
        inclusions: List<String>
    ): Single<AssetNetwork> =
        catalogueService.getAssetDetails(assetId, query, exclusions, inclusions)

    fun getNetwork(slug: String, exclusions: List<String>): Single<NetworkNetwork> =
        catalogueService.getNetwork(slug, exclusions)

    /**
     * A non-null accessToken is turned into a bearer header value. A null one stays null, which is
     * also the default when the argument is left out.
     */
    fun updateUser(accessToken: String? = null, userId: String, user: User): Single<User> =
        userService.updateUser(
            if (accessToken != null) BearerTokenFormatter.toBearerHeader(accessToken) else null,
            userId,
            user
        )

    fun switchProfile(targetUserId: String, pin: String?): Single<SwitchTokenNetwork> =
        oAuthService.switchProfile(targetUserId, pin)

    fun getCurrentUserProfiles(accessToken: String, userId: String): Single<UserProfiles> =
        userService.getUserProfiles(accessToken, userId)

    fun getCurrentUser(accessToken: String, userId: String): Single<User> =
        userService.getUser(accessToken, userId)

    fun createSubprofile(masterId: String, name: String, color: String?, ratingLimit: String): Completable =
        userService.createSubprofile(masterId, name, color, ratingLimit)

    /**
     * deviceCode.get() is called on every request rather than cached, so each call sends the value
     * current at that moment.
     */
    fun getSignInCode(clientId: String, clientSecret: String): Single<SignInCode> =
        signInCodeService.requestSignInCode(clientId, clientSecret, deviceCode.get())

    /**
     * Takes an explicit url and returns a Flowable. The same device code lookup as getSignInCode
     * is used.
     */
    fun getSignInToken(url: String, clientId: String, clientSecret: String): Flowable<Token> =
        signInCodeService.requestToken(url, clientId, clientSecret, deviceCode.get())

    fun getTombstone(): Single<List<TombstoneData>> = catalogueService.getTombstones()

    fun getUi(): Single<Array<Row>> = catalogueService.launcherRows

    /**
     * The optional rating is forwarded unchanged to the UI config request.
     */
    fun getConfig(showmaxRating: String?): Single<UiConfig> = catalogueService.getUiConfig(showmaxRating)

    /**
     * Only the logging type of connectionType is sent. osVersion moves to the last position of the
     * service call, after configCustomKey.
     */
    fun getPlaybackLiveEvent(
        videoId: String,
        encoding: String?,
        capabilities: List<String>?,
        marketingId: String,
        os: String,
        osVersion: Int,
        connectionType: ConnectionType,
        configCustomKey: String?
    ): Single<PlayLiveEvent> =
        playbackService.getPlaybackEvent(
            videoId,
            encoding,
            capabilities,
            marketingId,
            os,
            connectionType.loggingType,
            configCustomKey,
            osVersion
        )

    /**
     * Argument mapping matches getPlaybackLiveEvent. The one difference is that subscriptionStatus
     * takes the slot of marketingId, and encoding must be non-null here.
     */
    fun getPlayback(
        videoId: String,
        encoding: String,
        capabilities: List<String>?,
        subscriptionStatus: String,
        os: String,
        osVersion: Int,
        connectionType: ConnectionType,
        configCustomKey: String?
    ): Single<Play> =
        playbackService.getPlay(
            videoId,
            encoding,
            capabilities,
            subscriptionStatus,
            os,
            connectionType.loggingType,
            configCustomKey,
            osVersion
        )

    /**
     * The service takes accessToken before encoding, so the two are swapped in the call. The
     * capabilities list cannot be null here, unlike in the playback methods.
     */
    fun getDownload(
        videoId: String,
        encoding: String,
        accessToken: String?,
        capabilities: List<String>
    ): Single<DownloadNetwork> =
        downloadService.getDownload(videoId, accessToken, encoding, capabilities)

    fun getBillingRx(accessToken: String, userId: String): Single<BillingNetwork> =
        billingService.getUserBilling(accessToken, userId)

    fun getContinueWatching(): Single<List<Row>> = userListService.continueWatching

    fun reactivatePlayPromo(): Completable = billingService.unlockPlayPl()

    /**
     * The deviceCode String parameter shadows the DeviceCode field, so the caller's value is sent
     * and the injected one is not used.
     */
    fun getGovernor(deviceCode: String): Single<Governor> = testService.fetchGovernor(deviceCode)

    fun resetPassword(email: String): Completable = oAuthService.resetPassword(email)

    /**
     * videoId, hwCode, packagingTaskId and sessionId go through in order. userId, ratingLimit and
     * parentalPin follow in the last three slots.
     */
    fun verifyPlayback(
        videoId: String,
        hwCode: String,
        packagingTaskId: String,
        sessionId: String,
        userId: String?,
        contentCountry: String?,
        ratingLimit: String?,
        parentalPin: String?
    ): Single<PlaybackVerifyNetwork> = playbackService.verifyPlayback(
        videoId,
        hwCode,
        packagingTaskId,
        sessionId,
        null,
        userId,
        ratingLimit,
        parentalPin
    )

    /**
     * Like the other DRM and log calls, this returns a Call that the caller must execute or
     * enqueue itself.
     */
    fun provisionModularDrm(url: String): Call<ResponseBody> = drmService.postDrmUrl(url)

    /**
     * The licence request string and the Widevine request body are passed to the DRM service
     * without changes.
     */
    fun authorizeWidevine(licenceRequest: String, widevineData: RequestBody): Call<ResponseBody> =
        drmService.requestWidevineLicense(licenceRequest, widevineData)

    /**
     * The master access token always gets bearer formatting here. Unlike updateUser, the token
     * cannot be null.
     */
    fun deleteSubprofile(masterAccessToken: String, masterId: String, profileId: String): Completable =
        userService.deleteSubprofile(BearerTokenFormatter.toBearerHeader(masterAccessToken), masterId, profileId)

    fun requestLicence(json: String): Call<ResponseBody> {
        // The JSON text is encoded as UTF-8. Because the media type names no charset, OkHttp adds
        // a UTF-8 charset to the content type.
        val body = json.toRequestBody("application/json".toMediaType())
        return logService.send(body)
    }

    // Copies the body and attaches the request id taken from the response headers.
    private fun retrofit2.Response<Tab>.toTab(): Tab {
        // A missing body makes the non-null assertion throw a NullPointerException. Header lookup
        // ignores case, and an absent header leaves requestId null. The copy leaves every other
        // field of the received Tab unchanged.
        return body()!!.copy(requestId = headers()["showmax-request-id"])
    }

    companion object
}
