/*
 * Declares what the application-wide graph hands out: the plugin config, the view injector and the
 * Glide URL loader. It also injects the members of a worker, the application, a preference and a
 * metadata view. ComponentFactory2.create builds that graph from an AppModule that holds the given
 * application, so that one instance backs every Application and Context binding.
 */
package com.raltemex.app.injection.component

import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.config.AppPluginManager
import com.raltemex.app.feature.detail.ui.mobile.MetadataView
import com.raltemex.app.feature.settings.ui.lib.ConfirmationSwitchPreference
import com.raltemex.app.feature.tvrecommendations.TvRecommendationsWorker
import com.raltemex.app.injection.module.AppModule
import java.io.InputStream

interface ShowmaxAppComponent {

	fun getConfig(): AppPluginManager

	fun injectTvRecommendationsWorker(job: TvRecommendationsWorker)

	fun injectApplication(application: ShowmaxApp)

	fun injectConfirmationSwitchPreference(settingsView: ConfirmationSwitchPreference)

	fun injectMetadataView(metadataView: MetadataView)

	fun getViewInjector(): ViewInjector

	fun getModelLoader(): ModelLoaderFactory<GlideUrl, InputStream>

	@StabilityInferred(parameters = 0)
	object ComponentFactory2 {

		@JvmStatic
		fun create(application: ShowmaxApp): ShowmaxAppComponent {
			// Each call builds a new graph, so @Singleton bindings are shared only within the
			// component it returns.
			val component = DaggerAppComponent.builder()
					.module(AppModule(application))
					.build()
			return component
		}
	}
}
