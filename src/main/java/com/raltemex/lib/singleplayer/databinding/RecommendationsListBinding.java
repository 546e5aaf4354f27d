/*
 * Gives typed access to the recommendations list layout. bind requires container, imageBackground
 * and recyclerView and throws NullPointerException naming the first one missing. The constructor
 * also looks up recommendationItemThumbnail, which may be null. inflate attaches the layout to a
 * parent and binds that parent.
 */
package com.raltemex.lib.singleplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.lib.singleplayer.LayoutIds;
import com.raltemex.lib.singleplayer.ViewIds;

/**
 * A view binding for the recommendations list layout.
 */
public final class RecommendationsListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Not a constructor parameter and not checked by bind. It is null when no descendant of
     * rootView has this id.
     */
    @NonNull
    public final ImageView recommendationItemThumbnail;

    public RecommendationsListBinding(
            @NonNull final View rootView,
            @NonNull final FrameLayout container,
            @NonNull final ImageView imageBackground,
            @NonNull final EpoxyRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.container = container;
        this.imageBackground = imageBackground;
        this.recyclerView = recyclerView;
        this.recommendationItemThumbnail = ViewBindings.findChildViewById(rootView, ViewIds.recommendationItemThumbnail);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationsListBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the message names the view that was not found.
        // When several are missing, the order container, imageBackground, recyclerView decides
        // which one is reported.
        id = ViewIds.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = ViewIds.imageBackground;
            ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageBackground != null) {
                id = ViewIds.recyclerView;
                EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    return new RecommendationsListBinding(
                            rootView,
                            container,
                            imageBackground,
                            recyclerView
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecommendationsListBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout to parent, and the binding's root is parent, so getRoot does not
        // return the inflated layout's own top view.
        inflater.inflate(LayoutIds.recommendationsList, parent);
        return bind(parent);
    }
}
