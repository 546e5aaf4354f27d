package com.raltemex.host

import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.usersession.UserSession
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import javax.inject.Provider

/** Signs the stub backend's account in and stores the session it issues in the app's [UserSessionStore]. */
object StubSession {
    /** The app's own store: the singleton the app's injection graph holds. */
    fun store(app: ShowmaxApp): UserSessionStore {
        val field = app.componentBuilder().javaClass.getDeclaredField("userSessionStoreProvider").apply { isAccessible = true }
        return (field.get(app.componentBuilder()) as Provider<*>).get() as UserSessionStore
    }

    fun signIn(app: ShowmaxApp, email: String = "viewer@streaming.com.example") {
        val (token, userId) = token(email, "Watch-1234")
        store(app).setCurrent(UserSession(accessToken = token, userId = userId, subscriptionStatus = "full", ratingLimit = "18"))
    }

    /** The access token and user id that the stub issues for an e-mail and password; refused ones throw with its message. */
    fun token(email: String, password: String): Pair<String, String> {
        val form = FormBody.Builder().add("username", email).add("password", password)
            .add("grant_type", "password").add("client_id", "").add("client_secret", "").build()
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/oauth/token").post(form).build()
        val json = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        return if (json.has("access_token")) json.getString("access_token") to json.getString("user_id")
        else error(json.toString())
    }

    /** Signs in, then loads the user and its profiles as the app's sign-in screens do ([UserSyncManager.syncUser]). */
    fun signInAndSync(app: ShowmaxApp, email: String = "viewer@streaming.com.example") {
        signIn(app, email)
        val current = store(app).current
        provided<UserSyncManager>(app, "userSyncManagerProvider").syncUser(current.accessToken!!, current.userId!!).blockingGet()
    }

    /** Switches the stub account to one of its profiles and loads it as the app's profile picker does ([UserSyncManager.syncUser]). */
    fun switchAndSync(app: ShowmaxApp, profileId: String) {
        val (token, _) = token("viewer@streaming.com.example", "Watch-1234")
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/oauth/token/switch_profile")
            .header("Authorization", "Bearer $token").post(FormBody.Builder().add("target_user_id", profileId).build()).build()
        val profileToken = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("token") }
        provided<UserSyncManager>(app, "userSyncManagerProvider").syncUser(profileToken, profileId).blockingGet()
    }

    /** Takes the stub backend back to its data.json state: no tokens, and the account's lists, profiles and downloads as they start. */
    fun reset() {
        val request = Request.Builder().url("https://api.streaming.com.example/reset").post(FormBody.Builder().build()).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.toString() } }
    }

    /** An object of the app's injection graph, by the name of its provider field in DaggerAppComponent. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(app: ShowmaxApp, field: String): T {
        val provider = app.componentBuilder().javaClass.getDeclaredField(field).apply { isAccessible = true }
        return (provider.get(app.componentBuilder()) as Provider<*>).get() as T
    }
}
