/*
 * Starts a loopback HTTP server whose one root handler records each request and replies with the
 * next queued answer, then builds the app's OkHttp client and Retrofit services against it, so
 * tests run the real interceptors and authenticator end to end. Tests queue replies with answer
 * before making calls. The handler and answer share the answers deque under its own lock. The
 * recorded requests are appended on the server thread and read by the test. The in-memory Room
 * database backs the session store that both the client's session interceptor and its
 * authenticator read.
 */
package com.raltemex.lib.repository.network

import android.content.Context
import androidx.room.Room
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.lib.database.usersession.room.usersession.UserSessionStore2
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.DeviceInfo
import com.raltemex.lib.info.DeviceInfoImpl
import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.EnvironmentInfoImpl
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.LanguageInfo
import com.raltemex.lib.info.SessionStore
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.client.DeviceIdHeaderProvider
import com.raltemex.lib.repository.network.client.HeaderInterceptor
import com.raltemex.lib.repository.network.client.MoshiFactory
import com.raltemex.lib.repository.network.client.ServiceErrorInterceptor
import com.raltemex.lib.repository.network.client.SessionExpiryAuthenticator
import com.raltemex.lib.repository.network.client.SessionHeaderInterceptor
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Test helper: an HTTP server on 127.0.0.1 that answers every request with the next queued (status, body) and
 * records what it got, plus the app's network stack (interceptors, authenticator, Retrofit services) pointed at it.
 */
class TestBackend(private val context: Context) : AutoCloseable {

    /**
     * One received request: rawPath and rawQuery keep percent-encoding as sent, query is null when
     * the URL had none, and headers keep only the first value of each name.
     */
    class Recorded(val method: String, val path: String, val query: String?, val headers: Map<String, String?>)

    /**
     * A copy-on-write list lets the test thread iterate while the server thread appends, without a
     * ConcurrentModificationException.
     */
    val requests = CopyOnWriteArrayList<Recorded>()
    /**
     * FIFO of (status, body) pairs; every access, in answer and in the handler, synchronizes on
     * this deque itself.
     */
    private val answers = ArrayDeque<Pair<Int, String>>()
    /**
     * Port 0 lets the OS pick a free port, read later from server.address.port for the base URL;
     * backlog 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        /**
         * Context "/" matches every path, so this one handler serves all endpoints.
         */
        createContext("/") { exchange ->
            val headers = exchange.requestHeaders.keys.associateWith { exchange.requestHeaders.getFirst(it) }
            requests += Recorded(exchange.requestMethod, exchange.requestURI.rawPath, exchange.requestURI.rawQuery, headers)
            // An empty queue falls back to 200 with an empty JSON object; e.g. two answers queued
            // and three requests made gives the two queued replies in order, then 200 {}.
            val (status, body) = synchronized(answers) { answers.removeFirstOrNull() } ?: (200 to "{}")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // HttpServer takes -1 as "no body" and 0 as "chunked", so an empty body string must
            // map to -1.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Queues one reply for the next unanswered request; replies are used in the order queued.
     */
    fun answer(status: Int, body: String) = synchronized(answers) { answers.addLast(status to body) }

    /**
     * allowMainThreadQueries lets the store query from the test thread without Room's main-thread
     * check throwing.
     */
    val database: ShowmaxDatabase = Room.inMemoryDatabaseBuilder(context, ShowmaxDatabase::class.java)
        .allowMainThreadQueries().build()

    /**
     * The client below shares this instance, so a session a test saves here is the one the
     * interceptors and authenticator see.
     */
    val sessionStore = UserSessionStore(SessionStore(UserSessionStore2(database), AppSchedulers()))

    /**
     * Fixed environment, device and language info: app "app", version "1.0", language "en"; the
     * device info is built once and returned on every call.
     */
    val infoProvider = object : InfoProvider() {
        private val device = DeviceInfoImpl(DeviceCode(context))
        override fun getEnvironmentInfo(): EnvironmentInfo = EnvironmentInfoImpl("app", "1.0")
        override fun getDeviceInfo(): DeviceInfo = device
        override fun getLanguageInfo(): LanguageInfo = object : LanguageInfo() {
            override val language = "en"
        }
    }

    /**
     * Properties initialize in order, so this client and the started server both exist before api
     * is built from them.
     */
    val client = appClient(sessionStore, infoProvider)

    /**
     * The base URL uses the port the OS chose when server started above; the synchronous RxJava
     * adapter runs each call on the subscribing thread.
     */
    val api = repositoryApi(client, "http://127.0.0.1:${server.address.port}/v154.6/android/".toHttpUrl(),
        RxJava3CallAdapterFactory.createSynchronous(), DeviceCode(context))

    /**
     * Stops with zero delay, so exchanges still in progress are dropped.
     */
    override fun close() {
        server.stop(0)
    }
}

/**
 * One Moshi instance, used by both the service-error interceptor and the Retrofit converter.
 */
private val moshi = MoshiFactory.createBuilder().build()

/** The app's OkHttp client as NetworkModule wires it: header, session and error interceptors, session-expiry authenticator. */
fun appClient(sessionStore: UserSessionStore, infoProvider: InfoProvider): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(HeaderInterceptor(setOf(DeviceIdHeaderProvider(infoProvider))))
    .addInterceptor(SessionHeaderInterceptor(sessionStore, infoProvider))
    .addInterceptor(ServiceErrorInterceptor(moshi))
    .authenticator(SessionExpiryAuthenticator(sessionStore))
    .build()

/** RepositoryApi over Retrofit services on [baseUrl], as RetrofitServiceModule builds them. */
fun repositoryApi(client: OkHttpClient, baseUrl: HttpUrl, callAdapter: CallAdapter.Factory, deviceCode: DeviceCode): RepositoryApi {
    val retrofit = Retrofit.Builder()
        .client(client)
        .addCallAdapterFactory(callAdapter)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(baseUrl)
        .build()
    // Thirteen services, each from the reified create() whose type Kotlin infers from the matching
    // RepositoryApi constructor parameter, so the argument order follows that constructor.
    return RepositoryApi(deviceCode,
        retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(),
        retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create(),
        retrofit.create())
}
