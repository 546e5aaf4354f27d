/*
 * Offers one background API over either a BackgroundManager or a
 * DetailsSupportFragmentBackgroundController; each constructor fills only one of the two fields
 * and leaves the other null. attach, release and setColor act only on the manager, so they do
 * nothing in controller mode. setBitmap goes to the controller when one is present, and otherwise
 * to the manager only once it is attached to a window.
 */
package com.raltemex.lib.leanback.ui.background;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.DetailsSupportFragmentBackgroundController;

public class BackgroundManagerWrapper {

    private BackgroundManager delegate;
    private DetailsSupportFragmentBackgroundController bgController;

    public BackgroundManagerWrapper(BackgroundManager backgroundManager) {
        this.delegate = backgroundManager;
    }

    public void attach(Window window) {
        if (delegate != null) {
            delegate.attach(window);
        }
    }

    public boolean isAttached() {
        // A wrapper holding a controller counts as attached immediately, because no attach step is
        // performed for it here.
        return (delegate != null && delegate.isAttached()) || bgController != null;
    }

    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        if (bgController != null) {
            // Parallax is enabled on every bitmap update before the cover bitmap is replaced.
            bgController.enableParallax();
            bgController.setCoverBitmap(bitmap);
        } else {
            if (isAttached()) {
                delegate.setBitmap(bitmap);
            }
        }
    }

    public void setColor(@ColorInt int color) {
        if (delegate != null) {
            final ColorDrawable dr = new ColorDrawable(color);
            delegate.setDrawable(dr);
        }
    }

    public BackgroundManagerWrapper(DetailsSupportFragmentBackgroundController controller) {
        this.bgController = controller;
    }

}
