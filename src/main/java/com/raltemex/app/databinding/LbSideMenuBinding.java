/*
 * Binds a merge-style side menu layout made of two section line views and eleven
 * LbSideMenuItemView entries. inflate merges the layout's children into the given parent and then
 * binds the parent, so the binding's root is that parent rather than a view from the layout. bind
 * resolves every child by ID in a fixed order and returns only when all thirteen were found;
 * otherwise it throws naming the first missing one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuItemView;

public final class LbSideMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * lineBottomSection and lineTopSection are bound as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View lineBottomSection;

  @NonNull
  public final View lineTopSection;

  /**
   * The eleven menu item fields share the type LbSideMenuItemView and differ only by the ID each
   * is looked up with.
   */
  @NonNull
  public final LbSideMenuItemView menuItemExplore;

  @NonNull
  public final LbSideMenuItemView menuItemFirst;

  @NonNull
  public final LbSideMenuItemView menuItemHome;

  @NonNull
  public final LbSideMenuItemView menuItemMyHome;

  @NonNull
  public final LbSideMenuItemView menuItemMyLists;

  @NonNull
  public final LbSideMenuItemView menuItemProfile;

  @NonNull
  public final LbSideMenuItemView menuItemSearch;

  @NonNull
  public final LbSideMenuItemView menuItemSecond;

  @NonNull
  public final LbSideMenuItemView menuItemSettings;

  @NonNull
  public final LbSideMenuItemView menuItemSignOut;

  @NonNull
  public final LbSideMenuItemView menuItemSport;

  public LbSideMenuBinding(@NonNull View rootView, @NonNull View lineBottomSection,
      @NonNull View lineTopSection, @NonNull LbSideMenuItemView menuItemExplore,
      @NonNull LbSideMenuItemView menuItemFirst, @NonNull LbSideMenuItemView menuItemHome,
      @NonNull LbSideMenuItemView menuItemMyHome, @NonNull LbSideMenuItemView menuItemMyLists,
      @NonNull LbSideMenuItemView menuItemProfile, @NonNull LbSideMenuItemView menuItemSearch,
      @NonNull LbSideMenuItemView menuItemSecond, @NonNull LbSideMenuItemView menuItemSettings,
      @NonNull LbSideMenuItemView menuItemSignOut, @NonNull LbSideMenuItemView menuItemSport) {
    this.rootView = rootView;
    this.lineBottomSection = lineBottomSection;
    this.lineTopSection = lineTopSection;
    this.menuItemExplore = menuItemExplore;
    this.menuItemFirst = menuItemFirst;
    this.menuItemHome = menuItemHome;
    this.menuItemMyHome = menuItemMyHome;
    this.menuItemMyLists = menuItemMyLists;
    this.menuItemProfile = menuItemProfile;
    this.menuItemSearch = menuItemSearch;
    this.menuItemSecond = menuItemSecond;
    this.menuItemSettings = menuItemSettings;
    this.menuItemSignOut = menuItemSignOut;
    this.menuItemSport = menuItemSport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LbSideMenuBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Children are checked in the order they are declared below; the block stops at the first
    // null, so a layout missing several items reports only the earliest, e.g. with both
    // menuItemHome and menuItemSport absent the message names menuItemHome.
    missingId: {
      id = R.id.lineBottomSection;
      View lineBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomSection == null) {
        break missingId;
      }

      id = R.id.lineTopSection;
      View lineTopSection = ViewBindings.findChildViewById(rootView, id);
      if (lineTopSection == null) {
        break missingId;
      }

      id = R.id.menuItemExplore;
      // findChildViewById returns whatever type the target asks for, so a view with this ID that
      // is not an LbSideMenuItemView fails here with a ClassCastException rather than with the
      // missing-view message.
      LbSideMenuItemView menuItemExplore = ViewBindings.findChildViewById(rootView, id);
      if (menuItemExplore == null) {
        break missingId;
      }

      id = R.id.menuItemFirst;
      LbSideMenuItemView menuItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFirst == null) {
        break missingId;
      }

      id = R.id.menuItemHome;
      LbSideMenuItemView menuItemHome = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHome == null) {
        break missingId;
      }

      id = R.id.menuItemMyHome;
      LbSideMenuItemView menuItemMyHome = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMyHome == null) {
        break missingId;
      }

      id = R.id.menuItemMyLists;
      LbSideMenuItemView menuItemMyLists = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMyLists == null) {
        break missingId;
      }

      id = R.id.menuItemProfile;
      LbSideMenuItemView menuItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuItemProfile == null) {
        break missingId;
      }

      id = R.id.menuItemSearch;
      LbSideMenuItemView menuItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSearch == null) {
        break missingId;
      }

      id = R.id.menuItemSecond;
      LbSideMenuItemView menuItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSecond == null) {
        break missingId;
      }

      id = R.id.menuItemSettings;
      LbSideMenuItemView menuItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSettings == null) {
        break missingId;
      }

      id = R.id.menuItemSignOut;
      LbSideMenuItemView menuItemSignOut = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSignOut == null) {
        break missingId;
      }

      id = R.id.menuItemSport;
      LbSideMenuItemView menuItemSport = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSport == null) {
        break missingId;
      }

      // The thirteen arguments are all View or LbSideMenuItemView, so swapping two would still
      // compile but wire the wrong view to a field; their order must follow the constructor's
      // parameter list.
      return new LbSideMenuBinding(rootView, lineBottomSection, lineTopSection, menuItemExplore,
          menuItemFirst, menuItemHome, menuItemMyHome, menuItemMyLists, menuItemProfile,
          menuItemSearch, menuItemSecond, menuItemSettings, menuItemSignOut, menuItemSport);
    }
    // Converts the ID that failed into its resource name so the message shows which menu entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LbSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, since @NonNull alone does not stop a null and the merged children
    // need a parent to live in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the menu's children straight into parent.
    inflater.inflate(R.layout.merge_lb_side_menu_view, parent);
    // bind searches the parent's children, so other views already in parent that reuse these IDs
    // could be found in place of the menu's own.
    return bind(parent);
  }
}
