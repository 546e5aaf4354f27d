/*
 * Maps each deep-link destination to an IntentOwner that builds the Intent for the matching
 * screen, with one subclass for phones and tablets and one for leanback TVs. A caller picks a
 * destination through one of the abstract accessors and gets back an AssetPage (built from an
 * asset id), a HomePage (built from the owner activity alone), a SportsPage (type, section and
 * category), a DeepLinkPage (given the whole DeepLink), or IntentOwner.EMPTY where a variant has
 * no screen for that destination. Many owners are fields created once per instance and returned by
 * reference, while the web, sign-in, upgrade and network-for-asset owners are created anew on each
 * call. Both variants check the current session's kid flag when the settings accessors are called.
 * The leanback variant's three non-final factory fields are not set by its constructor and have to
 * be assigned before the owners that read them are used.
 */
package com.raltemex.app.feature.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.app.R;
import com.raltemex.app.data.UiConfigService;
import com.raltemex.app.feature.auth.UpgradeIntentFactory;
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInIntentRouter;
import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivity;
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetActivity;
import com.raltemex.app.feature.contentcards.ContentCardsActivity;
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity;
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity;
import com.raltemex.app.feature.downloads.DownloadsActivity;
import com.raltemex.app.feature.network.ui.leanback.NetworkLeanbackActivity;
import com.raltemex.app.feature.network.ui.mobile.NetworkActivity;
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment;
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity;
import com.raltemex.app.feature.settings.ui.leanback.SettingsLeanbackActivity;
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity;
import com.raltemex.app.feature.sports.SportsActivity;
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity;
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView;
import com.raltemex.app.feature.uiFragments.leanback.StartupActivity;
import com.raltemex.app.feature.uiFragments.mobile.TabExtras;
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity;
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabActivity;
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.deeplink.DeepLink;
import com.raltemex.lib.deeplink.impl.AssetPage;
import com.raltemex.lib.deeplink.impl.DeepLinkPage;
import com.raltemex.lib.deeplink.impl.HomePage;
import com.raltemex.lib.deeplink.impl.IntentOwner;
import com.raltemex.lib.deeplink.impl.SportsPage;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.pojo.uifragments.Tab;
import com.raltemex.lib.pojo.uifragments.UiConfig;

import java.util.Collections;

/**
 * Set of {@link IntentOwner} providers for all deeplinks.
 * There are 2 variants. The mobile variant and the leanback variant.
 */
public abstract class DeepLinkIntents {
    /**
     * Each accessor returns a non-null owner; where a variant has no screen for a destination it
     * returns IntentOwner.EMPTY instead of null.
     */
    @NonNull
    public abstract IntentOwner assetDetail();

    @NonNull
    public abstract IntentOwner loggedInSettings();

    @NonNull
    public abstract IntentOwner boxset();

    @NonNull
    public abstract IntentOwner homeWithParams();

    @NonNull
    public abstract IntentOwner contentCards();

    @NonNull
    public abstract IntentOwner createProfile();

    @NonNull
    public abstract IntentOwner myAccountWebPage();

    @NonNull
    public abstract IntentOwner downloads();

    @NonNull
    public abstract IntentOwner home();

    @NonNull
    public abstract IntentOwner appWebPage();

    @NonNull
    public abstract IntentOwner moreTab();

    @NonNull
    public abstract IntentOwner networkPage();

    @NonNull
    public abstract IntentOwner startup();

    @NonNull
    public abstract IntentOwner webViewPage();

    /**
     * The only accessor that takes an argument: both variants wrap the given network in a new
     * AssetDeepLinkPage on every call, together with their player intent factory.
     */
    @NonNull
    public abstract IntentOwner networkForAsset(@NonNull AssetNetwork network);

    @NonNull
    public abstract IntentOwner profileManagement();

    /**
     * In both variants this opens the same asset detail screen as assetDetail; on mobile it goes
     * through a separate but identically built AssetPage instance.
     */
    @NonNull
    public abstract IntentOwner assetDetailFallback();

    @NonNull
    public abstract IntentOwner generalSettings();

    @NonNull
    public abstract IntentOwner signIn();

    @NonNull
    public abstract IntentOwner authenticatedWebLink();

    @NonNull
    public abstract IntentOwner sports();

    @NonNull
    public abstract IntentOwner subscriptionRequired();

    /**
     * Set of {@link IntentOwner} providers for all deeplinks for phones and tablets.
     */
    public static class MobileDeepLinkIntents extends DeepLinkIntents {
        /**
         * Builds the web view intents used by the my-account, app web page, web view, sign-in and
         * subscription-required owners.
         */
        public final WebViewIntentFactory webLinkFactory;
        /**
         * Handed to every AssetDeepLinkPage created by networkForAsset.
         */
        public final PlayerDeepLinkIntentFactory networkIntentFactory;
        /**
         * Read for the kid flag each time loggedInSettings or generalSettings is called.
         */
        public final UserSessionStore sessionStore;
        /**
         * Used only by authenticatedWebLink to build an upgrade intent from the link's URI.
         */
        public final UpgradeIntentFactory authIntentFactory;
        /**
         * Queried by tabPage on every build, so tab resolution always uses whatever UI config is
         * current at that moment.
         */
        public final UiConfigService uiConfigStore;

        /**
         * The UI config service is the fourth parameter and the upgrade factory the fifth, the
         * reverse of the field order, so callers must pass them in parameter order.
         */
        public MobileDeepLinkIntents(WebViewIntentFactory webLinkFactory, PlayerDeepLinkIntentFactory networkIntentFactory,
            UserSessionStore sessionStore, UiConfigService uiConfigStore, UpgradeIntentFactory authIntentFactory) {
            this.webLinkFactory = webLinkFactory;
            this.networkIntentFactory = networkIntentFactory;
            this.sessionStore = sessionStore;
            this.authIntentFactory = authIntentFactory;
            this.uiConfigStore = uiConfigStore;
        }

        /**
         * Builds the mobile asset detail screen for the given asset id through the activity's own
         * IntentBuilder.
         */
        public final AssetPage assetDetailPage = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return new AssetDetailActivity.IntentBuilder(owner)
                    .withAssetId(assetId)
                    .build();
            }
        };

        /**
         * Plain explicit intent to the tab host with no extras; both home() and startup() return
         * this same instance, so on mobile both destinations open the same screen.
         */
        public final HomePage uiFragmentsPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return new Intent(owner, UIFragmentsActivity.class);
            }
        };

        /**
         * Passes type, section and category straight to the sports screen, and any of them may be
         * null.
         */
        public final SportsPage sportsPage = new SportsPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @Nullable String type, @Nullable String section,
                @Nullable String category) {
                return SportsActivity.Companion.createIntent(owner, type, section, category);
            }
        };

        /**
         * Shares its name with the networkPage() accessor, which returns this field.
         */
        public final AssetPage networkPage = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return NetworkActivity.Companion.newIntent(owner, assetId);
            }
        };

        /**
         * Returned by boxset(); the asset id becomes the id of the boxset to open.
         */
        public final AssetPage boxsetPage = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return BoxsetActivity.Companion.create(owner, assetId);
            }
        };

        /**
         * Built exactly like assetDetailPage; returned only by assetDetailFallback.
         */
        public final AssetPage assetDetailPageAlt = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return new AssetDetailActivity.IntentBuilder(owner)
                    .withAssetId(assetId)
                    .build();
            }
        };

        /**
         * Resolves the link's "type" parameter as a tab slug against the current UI config and
         * picks one of three targets: the tab host opened on a top-level tab, a grid screen for a
         * matching sub-tab, or the plain tab host when nothing matches.
         */
        public final DeepLinkPage tabPage = new DeepLinkPage() {
            @Override
            public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                // The slug comes from "type"; "section" and "category" only narrow the target and
                // may each be null.
                BaseBundle args = deepLink.getParams().getBundle();
                String slug = args.getString("type");
                String section = args.getString("section");
                String category = args.getString("category");
                boolean requiredTabExists = false;
                TabExtras requiredTabExtras = null;
                // Built up front so every path that finds no match returns the same unmodified tab
                // host intent.
                Intent intent = UIFragmentsActivity.newIntent(owner);

                // Without a slug there is nothing to search for, so the tab host opens on its
                // default tab.
                if (slug == null) {
                    return intent;
                }

                //check for tab slug in uiconfig
                UiConfig uiConfig = uiConfigStore.getCurrentUiConfig().getUiConfig();
                // With no UI config the search is skipped entirely and the plain tab host is
                // returned.
                if (uiConfig != null) {
                    // Top-level tabs are scanned in list order; a top-level match stops the scan
                    // at once, before that tab's own sub-tabs are looked at.
                    for (int i = 0; uiConfig.getTabs().size() > i; i++) {
                        Tab mainTab = uiConfig.getTabs().get(i);
                        if (slug.equals(mainTab.getSlug())) {
                            requiredTabExists = true;
                            break;
                        }
                        //main tab subtabs
                        if (mainTab.getTiles() != null && mainTab.getTiles().getTabs() != null) {
                            for (int j = 0; mainTab.getTiles().getTabs().size() > j; j++) {
                                Tab tab = mainTab.getTiles().getTabs().get(j);
                                if (slug.equals(tab.getSlug())) {
                                    // The grid is used only when the sub-tab has one and the link
                                    // narrows by section or category. Example: a sub-tab with a
                                    // grid and section "a" yields extras from the grid; the same
                                    // sub-tab with both null yields extras from the tab.
                                    if (tab.getGrid() != null && (section != null || category != null)) {
                                        requiredTabExtras = TabExtras.Companion.fromTab(tab.getGrid());
                                    } else {
                                        requiredTabExtras = TabExtras.Companion.fromTab(tab);
                                    }
                                    break;
                                }
                            }
                        }
                        // The first sub-tab match also ends the outer loop, so top-level tabs
                        // later in the list are never checked against the slug.
                        if (requiredTabExtras != null) {
                            break;
                        }
                    }
                }

                // A top-level match keeps the tab host and adds the slug with section and
                // category, which are put even when null.
                if (requiredTabExists) {
                    return intent
                        .putExtra("tab_slug", slug)
                        .putExtra("deeplink_params_section", section)
                        .putExtra("deeplink_params_category", category);
                } else if (requiredTabExtras != null) {
                    // A sub-tab match opens the grid screen instead; category is passed before
                    // section in this call.
                    return GridTabActivity.Companion.createIntent(owner, requiredTabExtras, category, section);
                } else {
                    return intent;
                }
            }
        };

        /**
         * Opens settings scrolled to the bandwidth capping preference; returned by
         * loggedInSettings for non-kid sessions.
         */
        public final HomePage bandwidthSettingsPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return SettingsActivity.createIntentOpenPref(owner, "pref_key_bandwidth_capping");
            }
        };

        /**
         * Opens settings at its default page; returned by generalSettings for non-kid sessions.
         */
        public final HomePage settingsPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return SettingsActivity.createIntent(owner);
            }
        };

        public final HomePage downloadsPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return DownloadsActivity.Companion.createIntent(owner);
            }
        };

        public final HomePage contentCardsPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return ContentCardsActivity.Companion.createIntent(owner);
            }
        };

        /**
         * Same activity as createProfilePage, differing only in the start-fragment constant
         * passed.
         */
        public final HomePage profileManagementPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return ProfileManagementMobileActivity.Companion.createIntent(owner,
                    ProfileManagementStartFragment.PROFILE_MANAGEMENT, false, null);
            }
        };

        /**
         * Opens profile management starting at profile creation, with the same remaining arguments
         * as profileManagementPage.
         */
        public final HomePage createProfilePage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return ProfileManagementMobileActivity.Companion.createIntent(owner,
                    ProfileManagementStartFragment.CREATE_PROFILE, false, null);
            }
        };

        @NonNull
        @Override
        public IntentOwner assetDetail() {
            return assetDetailPage;
        }

        @NonNull
        @Override
        public IntentOwner loggedInSettings() {
            // The kid check happens when the accessor is called, not when the intent is built, so
            // it reflects the session at lookup time; kid sessions get EMPTY and no settings
            // screen opens.
            if (sessionStore.getCurrent().isKid()) {
                return IntentOwner.EMPTY;
            }
            return bandwidthSettingsPage;
        }

        @NonNull
        @Override
        public IntentOwner boxset() {
            return boxsetPage;
        }

        @NonNull
        @Override
        public IntentOwner homeWithParams() {
            return tabPage;
        }

        @NonNull
        @Override
        public IntentOwner contentCards() {
            return contentCardsPage;
        }

        @NonNull
        @Override
        public IntentOwner createProfile() {
            return createProfilePage;
        }

        @NonNull
        @Override
        public IntentOwner myAccountWebPage() {
            // A new owner on each call; it opens the link's own URI in a web view titled with the
            // my-account string.
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    return webLinkFactory.createWebViewIntent(owner, deepLink.getUri(),
                        R.string.action_bar_title_my_account);
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner downloads() {
            return downloadsPage;
        }

        @NonNull
        @Override
        public IntentOwner home() {
            return uiFragmentsPage;
        }

        @NonNull
        @Override
        public IntentOwner appWebPage() {
            // Same as myAccountWebPage except the web view is titled with the app name.
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    return webLinkFactory.createWebViewIntent(owner, deepLink.getUri(), R.string.app_name);
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner moreTab() {
            // Ignores the link's parameters and always opens the tab host on the "more" slug.
            return new DeepLinkPage() {
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    return UIFragmentsActivity.newIntent(owner)
                        .putExtra("tab_slug", "more");
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner networkPage() {
            return networkPage;
        }

        @NonNull
        @Override
        public IntentOwner startup() {
            return uiFragmentsPage;
        }

        @NonNull
        @Override
        public IntentOwner webViewPage() {
            // Unlike myAccountWebPage, this ignores the link's URI and opens the factory's fixed
            // my-account intent.
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    return webLinkFactory.myAccountIntent(owner);
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner networkForAsset(@NonNull AssetNetwork network) {
            // The network is captured now, so each call yields an owner bound to that one network.
            return new AssetDeepLinkPage(networkIntentFactory, network);
        }

        @NonNull
        @Override
        public IntentOwner profileManagement() {
            return profileManagementPage;
        }

        @NonNull
        @Override
        public IntentOwner assetDetailFallback() {
            return assetDetailPageAlt;
        }

        @NonNull
        @Override
        public IntentOwner generalSettings() {
            // Same kid rule as loggedInSettings, but non-kid sessions get the general settings
            // page rather than the bandwidth preference.
            if (sessionStore.getCurrent().isKid()) {
                return IntentOwner.EMPTY;
            }
            return settingsPage;
        }

        @NonNull
        @Override
        public IntentOwner signIn() {
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    // Sign-in goes through the web factory and does not use the link.
                    return webLinkFactory.signInIntent(owner);
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner authenticatedWebLink() {
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    // Passes the link's URI and an empty list to the upgrade factory.
                    return authIntentFactory.buildUpgradeIntent(owner, deepLink.getUri(), Collections.emptyList());
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner sports() {
            return sportsPage;
        }

        @NonNull
        @Override
        public IntentOwner subscriptionRequired() {
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    // Opens the web factory's upgrade screen without using the link.
                    return webLinkFactory.upgradeIntent(owner);
                }
            };
        }
    }

    /**
     * Set of {@link IntentOwner} providers for all deeplinks for leanback TVs.
     */
    public static class LeanbackDeepLinkIntents extends DeepLinkIntents {
        public final UserSessionStore sessionStore;
        public final AbTestsProvider analyticsGovernor;
        /**
         * Left unset by the constructor; networkForAsset captures its value at call time, so it
         * has to be assigned before that accessor is called.
         */
        public PlayerDeepLinkIntentFactory networkLeanbackFactory;
        /**
         * Left unset by the constructor; read only when the sign-in owner builds its intent, so it
         * has to be assigned by then.
         */
        public SignInIntentRouter signInFactory;
        /**
         * Left unset by the constructor; read by the authenticated web link and
         * subscription-required owners when they build their intents.
         */
        public UpgradeIntentFactory authIntentFactory;

        /**
         * Sets only the session store and the A/B tests provider; the factory fields are assigned
         * separately.
         */
        public LeanbackDeepLinkIntents(UserSessionStore sessionStore, AbTestsProvider analyticsGovernor) {
            this.sessionStore = sessionStore;
            this.analyticsGovernor = analyticsGovernor;
        }

        public final AssetPage networkLeanbackPage = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return NetworkLeanbackActivity.Companion.createIntent(owner, assetId);
            }
        };

        public final AssetPage boxsetLeanbackPage = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return NewBoxsetLeanbackActivity.Companion.createIntent(owner, assetId);
            }
        };

        public final AssetPage assetDetailLeanbackPage = new AssetPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @NonNull String assetId) {
                return AssetDetailLeanbackActivity.Companion.createIntent(owner, assetId);
            }
        };
        /**
         * Plain intent to the TV home screen with no extras; returned by home().
         */
        public final HomePage homeLeanbackPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return new Intent(owner, HomeActivity.class);
            }
        };
        public final DeepLinkPage homeWithParamsPage = new DeepLinkPage() {

            @Override
            public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                // Rather than resolving tab slugs here as the mobile tabPage does, this opens home
                // on its HOME menu item and forwards the entire params bundle under
                // "deeplink_params".
                Intent homeIntent = HomeActivity.Companion.createIntent(owner, LbSideMenuView.MenuItem2.HOME);
                homeIntent.putExtra("deeplink_params", deepLink.getParams().getBundle());

                return homeIntent;
            }
        };

        public final HomePage settingsLeanbackPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return new Intent(owner, SettingsLeanbackActivity.class);
            }
        };

        /**
         * On TV, sports links open inside the home activity instead of a separate sports screen.
         */
        public final SportsPage sportsPage = new SportsPage() {
            @NonNull
            @Override
            public Intent build(@NonNull Activity owner, @Nullable String type, @Nullable String section,
                @Nullable String category) {
                return HomeActivity.Companion.createSportIntent(owner, type, section, category);
            }
        };

        /**
         * Built the same way as settingsLeanbackPage; generalSettings returns this one and
         * loggedInSettings returns the other.
         */
        public final HomePage settingsLeanbackSecondary = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return new Intent(owner, SettingsLeanbackActivity.class);
            }
        };

        /**
         * Unlike mobile, startup on TV opens a separate startup activity rather than the home
         * screen.
         */
        public final HomePage startupPage = new HomePage() {
            @NonNull
            @Override
            public Intent newIntent(@NonNull Activity owner) {
                return new Intent(owner, StartupActivity.class);
            }
        };

        @NonNull
        @Override
        public IntentOwner assetDetail() {
            return assetDetailLeanbackPage;
        }

        @NonNull
        @Override
        public IntentOwner loggedInSettings() {
            // Kid sessions get EMPTY; the session is read when the accessor is called.
            if (sessionStore.getCurrent().isKid()) {
                return IntentOwner.EMPTY;
            }
            return settingsLeanbackPage;
        }

        @NonNull
        @Override
        public IntentOwner boxset() {
            return boxsetLeanbackPage;
        }

        @NonNull
        @Override
        public IntentOwner homeWithParams() {
            return homeWithParamsPage;
        }

        @NonNull
        @Override
        public IntentOwner contentCards() {
            // The TV variant returns EMPTY for content cards, profile creation, the my-account and
            // app web pages, downloads, the more tab, the web view page and profile management.
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner createProfile() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner myAccountWebPage() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner downloads() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner home() {
            return homeLeanbackPage;
        }

        @NonNull
        @Override
        public IntentOwner appWebPage() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner moreTab() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner networkPage() {
            return networkLeanbackPage;
        }

        @NonNull
        @Override
        public IntentOwner startup() {
            return startupPage;
        }

        @NonNull
        @Override
        public IntentOwner webViewPage() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner networkForAsset(@NonNull AssetNetwork network) {
            // Uses the leanback player factory as it stands at this call; if it is still unset,
            // null is handed to the new page.
            return new AssetDeepLinkPage(networkLeanbackFactory, network);
        }

        @NonNull
        @Override
        public IntentOwner profileManagement() {
            return IntentOwner.EMPTY;
        }

        @NonNull
        @Override
        public IntentOwner assetDetailFallback() {
            // Returns the same instance as assetDetail, so the fallback and the normal path open
            // the same TV detail screen.
            return assetDetailLeanbackPage;
        }

        @NonNull
        @Override
        public IntentOwner generalSettings() {
            if (sessionStore.getCurrent().isKid()) {
                return IntentOwner.EMPTY;
            }
            // Same kid rule as loggedInSettings, returning the second settings page instance.
            return settingsLeanbackSecondary;
        }

        @NonNull
        @Override
        public IntentOwner signIn() {

            return new DeepLinkPage() {
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    // signInFactory is read when the intent is built, not when signIn() is called.
                    return signInFactory.createIntent(owner);
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner authenticatedWebLink() {
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    // Same upgrade call as on mobile: the link's URI and an empty list.
                    return authIntentFactory.buildUpgradeIntent(owner, deepLink.getUri(), Collections.emptyList());
                }
            };
        }

        @NonNull
        @Override
        public IntentOwner sports() {
            return sportsPage;
        }

        @NonNull
        @Override
        public IntentOwner subscriptionRequired() {
            return new DeepLinkPage() {
                @Nullable
                @Override
                public Intent newIntent(@NonNull Activity owner, @NonNull DeepLink deepLink) {
                    // Unlike mobile, this uses the upgrade factory with a fixed reason string
                    // instead of the link's URI.
                    return authIntentFactory.buildUpgradeIntent(owner, "insufficient_subscription_status",
                        Collections.emptyList());
                }
            };
        }
    }
}
