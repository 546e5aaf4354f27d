package com.raltemex.lib.repository.network

import android.content.Context
import androidx.room.Room
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2
import com.raltemex.lib.info.DefaultInfoProvider
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.DeviceInfoImpl
import com.raltemex.lib.info.EnvironmentInfoImpl
import com.raltemex.lib.info.SessionStore
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.oauth.AccessTokenNetwork
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.SecretsStorage
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory
import okhttp3.FormBody
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * Test helper: the app's network stack as NetworkModule and RetrofitServiceModule wire it (info provider, session store,
 * header/session/error interceptors, session-expiry authenticator, Retrofit on ApiUrls.apiUrl, RepositoryApi), talking to
 * the backend at https://api.streaming.com.example (in tests the stub server, reached through the JVM's hosts file).
 */
class AppNetwork(context: Context) : AutoCloseable {

    private val detectors = LeanbackDetectorFactory.create(context)
    private val deviceCode = DeviceCode(context)
    val infoProvider = DefaultInfoProvider(context, detectors.genericDetector(), detectors.userDetector(),
        EnvironmentInfoImpl("com.raltemex.app", "94.2.34ddaca40f"), DeviceInfoImpl(deviceCode))

    val database: ShowmaxDatabase = Room.inMemoryDatabaseBuilder(context, ShowmaxDatabase::class.java)
        .allowMainThreadQueries().build()
    val sessionStore = UserSessionStore(SessionStore(UserSessionStore2(database), AppSchedulers()))

    private val client = appClient(sessionStore, infoProvider)

    val api = repositoryApi(client, ApiUrls(infoProvider).apiUrl, RxJava3CallAdapterFactory.create(), deviceCode)

    private val secrets = SecretsStorage(infoProvider)

    /** The oauth/token body as AuthRepository.loginWithPassword builds it (phone client). */
    fun passwordForm(username: String, password: String) = FormBody.Builder()
        .add("username", username)
        .add("password", password)
        .addEncoded("grant_type", "password")
        .addEncoded("client_id", secrets.getSecureClientId())
        .addEncoded("client_secret", secrets.getSecureClientSecret())
        .build()

    /** Signs the test account in and makes its token the current session, as the user sync does after sign-in. */
    fun signIn(): AccessTokenNetwork = api.getAccessToken(passwordForm(EMAIL, PASSWORD)).blockingGet().also {
        sessionStore.setCurrent(UserSession.create(userId = it.userId, accessToken = it.accessToken))
    }

    override fun close() {
        client.dispatcher.executorService.shutdown()
    }

    companion object {
        const val EMAIL = "viewer@streaming.com.example"
        const val PASSWORD = "Watch-1234"
    }
}
