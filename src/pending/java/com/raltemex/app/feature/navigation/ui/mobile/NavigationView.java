/*
 * Extends the Material navigation drawer with sign-in-aware menu items, a profile switcher in the
 * header and a content-cards badge that also appears on the toolbar's drawer arrow. Construction
 * injects dependencies and caches the menu items. attachTo then wires the drawer toggle and starts
 * loading country flags, whose UiConfig decides whether the kids entry shows. While the view is
 * attached, profile changes rebuild the sign-in items and the profile list, and content-card
 * updates refresh the badge. Selections go to the optional NavigationListener and close the
 * optional DrawerLayout, so setDrawerLayout and setNavigationListener belong before attachTo.
 */
package com.raltemex.app.feature.navigation.ui.mobile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.raltemex.app.R;
import com.raltemex.app.di.AppComponent;
import com.raltemex.app.data.CountryRepository;
import com.raltemex.app.data.model.user.UserProfile;
import com.raltemex.app.feature.braze.BrazeManager;
import com.raltemex.app.feature.navigation.common.NavigationListener;
import com.raltemex.app.feature.navigation.common.ProfileMenuTracker;
import com.raltemex.app.util.StringUtils;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.pojo.uifragments.UiConfig;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.TextUtils;

public class NavigationView extends com.google.android.material.navigation.NavigationView {

    /**
     * Drawer arrow that can overlay a two-colour dot in its top-right corner, used to flag
     * unviewed content cards while the drawer is closed.
     */
    final class BadgedArrowDrawable extends DrawerArrowDrawable {

        /**
         * Off until updateContentCardsBadge sees a positive count.
         */
        private boolean badgeVisible = false;
        private Paint accentPaint;
        private Paint primaryPaint = new Paint();

        BadgedArrowDrawable(Context context) {
            super(context);
            primaryPaint.setAntiAlias(true);
            primaryPaint.setStyle(Paint.Style.FILL);
            primaryPaint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
            accentPaint = new Paint();
            accentPaint.setAntiAlias(true);
            accentPaint.setStyle(Paint.Style.FILL);
            accentPaint.setColor(getContext().getResources().getColor(R.color.colorAccent));
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // The dot scales with the drawable width: for a width of 100, r is 18 and the centre
            // is at (82, 21.6); a primary-coloured disc of radius 28.8 is drawn first and an
            // accent disc of radius 18 on top, giving a ring around the accent dot.
            if (badgeVisible) {
                Rect bounds = getBounds();
                float width = bounds.right - bounds.left;
                float r = width * 0.18f;
                float cx = width - r;
                float cy = r * 1.2f;
                canvas.drawCircle(cx, cy, r * 1.6f, primaryPaint);
                canvas.drawCircle(cx, cy, r, accentPaint);
            }
        }

        /**
         * invalidateSelf asks the host to redraw, so the badge appears or disappears at once.
         */
        void setBadgeVisible(boolean badgeVisible) {
            this.badgeVisible = badgeVisible;
            invalidateSelf();
        }
    }

    /**
     * Header button handler that shows or hides the secondary-profile group; it is only installed
     * when the signed-in user has more profiles.
     */
    final class ProfileToggleListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            profilesExpanded = !profilesExpanded;
            menu.setGroupVisible(R.id.navigation_view_group_profiles, profilesExpanded);

            // Index 2 is the right-hand drawable in left, top, right, bottom order; only an
            // existing arrow is swapped for the expand-less or expand-more icon, and then all four
            // are set back together.
            Drawable[] compoundDrawables = profileButton.getCompoundDrawables();

            if (compoundDrawables[2] != null) {
                compoundDrawables[2] = ContextCompat
                        .getDrawable(getContext(), profilesExpanded ? R.drawable.ic_expand_less_white_24dp :
                                R.drawable.ic_expand_more_white_24dp);

                profileButton.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0],
                        compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }

            // Only the opening is tracked, not the collapse.
            if (profilesExpanded) {
                profileMenuTracker.trackExpanded();
            }
        }
    }

    /**
     * Rebuilds every profile-dependent part of the menu whenever the observed profile changes;
     * null means signed out.
     */
    final class ProfileChangeHandler implements ProfileChangeListener {

        @Override
        public void onProfileChanged(@Nullable UserProfile userProfile) {
            // The old profile items are collapsed and removed first, so a re-delivered profile
            // never duplicates entries in the group.
            profilesExpanded = false;
            menu.setGroupVisible(R.id.navigation_view_group_profiles, false);
            menu.removeGroup(R.id.navigation_view_group_profiles);

            loggedIn = userProfile != null;
            if (loggedIn) {
                signInItem.setVisible(false);
                signOutItem.setVisible(true);
                contentCardsItem.setVisible(true);
                myAccountItem.setVisible(true);
                watchlistItem.setVisible(true);
                recentlyWatchedItem.setVisible(true);

                profileButton.setVisibility(VISIBLE);

                // Secondary profiles come from the sudo set; a null or empty set means
                // single-profile, with no arrow and no click listener on the header button.
                boolean hasMultiProfile = userProfile.getSudoSet() != null && !userProfile.getSudoSet().isEmpty();
                if (hasMultiProfile) {
                    for (UserProfile sudo : userProfile.getSudoSet()) {
                        String profileName = sudo.getFullName();
                        // A profile without a name is labelled by its rating limit instead.
                        if (TextUtils.isEmpty(profileName)) {
                            profileName = stringUtils.getRatingLimitName(sudo.getRatingLimit());
                        }

                        MenuItem menuItem = menu
                                .add(R.id.navigation_view_group_profiles, Menu.NONE, Menu.NONE, profileName);
                        // The intent only carries the target user id, which
                        // onNavigationItemSelected reads back under the same extra key.
                        Intent intent = new Intent();
                        intent.putExtra("com.raltemex.app.EXTRA_TARGET_USER_ID", sudo.getUserId());
                        menuItem.setIntent(intent);
                        menuItem.setCheckable(false);
                        // Added hidden; ProfileToggleListener reveals the whole group when the
                        // header is expanded.
                        menuItem.setVisible(false);
                    }
                }

                String profileName = userProfile.getFullName();
                if (TextUtils.isEmpty(profileName)) {
                    // Falls back to the generic my-profile string when the signed-in profile has
                    // no name.
                    profileName = getContext().getString(R.string.my_profile);
                }

                Drawable[] compoundDrawables = profileButton.getCompoundDrawables();
                compoundDrawables[2] = hasMultiProfile ? ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_expand_more_white_24dp) : null;
                // Passing null removes any toggle listener left over from a previous multi-profile
                // user.
                profileButton.setOnClickListener(hasMultiProfile ? new ProfileToggleListener() : null);
                profileButton.setText(profileName);
                profileButton.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                        compoundDrawables[2], compoundDrawables[3]);
            } else {
                signInItem.setVisible(true);
                signOutItem.setVisible(false);
                contentCardsItem.setVisible(false);
                myAccountItem.setVisible(false);
                watchlistItem.setVisible(false);
                recentlyWatchedItem.setVisible(false);
                // Signed-out users lose every account-only entry, and the header button is hidden
                // with its arrow cleared.
                myEventsItem.setVisible(false);

                Drawable[] compoundDrawables = profileButton.getCompoundDrawables();
                compoundDrawables[2] = null;

                profileButton.setVisibility(GONE);
                profileButton.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                        compoundDrawables[2], compoundDrawables[3]);
            }

            // Re-applies the UiConfig-driven visibility of the kids and My Events items last, so
            // it overrides anything set above.
            updateProfileMenu();
        }
    }

    private final Logger logger = new Logger(NavigationView.class);

    /**
     * Filled by the inject call in init, which must therefore come before any other use.
     */
    public StringUtils stringUtils;
    public CountryRepository countryRepository;
    public AppSchedulers schedulers;
    public BrazeManager brazeManager;
    public ProfileObserver profileObserver;
    public ProfileMenuTracker profileMenuTracker;

    /**
     * Holds the country-flag and content-card subscriptions for the time the view is attached.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Pending is true while a country-flag load is in flight; cancelled records that a detach
     * happened during such a load, so the next attach starts it again.
     */
    private boolean countryFlagsPending = false;
    private boolean countryFlagsCancelled = false;

    @Nullable
    private DrawerLayout drawerLayout;

    @Nullable
    private UiConfig uiConfig = null;

    @Nullable
    private NavigationListener navigationListener;

    private ActionBarDrawerToggle drawerToggle;

    private Menu menu;

    private MenuItem signInItem;
    private MenuItem signOutItem;
    private MenuItem myAccountItem;
    private MenuItem contentCardsItem;
    private MenuItem watchlistItem;
    private MenuItem recentlyWatchedItem;
    private MenuItem myEventsItem;
    private MenuItem kidsItem;

    private View contentCardsBadge;

    public NavigationView(Context context) {
        super(context);
        init();
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so inflation and injection happen the same way however the
     * view is created.
     */
    private void init() {
        AppComponent.get(getContext()).navigationComponent().inject(this);

        profilesExpanded = false;
        //let the menu items take focus before the recycler view itself
        RecyclerView recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        View headerView = inflateHeaderView(R.layout.navigation_view_header);
        profileButton = headerView.findViewById(R.id.btnProfile);

        inflateMenu(R.menu.navigation_view_menu);
        menu = getMenu();
        signInItem = menu.findItem(R.id.navigation_view_menu_sing_in);
        signOutItem = menu.findItem(R.id.navigation_view_menu_sing_out);
        myEventsItem = menu.findItem(R.id.navigation_view_menu_my_events);
        kidsItem = menu.findItem(R.id.navigation_view_menu_kids);
        contentCardsItem = menu.findItem(R.id.navigation_view_menu_content_cards);
        myAccountItem = menu.findItem(R.id.navigation_view_menu_my_account);
        watchlistItem = menu.findItem(R.id.navigation_view_menu_watchlist);
        recentlyWatchedItem = menu.findItem(R.id.navigation_view_menu_recently_watched);
        // The content-cards item's action view is the badge, and its txtCount child shows the
        // number.
        contentCardsBadge = menu.findItem(R.id.navigation_view_menu_content_cards).getActionView();

        this.setItemBackgroundResource(R.drawable.selector_side_menu);
        setItemTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    /**
     * Secondary-profile items are matched by group, not id, because they are all added with
     * Menu.NONE as their id.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        if (item.getGroupId() == R.id.navigation_view_group_profiles) {
            if (navigationListener != null) {
                String userId = item.getIntent().getStringExtra("com.raltemex.app.EXTRA_TARGET_USER_ID");
                if (!TextUtils.isEmpty(userId)) {
                    navigationListener.onProfileSelected(userId);
                }
            }

            if (drawerLayout != null) {
                drawerLayout.closeDrawers();
            }

            // True lets the library show the item as selected; every other path returns false,
            // which keeps the previous selection.
            return true;
        }

        // Without a listener, the click is still consumed by closing the drawer.
        if (navigationListener != null) {
            switch (item.getItemId()) {
                case R.id.navigation_view_menu_settings:
                    navigationListener.onSettingsClicked();
                    break;

                case R.id.navigation_view_menu_about:
                    navigationListener.onAboutClicked();
                    break;

                case R.id.navigation_view_menu_sing_in:
                    navigationListener.onSignInClicked();
                    break;

                case R.id.navigation_view_menu_help_and_feedback:
                    navigationListener.onHelpAndFeedbackClicked();
                    break;

                case R.id.navigation_view_menu_sing_out:
                    navigationListener.onSignOutClicked();
                    break;

                case R.id.navigation_view_menu_my_account:
                    navigationListener.onMyAccountClicked();
                    break;

                case R.id.navigation_view_menu_content_cards:
                    navigationListener.onContentCardsClicked();
                    break;

                case R.id.navigation_view_menu_my_events:
                    navigationListener.onMyEventsClicked();
                    break;

                case R.id.navigation_view_menu_kids:
                    navigationListener.onKidsClicked();
                    break;

                case R.id.navigation_view_menu_watchlist:
                    navigationListener.onWatchlistClicked();
                    break;

                case R.id.navigation_view_menu_recently_watched:
                    navigationListener.onRecentlyWatchedClicked();
                    break;

                default:
                    break;
            }
        }

        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }

        return false;
    }

    /**
     * Needs brazeManager injected and, for the drawer listener, drawerLayout set beforehand; it
     * also creates the drawerToggle and arrowDrawable that syncDrawerState and
     * updateContentCardsBadge depend on.
     */
    public final void attachTo(@NonNull AppCompatActivity activity) {
        loadCountryFlags();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerToggle.setDrawerSlideAnimationEnabled(false);

        // The arrow is built from the action bar's themed context when one exists, so it picks up
        // the toolbar theme.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            arrowDrawable = new BadgedArrowDrawable(activity);
        } else {
            arrowDrawable = new BadgedArrowDrawable(actionBar.getThemedContext());
        }
        drawerToggle.setDrawerArrowDrawable(arrowDrawable);
        // Shows the badge for the count already known, before any update event arrives.
        updateContentCardsBadge(brazeManager.unviewedCardCount.get());

        // The drawer listener is only added if a layout was set before this call; a later
        // setDrawerLayout does not add it.
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);

                    if (navigationListener != null) {
                        navigationListener.onDrawerOpened();
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerOpened(drawerView);

                    if (navigationListener != null) {
                        navigationListener.onDrawerClosed();
                    }
                }
            });
        }
    }

    /**
     * Marks the load pending before subscribing, so a detach during the load can be noticed.
     */
    private void loadCountryFlags() {
        countryFlagsPending = true;
        subscriptions.add(countryRepository.getCountryFlags()
                .a(schedulers.ui())
                .a(this::onCountryFlagsLoaded, this::onCountryFlagsError));
    }

    private void onCountryFlagsLoaded(CountryRepository.CountryFlagsResult flagsResult) {
        countryFlagsPending = false;
        // A result without a UiConfig keeps any earlier config instead of clearing it.
        if (flagsResult.uiConfig != null) {
            uiConfig = flagsResult.uiConfig;
        }

        updateProfileMenu();
    }

    /**
     * On failure the menu is still refreshed, which leaves kids and My Events hidden if no config
     * was ever loaded.
     */
    private void onCountryFlagsError(Throwable e) {
        countryFlagsPending = false;
        logger.e("Failed to load country flags for main menu", e);
        updateProfileMenu();
    }

    private BadgedArrowDrawable arrowDrawable;

    @SuppressLint("SetTextI18n")
    private void updateContentCardsBadge(int count) {
        if (count > 0) {
            arrowDrawable.setBadgeVisible(true);
            contentCardsBadge.setVisibility(VISIBLE);
            TextView label = contentCardsBadge.findViewById(R.id.txtCount);
            label.setText(Integer.toString(count));
        } else {
            contentCardsBadge.setVisibility(GONE);
            arrowDrawable.setBadgeVisible(false);
        }
    }

    /**
     * Only valid after attachTo, which creates drawerToggle.
     */
    public final void syncDrawerState() {
        drawerToggle.syncState();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The handler runs on each profile change until onDetachedFromWindow stops the observer.
        profileObserver.addListener(new ProfileChangeHandler());
        profileObserver.start();

        subscriptions.add(brazeManager.contentCardsUpdates()
                .a(schedulers.ui())
                .c(this::onContentCardsUpdated));

        // Restarts a country-flag load that was still pending at the last detach.
        if (countryFlagsCancelled) {
            countryFlagsCancelled = false;
            loadCountryFlags();
        }
    }

    private void onContentCardsUpdated(ContentCardsUpdatedEvent event) {
        updateContentCardsBadge(event.getUnviewedCardCount());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onDetachedFromWindow() {
        profileObserver.stop();
        // Copies the pending flag before stopping, so onAttachedToWindow knows whether a load was
        // cut short; a finished load leaves it false.
        countryFlagsCancelled = countryFlagsPending;
        subscriptions.a();
        super.onDetachedFromWindow();
    }

    private boolean loggedIn = false;
    /**
     * True while the secondary-profile group is shown; reset on each profile change.
     */
    private boolean profilesExpanded;
    private Button profileButton;

    /**
     * Returns this so setup calls can be chained.
     */
    public final NavigationView setNavigationListener(@Nullable NavigationListener listener) {
        this.navigationListener = listener;
        return this;
    }

    public final NavigationView setDrawerLayout(@Nullable DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        return this;
    }

    /**
     * Without any loaded UiConfig, kids and My Events stay hidden; with one, kids follows
     * isKidsEnabled.
     */
    private void updateProfileMenu() {
        if (uiConfig == null) {
            kidsItem.setVisible(false);
            myEventsItem.setVisible(false);
        } else {
            boolean kidsVisible = uiConfig.isKidsEnabled();
            kidsItem.setVisible(kidsVisible);

            boolean myEventsVisible = false;
            myEventsItem.setVisible(myEventsVisible);
        }
    }
}
