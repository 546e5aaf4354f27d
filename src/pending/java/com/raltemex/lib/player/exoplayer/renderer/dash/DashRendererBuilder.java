/*
 * Adapts the player's renderer-builder contract to AsyncRendererBuilder: each build request gets a
 * new async builder, and cancel stops and drops the current one.
 */
package com.raltemex.lib.player.exoplayer.renderer.dash;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.raltemex.lib.player.exoplayer.renderer.AsyncRendererBuilder;
import com.raltemex.lib.player.exoplayer.renderer.AsyncRendererBuilderFactory;

class DashRendererBuilder implements DemoPlayer.RendererBuilder {
    private AsyncRendererBuilderFactory asyncRendererBuilderFactory;
    private AsyncRendererBuilder asyncRendererBuilder;


    DashRendererBuilder(AsyncRendererBuilderFactory asyncRendererBuilderFactory) {
        this.asyncRendererBuilderFactory = asyncRendererBuilderFactory;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        asyncRendererBuilder = asyncRendererBuilderFactory.create(player);
        asyncRendererBuilder.init();
    }

    @Override
    public void cancel() {
        if (asyncRendererBuilder != null) {
            asyncRendererBuilder.cancel();
            // Dropping the reference after canceling makes a second cancel a no-op and lets a
            // later build start clean.
            asyncRendererBuilder = null;
        }
    }
}
