/*
 * Shows either the watchlist or the recently watched titles in a grid, chosen by an intent extra
 * that the two static starters set. onCreate injects dependencies, builds the grid and adapter and
 * attaches the presenter; onStart and onRetry ask the presenter to load the list, and results
 * arrive through onResultLoaded and onItemsLoaded. The adapter holds this activity as its load
 * callbacks, and prefetchAround turns a position into a range for the presenter. Anonymous
 * sessions are sent off the screen in onResume.
 */
package com.raltemex.app.feature.userLists.ui.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltemex.app.R;
import com.raltemex.app.data.UserListRepository;
import com.raltemex.app.data.model.userlist.UserListItem;
import com.raltemex.app.feature.core.ui.BaseActivity;
import com.raltemex.app.feature.cast.lib.CastController;
import com.raltemex.app.feature.downloads.DownloadsState;
import com.raltemex.app.feature.search.mobile.view.SearchActivity;
import com.raltemex.app.feature.widget.LoadLayout;
import com.raltemex.app.util.StringUtils;
import com.raltemex.app.util.recycler.adapter.ItemClickListener;
import com.raltemex.app.util.recycler.adapter.loading.ListLoadCallbacks;
import com.raltemex.app.util.recycler.decoration.SpacingItemDecoration;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.pojo.catalogue.CatalogueFilter;
import com.raltemex.lib.pojo.userlists.UserListTitle;

import java.util.Collection;

import javax.inject.Inject;

public class ActivityUserlist extends BaseActivity implements UserListView, LoadLayout.LoadCallbacks, ListLoadCallbacks {

    @Inject public UserSessionStore userSessionStore;
    @Inject public StringUtils stringUtils;

    @Inject public UserListRepository userListRepository;
    @Inject public CastController castController;
    @Inject public UserListPresenter presenter;
    @Inject public DownloadsState downloadsState;

    private UserListTitle userListTitle;
    private LoadLayout loadLayout;
    private RecyclerView recyclerView;
    private UserListAdapter adapter;

    /**
     * Both starters pass the enum constant as a string under the same extra key, which onCreate
     * parses back with valueOf.
     */
    public static void startWatchlist(Context context) {
        Intent intent = new Intent(context, ActivityUserlist.class);
        intent.putExtra("com.raltemex.app.args.userlist.title", UserListTitle.BOOKMARKS.toString());
        context.startActivity(intent);
    }

    public static void startRecentlyWatched(Context context) {
        Intent intent = new Intent(context, ActivityUserlist.class);
        intent.putExtra("com.raltemex.app.args.userlist.title", UserListTitle.RECENTLY_WATCHED.toString());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate so the presenter, string utils and cast
        // controller exist before anything below uses them.
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_userlist);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // valueOf throws if the extra is missing or is not a UserListTitle name, so callers must
        // use the starters' key; any title other than BOOKMARKS gets the recently watched heading.
        userListTitle = UserListTitle.valueOf(getIntent().getStringExtra("com.raltemex.app.args.userlist.title"));
        if (UserListTitle.BOOKMARKS.equals(userListTitle)) {
            setTitle(getString(R.string.action_bar_title_watchlist));
        } else {
            setTitle(getString(R.string.action_bar_title_recently_watched));
        }

        loadLayout = findViewById(R.id.loadLayout);
        loadLayout.setCallbacks(this);

        adapter = new UserListAdapter(this, stringUtils);
        // Registering this activity as the adapter's load callbacks lets the adapter request data
        // through prefetchAround.
        adapter.loadCallbacks = this;
        adapter.setOnItemClickListener(new ItemClickListener<UserListItem>() {
            @Override
            public final void onItemClick(UserListItem item) {
                UserListPresenter.openItem(ActivityUserlist.this, item);
            }
        });

        recyclerView = findViewById(R.id.activity_userlist_recyclerview);

        int columns = getResources().getInteger(R.integer.grid_columns);
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);

        // Column count comes from an integer resource, so it can vary by configuration;
        // GridLayoutManager extends LinearLayoutManager, which the cast in prefetchAround relies
        // on.
        GridLayoutManager layoutManager = new GridLayoutManager(this, columns, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        recyclerView.setAdapter(adapter);

        // Attached here and detached in onDestroy, so the presenter holds the view for the
        // activity's whole lifetime, while loading starts in onStart.
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        castController.setupMenu(this, menu);
        getMenuInflater().inflate(R.menu.activity_base_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadLayout.refreshConnectionState();
        presenter.loadUserList(userListTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a session that became anonymous while away closes this
        // screen.
        if (userSessionStore.getCurrent().isAnonymous()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                startActivity(SearchActivity.SearchNavigator.createIntent(this, CatalogueFilter.DEFAULT));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResultLoaded(int itemCount, boolean isCancelled) {
        // Adapter state is updated before a layout state is picked, so the item count is in place
        // whichever branch runs.
        adapter.updateState(itemCount, isCancelled);

        if (isCancelled) {
            loadLayout.refreshConnectionState();
        } else if (itemCount == 0) {
            String noResultMessage = userListTitle.equals(UserListTitle.BOOKMARKS) ?
                    getString(R.string.message_watchlist_no_result) :
                    getString(R.string.message_recently_watched_no_result);

            loadLayout.showNoDataMessage(noResultMessage, true);
        } else {
            // index of the content child
            loadLayout.setDisplayedChild(4);
        }
    }

    @Override
    public void onItemsLoaded(int offset, Collection<UserListItem> items) {
        adapter.setItems(offset, items);
        // postInvalidate schedules a redraw on the UI thread and may be called from a background
        // thread.
        recyclerView.postInvalidate();
    }

    @Override
    public void prefetchAround(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Widens the visible window to include position, clamped at zero: visible 10 to 17 with
        // position 25 gives first min(10, 25) = 10 and last max(17, 25) = 25, so loadRange(10,
        // 25); with nothing visible both finders return -1, giving 0 to position.
        int first = Math.max(Math.min(layoutManager.findFirstVisibleItemPosition(), position), 0);
        int last = Math.max(layoutManager.findLastVisibleItemPosition(), position);

        presenter.loadRange(first, last);
    }

    @Override public void onRetry() {
        // Repeats the onStart sequence so a retry behaves like a fresh load.
        loadLayout.refreshConnectionState();
        presenter.loadUserList(userListTitle);
    }

    @Override public void onLoadingStarted() {
        loadLayout.refreshConnectionState();
    }

    @Override public void onLoadingFinished() {
        loadLayout.refreshConnectionState();
    }
}
