/*
 * Builds the set of deep-link routes for two device families. Each route pairs URL patterns from
 * Patterns with a page from RoutePages and a hook that reports the link to DeepLinkTracker under a
 * fixed name. routes() is the only method callers need: every call builds fresh Route objects
 * through Route.builder(), asks pageProvider for each page again, and returns them in a new
 * HashSet, so no ordering reaches the caller. Hooks use only the linkHandler field set in the
 * constructor, so it must be non-null by the time a matched link fires one. The TV subclass
 * handles more link kinds than the phone subclass.
 */
package com.raltemex.app.feature.deeplink;

import androidx.annotation.NonNull;

import com.raltemex.lib.deeplink.DeepLink;
import com.raltemex.lib.deeplink.Route;
import com.raltemex.lib.deeplink.impl.Patterns;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Definition of routes.
 * <p>
 * It is split into two classes -- one for Phone and one for TV. Each route tracks the opened deep
 * link under its own name before the page is shown.
 */
public abstract class DeepLinkRoutes {

    /**
     * Returns every route this device family answers; both implementations shown build a new set
     * on each call rather than caching one.
     */
    @NonNull
    public abstract Set<Route> routes();

    /**
     * Phone route table with fourteen routes. Here the detail route also takes the TV-series
     * patterns, which TvDeepLinkRoutes moves into a separate route with its own page.
     */
    public static class MobileDeepLinkRoutes extends DeepLinkRoutes {

        /**
         * Receives every hook call; it is read only when a hook fires, not while routes are being
         * built.
         */
        public final DeepLinkTracker linkHandler;

        /**
         * Asked for a page once per route on every routes() call. One page method may back more
         * than one route: assetPage serves both the asset and event routes.
         */
        public final RoutePages pageProvider;

        /**
         * Stores both collaborators without checks. A null pageProvider fails with
         * NullPointerException on the first routes() call; a null linkHandler fails only when a
         * matched link's hook runs.
         */
        public MobileDeepLinkRoutes(DeepLinkTracker linkHandler, RoutePages pageProvider) {
            this.linkHandler = linkHandler;
            this.pageProvider = pageProvider;
        }

        @NonNull @Override public Set<Route> routes() {

            // Play links from both the AppBoy and External pattern sources open the asset page and
            // are tracked as play.
            Route asset =
                Route.builder()
                    .addPattern(Patterns.AppBoy.play())
                    .addPatterns(Patterns.External.play())
                    .page(pageProvider.assetPage())
                    .hook(link -> openPlay(link))
                    .build();

            // Despite its variable name, this is the network route: network patterns from both
            // sources open the library page.
            Route localRoute = Route.builder()
                .addPattern(Patterns.AppBoy.network())
                .addPatterns(Patterns.External.network())
                .page(pageProvider.libraryPage())
                .hook(link -> openNetwork(link))
                .build();

            // Box-set links open the category page, but openBoxSet reports them as detail, the
            // same name the detail route uses, so tracking alone cannot tell box sets from titles.
            Route box = Route.builder().addPattern(Patterns.AppBoy.boxSet())
                .addPatterns(Patterns.External.boxSet())
                .page(pageProvider.categoryPage())
                .hook(link -> openBoxSet(link))
                .build();

            // Title route: episode, movie and series links all land on the browse page. No
            // External episode pattern is added, so only the AppBoy episode form matches here.
            Route detail = Route.builder()
                .addPatterns(Patterns.AppBoy.tvEpisode())
                .addPattern(Patterns.AppBoy.movie())
                .addPatterns(Patterns.External.movie())
                .addPattern(Patterns.AppBoy.tvSeries())
                .addPatterns(Patterns.External.tvSeries())
                .page(pageProvider.browsePage())
                .hook(link -> openDetail(link))
                .build();

            // Sign-in links from both sources open the about page.
            Route signIn = Route.builder()
                .addPattern(Patterns.AppBoy.signIn())
                .addPattern(Patterns.External.signIn())
                .page(pageProvider.aboutPage())
                .hook(link -> openSignIn(link))
                .build();

            // Browse links open the root page.
            Route browse = Route.builder()
                .addPattern(Patterns.AppBoy.browse())
                .addPatterns(Patterns.External.browse())
                .page(pageProvider.rootPage())
                .hook(link -> openBrowse(link))
                .build();

            // Open-app links add the External pattern before the AppBoy one; the page is exitPage.
            Route openAppRoute = Route.builder()
                .addPattern(Patterns.External.openApp())
                .addPattern(Patterns.AppBoy.openApp())
                .page(pageProvider.exitPage())
                .hook(link -> openApp(link))
                .build();

            // Live links open the home feed page and are tracked as live, separately from the play
            // route.
            Route live = Route.builder()
                .addPattern(Patterns.AppBoy.livePlay())
                .addPatterns(Patterns.External.livePlay())
                .page(pageProvider.homeFeedPage())
                .hook(link -> openLive(link))
                .build();

            // Event links share the asset page with play links; only the tracked name, event
            // versus play, separates them.
            Route event = Route.builder()
                .addPattern(Patterns.AppBoy.eventPlay())
                .addPattern(Patterns.External.eventPlay())
                .page(pageProvider.assetPage())
                .hook(link -> openEvent(link))
                .build();

            // This route and the two after it add only AppBoy patterns, so no External pattern is
            // registered for sport upgrade, subscription update or bandwidth capping.
            Route sportsUpgrade = Route.builder()
                .addPattern(Patterns.AppBoy.sportUpgrade())
                .page(pageProvider.episodePage())
                .hook(link -> openSportUpgrade(link))
                .build();

            Route updateSubscription = Route.builder()
                .addPattern(Patterns.AppBoy.updateSubscription())
                .page(pageProvider.trailerPage())
                .hook(link -> openUpdateSubscription(link))
                .build();

            Route bandwidthCappingSettings = Route.builder()
                .addPattern(Patterns.AppBoy.bandwidthCappingSettings())
                .page(pageProvider.assetPageFactory())
                .hook(link -> openBandwidthCappingSettings(link))
                .build();

            // Settings and sports each take only the AppBoy pattern group in this phone table.
            Route settings = Route.builder().addPatterns(Patterns.AppBoy.settings())
                .page(pageProvider.settingsPage())
                .hook(link -> openSettings(link))
                .build();

            Route sports = Route.builder().addPatterns(Patterns.AppBoy.sports())
                .page(pageProvider.seasonPage())
                .hook(link -> openSports(link))
                .build();

            // Only routes listed here are returned, so a new route must be built above and added
            // to this list. The HashSet discards the listed order, and routes that are equal under
            // Route's equals would collapse into one.
            List<Route> routes =
                Arrays.asList(asset, localRoute, box, detail, signIn, browse, live, event,
                    openAppRoute, bandwidthCappingSettings, settings, sports, sportsUpgrade,
                    updateSubscription);
            return new HashSet<>(routes);
        }

        /**
         * Each open* method forwards the link to linkHandler with a fixed name. Tracking sees
         * these strings, so editing one changes the reported data.
         */
        private void openLive(DeepLink link) {
            linkHandler.track("live", link);
        }

        private void openEvent(DeepLink link) {
            linkHandler.track("event", link);
        }

        private void openBandwidthCappingSettings(DeepLink link) {
            linkHandler.track("bandwidthCappingSettings", link);
        }

        private void openPlay(DeepLink link) {
            linkHandler.track("play", link);
        }

        private void openNetwork(DeepLink link) {
            linkHandler.track("network", link);
        }

        private void openSettings(DeepLink link) {
            linkHandler.track("settings", link);
        }

        private void openSports(DeepLink link) {
            linkHandler.track("sports", link);
        }

        private void openSportUpgrade(DeepLink link) {
            linkHandler.track("sportUpgrade", link);
        }

        private void openUpdateSubscription(DeepLink link) {
            linkHandler.track("updateSubscription", link);
        }

        /**
         * Reports detail, not a box-set name, so box-set opens are counted together with
         * openDetail.
         */
        private void openBoxSet(DeepLink link) {
            linkHandler.track("detail", link);
        }

        private void openDetail(DeepLink link) {
            linkHandler.track("detail", link);
        }

        /**
         * Uses lower-case signin, unlike the camel-case names used by the other hooks; reports
         * must match this exact spelling.
         */
        private void openSignIn(DeepLink link) {
            linkHandler.track("signin", link);
        }

        private void openBrowse(DeepLink link) {
            linkHandler.track("browse", link);
        }

        /**
         * Reports openApp for both the External and AppBoy open-app patterns.
         */
        private void openApp(DeepLink link) {
            linkHandler.track("openApp", link);
        }
    }

    /**
     * TV route table with twenty-four routes. Compared with the phone table, it adds downloads,
     * profiles, profile creation, payment methods, device sign-in code, links, content cards, more
     * and sport detail, moves series into its own route, and accepts extra External patterns for
     * events and sports.
     */
    public static class TvDeepLinkRoutes extends DeepLinkRoutes {

        /**
         * Declared in the opposite order to the phone class, but the constructor still takes the
         * tracker first and the pages second, as MobileDeepLinkRoutes does.
         */
        public final RoutePages pageProvider;

        public final DeepLinkTracker linkHandler;

        /**
         * Stores both collaborators without checks; null values fail later, exactly as in the
         * phone constructor.
         */
        public TvDeepLinkRoutes(DeepLinkTracker linkHandler, RoutePages pageProvider) {
            this.linkHandler = linkHandler;
            this.pageProvider = pageProvider;
        }

        @NonNull @Override public Set<Route> routes() {

            // Downloads route, present only on TV and matched only by the AppBoy pattern.
            Route downloRoute =
                Route.builder().addPattern(Patterns.AppBoy.downloads())
                    .page(pageProvider.downloadsPage())
                    .hook(link -> openDownloads(link))
                    .build();

            Route asset =
                Route.builder()
                    .addPattern(Patterns.AppBoy.play())
                    .addPatterns(Patterns.External.play())
                    .page(pageProvider.assetPage())
                    .hook(link -> openPlay(link))
                    .build();

            Route localRoute = Route.builder()
                .addPattern(Patterns.AppBoy.network())
                .addPatterns(Patterns.External.network())
                .page(pageProvider.libraryPage())
                .hook(link -> openNetwork(link))
                .build();

            Route box = Route.builder().addPattern(Patterns.AppBoy.boxSet())
                .addPatterns(Patterns.External.boxSet())
                .page(pageProvider.categoryPage())
                .hook(link -> openBoxSet(link))
                .build();

            // Unlike the phone table, series patterns are left out here; they go to the series
            // route below, which opens a different page.
            Route detail = Route.builder()
                .addPatterns(Patterns.AppBoy.tvEpisode())
                .addPattern(Patterns.AppBoy.movie())
                .addPatterns(Patterns.External.movie())
                .page(pageProvider.browsePage())
                .hook(link -> openMovieDetail(link))
                .build();

            // Series links open the support page, not the browse page, yet openSeriesDetail still
            // reports them as detail.
            Route series = Route.builder()
                .addPattern(Patterns.AppBoy.tvSeries())
                .addPatterns(Patterns.External.tvSeries())
                .page(pageProvider.supportPage())
                .hook(link -> openSeriesDetail(link))
                .build();


            Route signIn = Route.builder()
                .addPattern(Patterns.AppBoy.signIn())
                .addPattern(Patterns.External.signIn())
                .page(pageProvider.aboutPage())
                .hook(link -> openSignIn(link))
                .build();

            Route browse = Route.builder()
                .addPattern(Patterns.AppBoy.browse())
                .addPatterns(Patterns.External.browse())
                .page(pageProvider.rootPage())
                .hook(link -> openBrowse(link))
                .build();

            Route openAppRoute = Route.builder()
                .addPattern(Patterns.External.openApp())
                .addPattern(Patterns.AppBoy.openApp())
                .page(pageProvider.exitPage())
                .hook(link -> openApp(link))
                .build();

            Route live = Route.builder()
                .addPattern(Patterns.AppBoy.livePlay())
                .addPatterns(Patterns.External.livePlay())
                .page(pageProvider.homeFeedPage())
                .page(pageProvider.homeFeedPage())
                .hook(link -> openLive(link))
                .build();

            // On top of the event-play patterns from both sources, this route also takes the
            // External event pattern group.
            Route event = Route.builder()
                .addPattern(Patterns.AppBoy.eventPlay())
                .addPattern(Patterns.External.eventPlay())
                .addPatterns(Patterns.External.event())
                .page(pageProvider.assetPage())
                .hook(link -> openEvent(link))
                .build();

            // Sport-detail links come only from External patterns and open the asset page, the
            // same page as play and event links.
            Route sportDetail = Route.builder()
                .addPatterns(Patterns.External.sportDetail())
                .page(pageProvider.assetPage())
                .hook(link -> openSportDetail(link))
                .build();

            Route sportsUpgrade = Route.builder()
                .addPattern(Patterns.AppBoy.sportUpgrade())
                .page(pageProvider.episodePage())
                .hook(link -> openSportUpgrade(link))
                .build();

            Route updateSubscription = Route.builder()
                .addPattern(Patterns.AppBoy.updateSubscription())
                .page(pageProvider.trailerPage())
                .hook(link -> openUpdateSubscription(link))
                .build();

            Route bandwidthCappingSettings = Route.builder()
                .addPattern(Patterns.AppBoy.bandwidthCappingSettings())
                .page(pageProvider.assetPageFactory())
                .hook(link -> openBandwidthCappingSettings(link))
                .build();

            // On TV, sports links also match the External sports patterns, which the phone table
            // does not add.
            Route sports = Route.builder().addPatterns(Patterns.AppBoy.sports())
                .addPatterns(Patterns.External.sports())
                .page(pageProvider.seasonPage())
                .hook(link -> openSports(link))
                .build();

            // Profiles and the create-profile route below match only External patterns; they open
            // the account page and the create-profile page.
            Route profiles = Route.builder().addPattern(
                Patterns.External.profiles())
                .page(pageProvider.accountPage())
                .hook(link -> openProfiles(link))
                .build();

            Route createProfile = Route.builder().addPattern(
                Patterns.External.createProfile())
                .page(pageProvider.createProfilePage())
                .hook(link -> openCreateProfile(link))
                .build();

            // Content-card links match only the AppBoy pattern and open the watchlist page.
            Route contentCards = Route.builder()
                .addPattern(Patterns.AppBoy.contentCards())
                .page(pageProvider.watchlistPage())
                .hook(link -> openContentCards(link))
                .build();

            // More links open the splash page.
            Route more = Route.builder().addPattern(Patterns.AppBoy.more())
                .page(pageProvider.splashPage())
                .hook(link -> openMore(link))
                .build();

            // Payment-method links from both sources open the resume page; the External pattern is
            // added first.
            Route pay = Route.builder()
                .addPattern(Patterns.External.paymentMethods())
                .addPattern(Patterns.AppBoy.paymentMethods())
                .page(pageProvider.resumePage())
                .hook(link -> openPaymentMethods(link))
                .build();

            // Device sign-in code links come only from the External pattern.
            Route deviceSignInCode = Route.builder()
                .addPattern(Patterns.External.deviceSignInCode())
                .page(pageProvider.deviceSignInCodePage())
                .hook(link -> openDeviceSignIn(link))
                .build();

            // Links-route matches come only from the External pattern and open the section page.
            Route links = Route.builder()
                .addPattern(Patterns.External.links())
                .page(pageProvider.sectionPage())
                .hook(link -> openLinks(link))
                .build();

            Route settings = Route.builder().addPatterns(Patterns.AppBoy.settings())
                .page(pageProvider.settingsPage())
                .hook(link -> openSettings(link))
                .build();

            // The same rule as in the phone table applies: a route built above but missing from
            // this list is never returned.
            List<Route> routes =
                Arrays.asList(asset, localRoute, box, detail, series, signIn, browse, more, live,
                    openAppRoute, pay, deviceSignInCode, links, event, sportDetail,
                    bandwidthCappingSettings, settings, contentCards, sportsUpgrade,
                    updateSubscription, downloRoute, sports,
                    profiles, createProfile);
            return new HashSet<>(routes);
        }

        private void openSettings(DeepLink link) {
            linkHandler.track("settings", link);
        }

        private void openSportUpgrade(DeepLink link) {
            linkHandler.track("sportUpgrade", link);
        }

        private void openUpdateSubscription(DeepLink link) {
            linkHandler.track("updateSubscription", link);
        }

        private void openDownloads(DeepLink link) {
            linkHandler.track("downloads", link);
        }

        private void openBandwidthCappingSettings(DeepLink link) {
            linkHandler.track("bandwidthCappingSettings", link);
        }

        /**
         * Tracked names mix styles: sport-detail and content-cards use hyphens, create_profile
         * uses an underscore, and the rest are camel case or lower case.
         */
        private void openSportDetail(DeepLink link) {
            linkHandler.track("sport-detail", link);
        }

        private void openLinks(DeepLink link) {
            linkHandler.track("links", link);
        }

        private void openDeviceSignIn(DeepLink link) {
            linkHandler.track("deviceSignInCode", link);
        }

        private void openPaymentMethods(DeepLink link) {
            linkHandler.track("paymentMethods", link);
        }

        private void openMore(DeepLink link) {
            linkHandler.track("more", link);
        }

        private void openContentCards(DeepLink link) {
            linkHandler.track("content-cards", link);
        }

        private void openSports(DeepLink link) {
            linkHandler.track("sports", link);
        }


        /**
         * Movie, series and box-set hooks all report detail, so on TV three routes feed one
         * tracked name.
         */
        private void openMovieDetail(DeepLink link) {
            linkHandler.track("detail", link);
        }

        private void openSeriesDetail(DeepLink link) {
            linkHandler.track("detail", link);
        }

        private void openSignIn(DeepLink link) {
            linkHandler.track("signin", link);
        }

        private void openProfiles(DeepLink link) {
            linkHandler.track("profiles", link);
        }

        private void openCreateProfile(DeepLink link) {
            linkHandler.track("create_profile", link);
        }

        private void openPlay(DeepLink link) {
            linkHandler.track("play", link);
        }

        private void openLive(DeepLink link) {
            linkHandler.track("live", link);
        }

        private void openEvent(DeepLink link) {
            linkHandler.track("event", link);
        }

        private void openBrowse(DeepLink link) {
            linkHandler.track("browse", link);
        }

        private void openNetwork(DeepLink link) {
            linkHandler.track("network", link);
        }

        private void openApp(DeepLink link) {
            linkHandler.track("openApp", link);
        }

        private void openBoxSet(DeepLink link) {
            linkHandler.track("detail", link);
        }
    }
}
