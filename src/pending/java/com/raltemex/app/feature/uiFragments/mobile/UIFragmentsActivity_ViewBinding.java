/*
 * Binds the toolbar, navigation view, drawer layout and bottom navigation of UIFragmentsActivity
 * from its root view with ButterKnife lookups. Each lookup fails with an exception naming the
 * field when the id is absent or the view has another type. unbind releases every reference and
 * works only once per binding.
 */
package com.raltemex.app.feature.uiFragments.mobile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;
import com.raltemex.app.feature.navigation.ui.mobile.NavigationView;

public final class UIFragmentsActivity_ViewBinding implements Unbinder {

    private UIFragmentsActivity target;

    @UiThread
    public UIFragmentsActivity_ViewBinding(UIFragmentsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        // The drawer is found by an activity-specific id, so any layout this activity uses must
        // contain activity_ui_fragments_drawer_layout.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_ui_fragments_drawer_layout, "field 'drawerLayout'",
                DrawerLayout.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'",
                UiFragmentsBottomNavigationView.class);
    }

    @Override
    public void unbind() {
        UIFragmentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.bottomNavigationView = null;
    }
}
