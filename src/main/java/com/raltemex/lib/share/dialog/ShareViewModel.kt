/*
 * Builds the data for a custom share sheet. When a view attaches, it lists installed messaging,
 * SMS and email apps and produces a tracking link, shortened when possible, then hands both to the
 * view together. onCreate must run first, because it reads the dialog parameters and creates the
 * share id that both the analytics event and the link carry. Both lookups are materialized so that
 * zip waits for each result; ZipCombiner then rethrows any failure, and any error closes the
 * dialog. The subscription is kept in one CompositeDisposable that is disposed when the model is
 * cleared.
 */
package com.raltemex.lib.share.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.share.ShareAnalytics
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class ShareViewModel(
    private val schedulers: AppSchedulers,
    private val shareEventLogger: ShareAnalytics,
) : ViewBoundViewModel<ShareDialogView>(), ViewMarker {

    /**
     * Holds the share-sheet subscription so onCleared can cancel lookups that are still pending.
     */
    private val disposables = CompositeDisposable()
    private lateinit var shareParams: ShareDialogParams
    /**
     * Replaced after shortening by a copy that carries the resulting URL; code that reads it
     * before then sees url as null.
     */
    lateinit var shareProperties: ShareProperties
        private set
    var assetId: String? = null
        private set

    companion object {
        private val LOG = AppLogger("ShareViewModel")
        /**
         * Each package is probed on its own in buildAppList and skipped when nothing resolves for
         * it.
         */
        private val SHARE_PACKAGES = listOf("com.whatsapp", "com.facebook.katana", "com.facebook.orca")
        private val EMAIL_URI = Uri.parse("mailto:")
        private val SMS_URI = Uri.parse("sms:")
    }

    override fun onCreate(args: Bundle?, state: Bundle?) {
        super.onCreate(args, state)
        assetId = args?.getString("EXTRA_ASSET_ID")
        // The params extra is required here, and a missing Bundle or extra throws, while the asset
        // id may stay null.
        shareParams = args?.getParcelable<ShareDialogParams>("EXTRA_PARAMS")!!
        // A fresh random id for each dialog; shortenLink reuses it as utm_source, which ties the
        // link to this started event.
        shareProperties = ShareProperties(id = UUID.randomUUID().toString(), context = "asset")
        shareEventLogger.trackShareStarted(
            shareProperties.id,
            shareParams.location,
            shareProperties.context,
            shareParams.watchingProgress,
            assetId,
        )
    }

    override fun onViewAttached(view: ShareDialogView) {
        super.onViewAttached(view)
        // materialize turns an exception thrown by buildAppList into a value, so the link branch
        // still completes before the combiner runs.
        val appList = Single
            .fromCallable { buildAppList() }
            .materialize()

        // shortenLink catches its own failures and emits the full URL instead, so this branch
        // yields a URL even when shortening fails.
        val sharedUrl = Single
            .create(this::shortenLink)
            .map { shortUrl ->
                shareProperties = shareProperties.copy(url = shortUrl, message = null)
                shareProperties
            }
            .materialize()

        // subscribeOn makes both sources run one after the other on the bg3 scheduler; results
        // come back on ui3, and a detached view is skipped.
        appList
            .zipWith(sharedUrl, ZipCombiner)
            .observeOn(schedulers.ui3())
            .subscribeOn(schedulers.bg3())
            .subscribeBy(
                onError = { error ->
                    LOG.errorWithThrowable("Error get data for custom share", error)
                    view?.onShareClosed()
                },
                onSuccess = { (options, properties) ->
                    view?.showShareOptions(options, properties)
                },
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The result has a fixed order: the listed packages in list order, then every SMS handler,
     * then every email handler. An app that handles both sms: and mailto: therefore appears twice.
     * It throws when there is no view or package manager, and that error ends up in the onError
     * branch of onViewAttached.
     */
    private fun buildAppList(): List<ShareOption> {
        val view = this.view
        if (view == null) {
            throw IllegalStateException("package manager is null")
        } else {
            val pkgManager = view.getPackageManager()
            if (pkgManager == null) {
                throw IllegalStateException("package manager is null")
            } else {
                val result = mutableListOf<ShareOption>()
                SHARE_PACKAGES.forEach { pkg ->
                    val intent = Intent().apply {
                        setPackage(pkg)
                    }
                    pkgManager.resolveActivity(intent, 0)?.let { resolveInfo ->
                        result.add(toShareOption(resolveInfo, pkgManager))
                    }
                }
                val smsIntent = Intent(Intent.ACTION_VIEW, SMS_URI)
                pkgManager.queryIntentActivities(smsIntent, 0).forEach { resolveInfo ->
                    result.add(toShareOption(resolveInfo, pkgManager))
                }
                val emailIntent = Intent(Intent.ACTION_VIEW, EMAIL_URI)
                pkgManager.queryIntentActivities(emailIntent, 0).forEach { resolveInfo ->
                    result.add(toShareOption(resolveInfo, pkgManager))
                }
                return result
            }
        }
    }

    private fun shortenLink(emitter: SingleEmitter<String>) {
        val deepLink = Uri.parse(shareParams.url ?: "https://www.app.example/open-app")
            .buildUpon()
            .appendQueryParameter("utm_source", shareProperties.id)
            .appendQueryParameter("utm_campaign", "ShareButton")
            .build()
        try {
            // This blocks the background thread for up to five seconds; a timeout throws, is
            // caught below, and leads to the full URL being emitted instead.
            val shortLink = Tasks.await(buildDynamicLink(deepLink), 5, TimeUnit.SECONDS)
                .shortLink?.toString()
            if (!shortLink.isNullOrEmpty()) {
                LOG.info("Shortened link: $shortLink")
                emitter.onSuccess(shortLink)
            } else {
                LOG.warn("Shortened link result null, fallback to full url: $deepLink")
                emitter.onSuccess(deepLink.toString())
            }
        } catch (ex: Throwable) {
            LOG.errorWithThrowable("Failed to create shortened link, fallback to full url: $deepLink", ex)
            emitter.onSuccess(deepLink.toString())
        }
    }

    /**
     * Builds a short-link request for the deep link under the link domain, with iOS and Android
     * parameters, and returns the Firebase task without waiting on it; shortenLink does the
     * awaiting.
     */
    fun buildDynamicLink(deepLink: Uri): Task<ShortDynamicLink> {
        val shortLinkTaskBuilder = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(deepLink)
            .setDomainUriPrefix("https://link.app.example")
        shortLinkTaskBuilder
            .setIosParameters(
                DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID")
                    .setAppStoreId("APP_STORE_ID")
                    .build()
            )
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("ANDROID_PACKAGE_NAME").build()
            )
        return shortLinkTaskBuilder.buildShortDynamicLink()
    }

    /**
     * Uses resolvePackageName when it is present and otherwise the activity's package; the label
     * and icon are loaded through the package manager.
     */
    private fun toShareOption(
        info: ResolveInfo,
        pkgManager: PackageManager,
    ): ShareOption = ShareOption(
        info.resolvePackageName ?: info.activityInfo.packageName,
        info.loadLabel(pkgManager).toString(),
        info.loadIcon(pkgManager),
    )

    // Unwraps both materialized results, rethrowing the error of the first one that failed.
    private data object ZipCombiner :
        BiFunction<Notification<List<ShareOption>>, Notification<ShareProperties>, Pair<List<ShareOption>, ShareProperties>> {
        override fun apply(
            options: Notification<List<ShareOption>>,
            properties: Notification<ShareProperties>,
        ): Pair<List<ShareOption>, ShareProperties> {
            val optionList = options.value ?: throw options.error!!
            val shareProperties = properties.value ?: throw properties.error!!
            return optionList to shareProperties
        }
    }
}
