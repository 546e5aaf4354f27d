/*
 * Describes a full-width label row for an Epoxy list. It builds a SportsLabelView in code, holds
 * one required label as either a string resource id or text, and pushes that label to the view on
 * bind. Both label setters call onMutation and mark bit 0 of setFlags, and addTo throws if neither
 * setter was called. Binding with a previous model resends the label only when it differs. equals
 * and hashCode, which Epoxy uses for diffing and for detecting changes after add, cover the label
 * and only the nullness of the four listeners.
 */
package com.raltemex.app.feature.sports.vertical.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class AnchorDelimiterModel extends EpoxyModel<SportsLabelView> implements GeneratedModel<SportsLabelView> {

    public OnModelBoundListener<AnchorDelimiterModel, SportsLabelView> boundListener;

    public OnModelUnboundListener<AnchorDelimiterModel, SportsLabelView> unboundListener;

    public OnModelVisibilityStateChangedListener<AnchorDelimiterModel, SportsLabelView> visibilityChangedListener;

    public OnModelVisibilityChangedListener<AnchorDelimiterModel, SportsLabelView> visibilityStateChangedListener;

    // Tracks which required attributes have been set.
    public final BitSet setFlags = new BitSet(1);
    /**
     * Holds either a string resource id or a CharSequence, and toString(Context) resolves it to
     * the shown text, so every read needs a Context.
     */
    public StringAttributeData label = new StringAttributeData();

    public AnchorDelimiterModel() {
        super();
    }

    @Override
    public SportsLabelView buildView(ViewGroup parent) {
        // The view is created in code with full width and content height, which is why
        // getDefaultLayout throws instead of naming a layout.
        SportsLabelView view = new SportsLabelView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void bind(SportsLabelView view, EpoxyModel previousModel) {
        // Epoxy passes the model last bound to this view. When that model is of another type there
        // is nothing to compare, so every attribute is bound from scratch.
        if(!(previousModel instanceof AnchorDelimiterModel)) {
            this.bind(view);
        } else {
            AnchorDelimiterModel that = (AnchorDelimiterModel)previousModel;
            super.bind(view);
            // The label is resolved and set only when its data differs from the previous model's,
            // so a re-diff with an unchanged label leaves the text alone.
            if(this.label != null?!this.label.equals(that.label):that.label != null) {
                CharSequence text = this.label.toString(view.getContext());
                view.setLabel(text);
            }

        }
    }

    @Override
    public void bind(SportsLabelView view) {
        super.bind(view);
        CharSequence text = this.label.toString(view.getContext());
        view.setLabel(text);
    }

    @Override
    public void handlePostBind(SportsLabelView object, int position) {
        OnModelBoundListener<AnchorDelimiterModel, SportsLabelView> listener = this.boundListener;
        if(this.boundListener != null) {
            listener.onModelBound(this, object, position);
        }

        // Compares the current hashCode with the one recorded by addWithDebugValidation. A bound
        // listener that changes the label, or sets or clears a listener, during binding makes this
        // throw.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SportsLabelView object, int position) {
        // Runs the same check before binding, so any setter called after addTo is reported here.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AnchorDelimiterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AnchorDelimiterModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public AnchorDelimiterModel label(@StringRes int identifier) {
        this.onMutation();
        // Bit 0 is the only required attribute, and addTo checks it, so one of the two label
        // overloads must run before the model is added.
        this.setFlags.set(0);
        this.label.setValue(identifier);
        return this;
    }

    public AnchorDelimiterModel label(@NonNull CharSequence text) {
        this.onMutation();
        this.setFlags.set(0);
        if(text == null) {
            throw new IllegalArgumentException("label cannot be null");
        } else {
            this.label.setValue(text);
            return this;
        }
    }

    public CharSequence getLabel(Context context) {
        return this.label.toString(context);
    }

    @Override
    public AnchorDelimiterModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(SportsLabelView view) {
        super.unbind(view);
        OnModelUnboundListener<AnchorDelimiterModel, SportsLabelView> listener = this.unboundListener;
        if(this.unboundListener != null) {
            listener.onModelUnbound(this, view);
        }

    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // This runs after super.addTo has already added the model, so a missing label fails when
        // the model is added rather than later, when the view binds.
        if(!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setLabel");
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof AnchorDelimiterModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            AnchorDelimiterModel that = (AnchorDelimiterModel)o;
            // Listeners are compared only by whether they are set. Two models that differ only in
            // listener instances count as equal, so no rebind follows.
            if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else {
                if(this.label != null) {
                    if(!this.label.equals(that.label)) {
                        return false;
                    }
                } else if(that.label != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds the next term. With all listeners null, a
        // super.hashCode() of 1 and a label hash of 7, the result is 31^5 + 7 = 28629158.
        result = 31 * result + (this.boundListener != null?1:0);
        result = 31 * result + (this.unboundListener != null?1:0);
        result = 31 * result + (this.visibilityChangedListener != null?1:0);
        result = 31 * result + (this.visibilityStateChangedListener != null?1:0);
        result = 31 * result + (this.label != null?this.label.hashCode():0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "AnchorDelimiterViewModel_{label_StringAttributeData=" + this.label + "}" + super.toString();
    }

    @Override
    public int getViewType() {
        // Without this override the view type would be taken from the layout, which reaches
        // getDefaultLayout, and that throws here.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a 3-span grid this row takes all 3 spans and fills
        // its line alone.
        return totalSpanCount;
    }
}
