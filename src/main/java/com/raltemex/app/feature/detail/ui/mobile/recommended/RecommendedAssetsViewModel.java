/*
 * Epoxy model for one full-width RecommendedAssetsView row that holds an asset id and an optional
 * click callback taking a String and an Integer. A controller sets it up through the chained
 * setters, addTo registers it and requires an asset id, and Epoxy then calls buildView, the bind
 * methods and unbind. The two-argument bind compares against the model last shown in the same view
 * and pushes only values that changed, while equals and hashCode decide when Epoxy sees a change.
 * In equals and hashCode, listeners count only by whether they are set.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class RecommendedAssetsViewModel extends EpoxyModel<RecommendedAssetsView> implements GeneratedModel<RecommendedAssetsView> {
    /**
     * Required value, set through assetId(...), which rejects null.
     */
    public String assetId;
    public OnModelBoundListener<RecommendedAssetsViewModel, RecommendedAssetsView> onBindListener;
    public OnModelUnboundListener<RecommendedAssetsViewModel, RecommendedAssetsView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<RecommendedAssetsViewModel, RecommendedAssetsView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<RecommendedAssetsViewModel, RecommendedAssetsView> onVisibilityChangedListener;
    /**
     * Null means the view gets no click callback.
     */
    public Function2<? super String, ? super Integer, Unit> onAssetClickListener = null;
    // Bit 0 marks that the required assetId has been set
    public final BitSet validationFlags = new BitSet(2);

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Views for this model come from buildView, so the layout-resource path throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public RecommendedAssetsViewModel assetId(String assetId) {
        // A null id throws before any field changes. On success, bit 0 is set first, and
        // onMutation lets Epoxy flag edits made after the model was added to a controller.
        if (assetId != null) {
            this.validationFlags.set(0);
            onMutation();
            this.assetId = assetId;
            return this;
        }
        throw new IllegalArgumentException("assetId cannot be null");
    }

    public RecommendedAssetsViewModel assetClickAction(Function2<? super String, ? super Integer, Unit> listener) {
        // Null is accepted and clears the callback.
        onMutation();
        this.onAssetClickListener = listener;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RecommendedAssetsView recommendedAssetsView, int i) {
        // Relies on Epoxy comparing the current hashCode with the one recorded in addTo, so setter
        // calls between adding and binding are caught here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void bind(RecommendedAssetsView recommendedAssetsView, EpoxyModel previousModel) {
        if (!(previousModel instanceof RecommendedAssetsViewModel)) {
            bind(recommendedAssetsView);
            return;
        }
        RecommendedAssetsViewModel recommendedAssetsViewModel = (RecommendedAssetsViewModel) previousModel;
        super.bind(recommendedAssetsView);
        Function2<? super String, ? super Integer, Unit> listener = this.onAssetClickListener;
        // Callbacks are only rebound when they switch between set and unset
        if ((listener != null) != (recommendedAssetsViewModel.onAssetClickListener != null)) {
            // When both callbacks are non-null, the view keeps the earlier function even if this
            // model holds a different one.
            recommendedAssetsView.setOnAssetClickAction(listener);
        }
        String assetId = this.assetId;
        String previousAssetId = recommendedAssetsViewModel.assetId;
        // This is the last check, so returning early skips nothing else. Otherwise the new id,
        // which may be null, is pushed.
        if (assetId != null) {
            if (assetId.equals(previousAssetId)) {
                return;
            }
        } else if (previousAssetId == null) {
            return;
        }
        recommendedAssetsView.setAssetId(this.assetId);
    }

    @Override
    public void handlePostBind(RecommendedAssetsView recommendedAssetsView, int i) {
        // The optional bound listener runs first, and the hash check after it catches a listener
        // or bind that edits the model.
        OnModelBoundListener<RecommendedAssetsViewModel, RecommendedAssetsView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, recommendedAssetsView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Id overrides return this type so they chain with the setters.
     */
    @Override
    public RecommendedAssetsViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RecommendedAssetsViewModel id(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public RecommendedAssetsViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public RecommendedAssetsView buildView(ViewGroup viewGroup) {
        // Builds the view in code at full width and content height; MarginLayoutParams lets a
        // parent apply margins to it.
        RecommendedAssetsView recommendedAssetsView = new RecommendedAssetsView(viewGroup.getContext());
        recommendedAssetsView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recommendedAssetsView;
    }

    @Override
    public void bind(RecommendedAssetsView recommendedAssetsView) {
        super.bind(recommendedAssetsView);
        recommendedAssetsView.setOnAssetClickAction(this.onAssetClickListener);
        recommendedAssetsView.setAssetId(this.assetId);
    }

    @Override
    public void unbind(RecommendedAssetsView recommendedAssetsView) {
        // Runs the optional unbound listener, then clears the callback and calls dispose, so a
        // recycled view keeps no callback from this model.
        super.unbind(recommendedAssetsView);
        OnModelUnboundListener<RecommendedAssetsViewModel, RecommendedAssetsView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, recommendedAssetsView);
        }
        recommendedAssetsView.setOnAssetClickAction(null);
        recommendedAssetsView.dispose();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers the model first, then checks bit 0. A model built without assetId(...) fails
        // here with IllegalStateException.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (this.validationFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setAssetId");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendedAssetsViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RecommendedAssetsViewModel recommendedAssetsViewModel = (RecommendedAssetsViewModel) obj;
        if ((this.onBindListener == null) != (recommendedAssetsViewModel.onBindListener == null) || (this.onUnbindListener == null) != (recommendedAssetsViewModel.onUnbindListener == null) || (this.onVisibilityStateChangedListener == null) != (recommendedAssetsViewModel.onVisibilityStateChangedListener == null) || (this.onVisibilityChangedListener == null) != (recommendedAssetsViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        String assetId = this.assetId;
        if (assetId == null ? recommendedAssetsViewModel.assetId != null : !assetId.equals(recommendedAssetsViewModel.assetId)) {
            return false;
        }
        return (this.onAssetClickListener == null) == (recommendedAssetsViewModel.onAssetClickListener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, folded in with factor 31. assetId's hash is multiplied
        // by 31 once more, and a set callback adds 1 at the end, so two models that differ only in
        // having a callback hash exactly 1 apart.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        String assetId = this.assetId;
        return ((hashCode + (assetId != null ? assetId.hashCode() : 0)) * 31) + (this.onAssetClickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Shows only assetId ahead of the base string; listeners are left out.
        return "RecommendedAssetsViewModel_{assetId_String=" + this.assetId + "}" + super.toString();
    }
}
