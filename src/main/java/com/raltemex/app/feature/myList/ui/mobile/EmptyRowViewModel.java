/*
 * Supplies an Epoxy model for a MyListView row that shows empty text with an optional aspect
 * ratio. emptyText is required: setEmptyText records it in setFieldFlags, and addTo throws while
 * that bit is still clear. aspectRatio stays null unless set. Binding runs handlePreBind, then a
 * full or partial bind, then handlePostBind, which ends with applyCoverSize on the view. Every
 * setter calls onMutation, and the pre-bind and post-bind checks compare against the state
 * captured in addTo, so the model is fixed once it has been added.
 */
package com.raltemex.app.feature.myList.ui.mobile;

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
import com.raltemex.app.feature.ui.widget.cell.CellOrientation;
import com.raltemex.app.feature.ui.widget.row.UserList;

import java.util.BitSet;

public class EmptyRowViewModel extends EpoxyModel<MyListView> implements GeneratedModel<MyListView> {

    /**
     * Only the bound and unbound listeners are called here; all four count in equals and hashCode
     * by null-ness alone.
     */
    public OnModelBoundListener<EmptyRowViewModel, MyListView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<EmptyRowViewModel, MyListView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<EmptyRowViewModel, MyListView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<EmptyRowViewModel, MyListView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Required; it stays null until setEmptyText is called, and addTo rejects the model in that
     * case.
     */
    public UserList emptyText;
    // Tracks which required attributes have been set; bit 1 is emptyText.
    public final BitSet setFieldFlags = new BitSet(2);
    /**
     * Optional; bind passes null to the view when it was never set.
     */
    public CellOrientation aspectRatio = null;

    /**
     * Unlike setEmptyText, accepts null and leaves setFieldFlags untouched.
     */
    public EmptyRowViewModel setAspectRatio(CellOrientation aspectRatio) {
        this.onMutation();
        this.aspectRatio = aspectRatio;
        return this;
    }

    @Override
    public void bind(MyListView viewToBind) {
        super.bind(viewToBind);
        // The aspect ratio is set before the text, and a full bind sets both every time, including
        // a null aspect ratio.
        viewToBind.setAspectRatio(aspectRatio);
        viewToBind.setEmptyText(emptyText);
    }

    /**
     * Partial rebind, used when Epoxy holds the model last bound to this view: a previous model of
     * another class gets a full bind, otherwise each attribute is set again only if it differs.
     */
    @Override
    public void bind(MyListView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof EmptyRowViewModel)) {
            bind(view);
            return;
        }
        EmptyRowViewModel that = (EmptyRowViewModel) previousModel;
        super.bind(view);
        // Null-safe inequality. Example: a null previous value and a null current value set
        // nothing, while a null previous value and a non-null current value call setAspectRatio.
        // The text is checked the same way, on its own.
        if ((aspectRatio != null) ? !aspectRatio.equals(that.aspectRatio) : that.aspectRatio != null) {
            view.setAspectRatio(aspectRatio);
        }
        if ((emptyText != null) ? !emptyText.equals(that.emptyText) : that.emptyText != null) {
            view.setEmptyText(emptyText);
        }
    }

    @Override
    public MyListView buildView(ViewGroup parent) {
        MyListView view = new MyListView(parent.getContext());
        // Full width but WRAP_CONTENT height, so the row's height comes from MyListView itself.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public EmptyRowViewModel setEmptyText(UserList emptyText) {
        // Rejects null before touching any state, so a failed call leaves the flag clear and the
        // model unchanged.
        if (emptyText == null) {
            throw new IllegalArgumentException("emptyText cannot be null");
        }
        // Marks the required attribute as set; addTo reads this same bit.
        this.setFieldFlags.set(1);
        this.onMutation();
        this.emptyText = emptyText;
        return this;
    }

    @Override
    public void handlePostBind(MyListView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so a listener that changes this model is caught before
        // applyCoverSize.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Lets the view apply its properties once all of them are bound.
        object.applyCoverSize();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MyListView view, int position) {
        // Fails the bind if any setter ran after addTo, because such a change would bypass the
        // controller's diff.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EmptyRowViewModel id(long id) {
        // Returns this so that the id can be chained with the setters.
        super.id(id);
        return this;
    }

    @Override
    public EmptyRowViewModel id(@Nullable CharSequence hash) {
        super.id(hash);
        return this;
    }

    @Override
    public EmptyRowViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MyListView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is registered and its state recorded first; only then is the required bit
        // checked, so a missing setEmptyText call fails the controller's build.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.setFieldFlags.get(1)) {
            throw new IllegalStateException("A value is required for setEmptyText");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmptyRowViewModel)) return false;
        if (!super.equals(o)) return false;
        EmptyRowViewModel that = (EmptyRowViewModel) o;
        // Listener fields match by null-ness only; aspectRatio and emptyText must be equal, with
        // two nulls counted as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((aspectRatio != null) ? !aspectRatio.equals(that.aspectRatio) : that.aspectRatio != null)
            return false;
        if ((emptyText != null) ? !emptyText.equals(that.emptyText) : that.emptyText != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 when set and 0 otherwise, and each attribute adds its own hash or
        // 0, matching what equals compares; overflow wraps under int arithmetic.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (aspectRatio != null ? aspectRatio.hashCode() : 0);
        result = 31 * result + (emptyText != null ? emptyText.hashCode() : 0);
        return result;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Lists both bound attributes, then appends EpoxyModel's own description.
        return "EmptyRowViewModel_{"
                + "aspectRatio_AspectRatio=" + aspectRatio
                + ", emptyText_Userlist=" + emptyText
                + "}"
                + super.toString();
    }

    // 0 lets Epoxy assign a view type per model class, since the view has no layout resource.
    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns all spans, so with a total of 2 the row takes both and fills the width of the
        // grid.
        return totalSpanCount;
    }
}
