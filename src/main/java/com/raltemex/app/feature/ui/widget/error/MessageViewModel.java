/*
 * Epoxy model that shows a MessageView with an optional title, a title-enabled flag and a required
 * message. Setters record values before the model is added; addTo refuses a model whose message
 * was never set, tracked through bit 2 of assignedFlags. bind pushes all three values onto a new
 * view, the diff bind pushes only those that differ from the previous model, and equals and
 * hashCode, which compare all three by value, drive that diffing.
 */
package com.raltemex.app.feature.ui.widget.error;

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

public class MessageViewModel extends EpoxyModel<MessageView>
        implements GeneratedModel<MessageView> {

    /**
     * Sized for three bits, but only index 2 is set or read in this class; nothing here clears it,
     * so once setMessage has run the bit stays set.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public OnModelBoundListener<MessageViewModel, MessageView>
            onBoundListener_Epoxy_GeneratedModelInterface_Listener;
    public OnModelUnboundListener<MessageViewModel, MessageView>
            onUnboundListener_Epoxy_GeneratedModelInterface_Listener;
    public OnModelVisibilityStateChangedListener<MessageViewModel, MessageView>
            onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener;
    public OnModelVisibilityChangedListener<MessageViewModel, MessageView>
            onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener;
    /**
     * title and titleEnabled default to null and may stay null; message has no default and is null
     * until setMessage.
     */
    public String title_String = null;
    /**
     * A Boolean rather than a boolean, so null is a third state passed straight to
     * setTitleEnabled.
     */
    public Boolean titleEnabled_Boolean = null;
    public String message_String;

    public MessageViewModel setTitle(String value) {
        onMutation();
        this.title_String = value;
        return this;
    }

    public MessageViewModel setTitleEnabled(Boolean value) {
        onMutation();
        this.titleEnabled_Boolean = value;
        return this;
    }

    public MessageViewModel setMessage(String value) {
        // Null is rejected before anything changes, so a failed call leaves the bit and the model
        // untouched.
        if (value == null) {
            throw new IllegalArgumentException("message cannot be null");
        }

        // Bit 2 marks the required message as assigned.
        this.assignedFlags.set(2);
        onMutation();
        this.message_String = value;
        return this;
    }

    @Override
    public void bind(MessageView object) {
        super.bind(object);
        // titleEnabled reaches the view before title, then message.
        object.setTitleEnabled(titleEnabled_Boolean);

        object.setTitle(title_String);

        object.setMessage(message_String);

    }

    @Override
    public void bind(MessageView object, EpoxyModel previousModel) {
        // Another model class gives nothing to compare, so every value is pushed.
        if (!(previousModel instanceof MessageViewModel)) {
            bind(object);
            return;
        }

        MessageViewModel that = (MessageViewModel) previousModel;
        super.bind(object);
        // Example: previous title "A", enabled true, message "m"; this title "B" with the others
        // the same: only setTitle("B") runs. Each field is compared with equals, so equal strings
        // held in different objects count as unchanged.
        if ((titleEnabled_Boolean != null ? !titleEnabled_Boolean.equals(that.titleEnabled_Boolean)
                : that.titleEnabled_Boolean != null)) {
            object.setTitleEnabled(titleEnabled_Boolean);
        }

        if ((title_String != null ? !title_String.equals(that.title_String)
                : that.title_String != null)) {
            object.setTitle(title_String);
        }

        if ((message_String != null ? !message_String.equals(that.message_String)
                : that.message_String != null)) {
            object.setMessage(message_String);
        }

    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists; buildView makes the view in code.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public MessageView buildView(ViewGroup parent) {
        // The new view fills its parent in both directions.
        MessageView view = new MessageView(parent.getContext());
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void handlePostBind(MessageView object, int position) {
        // Read once into a local so the check and the call use the same listener.
        OnModelBoundListener<MessageViewModel, MessageView> listener = onBoundListener_Epoxy_GeneratedModelInterface_Listener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        // Checked after the listener, so a listener that changes this model during bind is
        // reported here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, MessageView object, int position) {
        // Reports changes made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MessageViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageViewModel id(@Nullable CharSequence value) {
        super.id(value);
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns its first argument, which Epoxy passes as the total span count, so the item
        // spans a full grid row.
        return width;
    }

    @Override
    public MessageViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback value) {
        super.spanSizeOverride(value);
        return this;
    }

    @Override
    public void unbind(MessageView object) {
        // Only the unbound listener runs; the view's title and message are not cleared here.
        super.unbind(object);
        OnModelUnboundListener<MessageViewModel, MessageView> listener = onUnboundListener_Epoxy_GeneratedModelInterface_Listener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The message check comes after the model has been handed to the controller and its debug
        // state recorded.
        addWithDebugValidation(controller);
        // Example: a model built with setTitle("T") alone reaches here with bit 2 clear and
        // throws.
        if (!assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setMessage");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessageViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageViewModel that = (MessageViewModel) o;
        if ((onBoundListener_Epoxy_GeneratedModelInterface_Listener == null)
                != (that.onBoundListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onUnboundListener_Epoxy_GeneratedModelInterface_Listener == null)
                != (that.onUnboundListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener == null)
                != (that.onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener == null)
                != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener == null)) {
            return false;
        }
        if ((title_String != null ? !title_String.equals(that.title_String)
                : that.title_String != null)) {
            return false;
        }
        if ((titleEnabled_Boolean != null ? !titleEnabled_Boolean.equals(that.titleEnabled_Boolean)
                : that.titleEnabled_Boolean != null)) {
            return false;
        }
        if ((message_String != null ? !message_String.equals(that.message_String)
                : that.message_String != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, in a different order, which changes the number
        // but not its agreement with equals; listeners add 1 or 0.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_GeneratedModelInterface_Listener != null ? 1 : 0);
        result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
        result = 31 * result + (titleEnabled_Boolean != null ? titleEnabled_Boolean.hashCode() : 0);
        result = 31 * result + (message_String != null ? message_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all three values; listeners and assignedFlags are left out.
        return "MessageViewModel_{"
                + "title_String=" + title_String
                + ", titleEnabled_Boolean=" + titleEnabled_Boolean
                + ", message_String=" + message_String
                + "}"
                + super.toString();
    }
}
