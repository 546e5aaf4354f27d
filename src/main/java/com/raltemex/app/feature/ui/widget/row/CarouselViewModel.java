/*
 * Describes a CarouselView row for Epoxy that is built in code rather than from a layout, and
 * carries its child models, padding, sizing and fixed-size flag. Bits of assignedAttributes record
 * which alternative was chosen, and bind applies exactly one padding option and one sizing option
 * by a fixed precedence, using defaults when none is marked. The diffing bind compares this model
 * with the previous one, and also restores defaults when the previous model used an option this
 * one lacks. addTo insists on models, and unbind clears the view.
 */
package com.raltemex.app.feature.ui.widget.row;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class CarouselViewModel extends EpoxyModel<CarouselView>
    implements GeneratedModel<CarouselView> {
  // Bits 1-2 pick the item sizing attribute, bits 3-5 the padding attribute, bit 6 marks the required models.
  public final BitSet assignedAttributes = new BitSet(7);

  /**
   * Called from handlePostBind; for this and the other three listeners, only whether the field is
   * set enters equals and hashCode.
   */
  public OnModelBoundListener<CarouselViewModel, CarouselView> onModelBoundListener_epoxyGeneratedModelFieldHolder;

  /**
   * Called from unbind before the view is cleared.
   */
  public OnModelUnboundListener<CarouselViewModel, CarouselView> onModelUnboundListener_epoxyGeneratedModelFieldHolder;

  public OnModelVisibilityStateChangedListener<CarouselViewModel, CarouselView> onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder;

  public OnModelVisibilityChangedListener<CarouselViewModel, CarouselView> onVisibilityChangedListener_epoxyGeneratedModelFieldHolder;

  /**
   * Passed to setHasFixedSize on every full bind, whatever bits are set.
   */
  public boolean hasFixedSize_Boolean = false;

  /**
   * Applied when bit 1 is set, and also as the fallback when neither sizing bit is set; the view
   * then receives the default 0F.
   */
  public float numViewsToShowOnScreen_Float = 0F;

  /**
   * Applied only when bit 2 is set and bit 1 is not.
   */
  public int initialPrefetchItemCount_Int = 0;

  /**
   * Padding as a dimension resource. It wins over every other padding field when bit 3 is set.
   */
  @DimenRes
  public int paddingRes_Int = 0;

  /**
   * Padding in dp. The default -1 is what setPaddingDp receives when no padding bit is set.
   */
  @Dimension(unit = Dimension.DP)
  public int paddingDp_Int = -1;

  /**
   * Padding object, applied only when bit 5 is set and bits 3 and 4 are clear.
   */
  @Nullable
  public com.airbnb.epoxy.Carousel.Padding padding_Padding = null;

  /**
   * Child models. There is no default, so addTo throws until models() has marked bit 6.
   */
  @NonNull
  public List<? extends EpoxyModel<?>> models_List;

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save this view's state when it is unbound and restore it on a
    // later bind.
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs after registration with the controller, so a model without children is added
    // and then rejected with IllegalStateException.
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  public CarouselViewModel hasFixedSize(boolean hasFixedSize) {
    // This setter marks no bit, because the flag has no alternatives and every full bind applies
    // it.
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public CarouselViewModel models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is refused before bit 6 is set, so a failed call does not satisfy addTo.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout for this model: buildView creates the view and getViewType supplies the
    // type.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CarouselViewModel id(long id) {
    // Returns this type so id calls can be chained with the other setters.
    super.id(id);
    return this;
  }

  @Override
  public CarouselViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CarouselViewModel)) return false;
    if (!super.equals(o)) return false;
    CarouselViewModel that = (CarouselViewModel) o;
    if ((onModelBoundListener_epoxyGeneratedModelFieldHolder == null) != (that.onModelBoundListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModelFieldHolder == null) != (that.onModelUnboundListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModelFieldHolder == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelFieldHolder == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    // Padding objects are compared with their own equals, and two nulls match.
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    // Child lists are compared with List.equals, so the child models' own equals decides whether
    // the row changed.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldHolder != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Zero maps to 0, and so does -0.0f because -0.0f != +0.0f is false; any other value adds its
    // bit pattern, e.g. 2.5f adds 1075838976.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarouselViewModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

  @Override
  public void bind(CarouselView object) {
    super.bind(object);
    // Padding precedence is resource (bit 3), then dp (bit 4), then the Padding object (bit 5);
    // with none set, setPaddingDp gets the default -1.
    if (assignedAttributes.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(hasFixedSize_Boolean);
    // Sizing precedence: bit 1 applies numViewsToShowOnScreen, else bit 2 applies
    // initialPrefetchItemCount, else numViewsToShowOnScreen is applied with its current value, 0F
    // by default.
    if (assignedAttributes.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    object.setModels(models_List);
  }

  // Rebinds only the attributes that differ from the previously bound model.
  @Override
  public void bind(CarouselView object, EpoxyModel<?> previousModel) {
    // A model of another class gives nothing to diff against, so the full bind applies every
    // value.
    if (!(previousModel instanceof CarouselViewModel)) {
      bind(object);
      return;
    }
    CarouselViewModel that = (CarouselViewModel) previousModel;
    super.bind(object);
    // When this model uses the resource or dp option, only that field is compared with the
    // previous model's, and the setter runs only if the values differ.
    if (assignedAttributes.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    } else if (assignedAttributes.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    } else if (assignedAttributes.get(5)) {
      // A Padding object is compared only if the previous model also used one; otherwise it is
      // applied unconditionally.
      if (that.assignedAttributes.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4) || that.assignedAttributes.get(5)) {
      // This model chose no padding but the previous one did, so the default is restored; e.g. a
      // previous dp of 8 under bit 4 and no bits here gives setPaddingDp(-1).
      object.setPaddingDp(paddingDp_Int);
    }
    // Only a change in the flag reaches the view.
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    // Sizing follows the padding pattern: compare within the chosen option, and fall back to
    // numViewsToShowOnScreen only when the previous model had picked either option.
    if (assignedAttributes.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    } else if (assignedAttributes.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    } else if (that.assignedAttributes.get(1) || that.assignedAttributes.get(2)) {
      // E.g. a previous prefetch count of 4 under bit 2 and no sizing bits here gives
      // setNumViewsToShowOnScreen with this model's value, 0F by default.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Children are re-applied whenever the lists are unequal, including a change between null and
    // a list.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width: returns totalSpanCount, e.g. 2 on a 2-span grid.
    return totalSpanCount;
  }

  @Override
  public void unbind(CarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelFieldHolder != null) {
      onModelUnboundListener_epoxyGeneratedModelFieldHolder.onModelUnbound(this, object);
    }
    // The view is cleared on every unbind, after the unbound listener has run.
    object.clear();
  }

  @Override
  public void handlePostBind(final CarouselView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModelFieldHolder != null) {
      // The bound listener runs before validation, so any edit it makes to the model is reported
      // by the check that follows.
      onModelBoundListener_epoxyGeneratedModelFieldHolder.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CarouselView object, int position) {
    // Fails if the model was edited after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getViewType() {
    // Every carousel model reports view type 0, so all instances share one set of recycled views.
    return 0;
  }

  @Override
  public CarouselView buildView(ViewGroup parent) {
    // The width matches the parent and the height wraps the content, and margin-capable params let
    // the parent apply margins.
    CarouselView v = new CarouselView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }
}
