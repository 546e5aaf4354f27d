package com.raltemex.app.feature.ui.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.i0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.w;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;

/**
 * Binds a nullable AssetNetwork to an AssetBackdropView that is built in code. No field is
 * required, so a model without an asset binds null.
 */
public class BoxsetHeaderViewModel extends t<AssetBackdropView> implements w<AssetBackdropView> {

    @Nullable
    public AssetNetwork asset = null;
    public g0<BoxsetHeaderViewModel, AssetBackdropView> onBindListener;
    public i0<BoxsetHeaderViewModel, AssetBackdropView> onUnbindListener;
    public k0<BoxsetHeaderViewModel, AssetBackdropView> onVisibilityStateChangedListener;
    public j0<BoxsetHeaderViewModel, AssetBackdropView> onVisibilityChangedListener;

    @Override
    public void h(AssetBackdropView view, t previousModel) {
        // A previous model of another class falls back to the full bind in g.
        if (!(previousModel instanceof BoxsetHeaderViewModel)) {
            g(view);
            return;
        }
        BoxsetHeaderViewModel that = (BoxsetHeaderViewModel) previousModel;
        // super.g is used so that setAsset runs only when the asset differs.
        super.g(view);
        if (asset != null ? !asset.equals(that.asset) : that.asset != null) {
            view.setAsset(asset);
        }
    }

    @Override
    public void g(AssetBackdropView view) {
        super.g(view);
        view.setAsset(asset);
    }

    @Override
    public int o() {
        return 0;
    }

    @Override
    public AssetBackdropView j(ViewGroup parent) {
        AssetBackdropView view = new AssetBackdropView(parent.getContext());
        // Match-parent width and wrap-content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void a(AssetBackdropView object, int position) {
        if (onBindListener != null) {
            onBindListener.a(this, object, position);
        }
        H("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v holder, AssetBackdropView object, int position) {
        H("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BoxsetHeaderViewModel r(long id) {
        super.r(id);
        return this;
    }

    @Override
    public BoxsetHeaderViewModel s(@Nullable CharSequence key) {
        super.s(key);
        return this;
    }

    /**
     * Null is accepted and later passed to the view as is.
     */
    public BoxsetHeaderViewModel setAsset(@Nullable AssetNetwork asset) {
        z();
        this.asset = asset;
        return this;
    }

    @Override
    public BoxsetHeaderViewModel F(@Nullable t.b clickListener) {
        super.F(clickListener);
        return this;
    }

    @Override
    public void G(AssetBackdropView object) {
        super.G(object);
        if (onUnbindListener != null) {
            onUnbindListener.a(this, object);
        }
        // The asset is cleared before reset() is called on the view, and both run after the unbind
        // listener.
        object.setAsset(null);
        object.reset();
    }

    @Override
    public void e(o controller) {
        super.e(controller);
        // Unlike the banner model, there is no required-field check after f.
        f(controller);
    }


    @LayoutRes
    @Override
    public int k() {
        // Always throws, because the view comes from j.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BoxsetHeaderViewModel)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        BoxsetHeaderViewModel that = (BoxsetHeaderViewModel) o;

        // Listeners are compared only by presence. The asset is compared with equals, null-safe on
        // both sides.
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }

        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }

        if ((onVisibilityStateChangedListener == null)
                != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }

        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (asset != null ? !asset.equals(that.asset) : that.asset != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence flags add 1 or 0 per step. A null asset contributes 0.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (asset != null ? asset.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BoxsetHeaderViewModel_{"
                + "asset_AssetNetwork="
                + asset
                + "}"
                + super.toString();
    }

    @Override
    public int n(int spanCount, int currentPosition, int itemCount) {
        // Always returns spanCount regardless of position or item count.
        return spanCount;
    }
}
