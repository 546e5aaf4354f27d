/*
 * An Epoxy model that shows a FilterSpinner, built in code, holding a list of filter items and an
 * optional selection callback. The controller sets values through the chained setters, which call
 * onMutation so Epoxy can detect changes made after the model was added. On bind, the model pushes
 * its filters and callback onto the view; the diff bind overload pushes only what differs from the
 * previous model. equals and hashCode drive Epoxy's diffing and treat listener fields by nullness
 * only.
 */
package com.raltemex.app.feature.search.mobile.view.widget;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FiltersModel extends EpoxyModel<FilterSpinner> implements GeneratedModel<FilterSpinner> {
  public OnModelBoundListener<FiltersModel, FilterSpinner> onBindListener;

  public OnModelUnboundListener<FiltersModel, FilterSpinner> onUnbindListener;

  public OnModelVisibilityStateChangedListener<FiltersModel, FilterSpinner> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<FiltersModel, FilterSpinner> onVisibilityChangedListener;

  public List<FilterSpinner.FilterItem> filters;

  public Function1<? super FilterSpinner.FilterItem, Unit> onFilterSelected;

  /**
   * Bit 0 records whether setFilters has been called; addTo uses it to insist on a filters value.
   */
  public final BitSet assignedAttributes = new BitSet(2);

  public FiltersModel() {
    this.onFilterSelected = null;
  }

  @Override
  public void bind(@NonNull FilterSpinner object) {
    super.bind(object);
    object.setFilters(filters);
    object.setOnFilterSelectedListener(onFilterSelected);
  }

  /**
   * When the previous model is another FiltersModel, only changed state reaches the view. For
   * example, previous filters [A, B] and current [A, B] are equal under List.equals, so setFilters
   * is skipped. The callback is compared only by nullness, so it is re-set only when it changes
   * between null and non-null.
   */
  @Override
  public void bind(@NonNull FilterSpinner object, EpoxyModel previousModel) {
    if(!(previousModel instanceof FiltersModel)) {
      this.bind(object);
    } else {
      FiltersModel that = (FiltersModel)previousModel;
      super.bind(object);
      if(filters != null) {
        if(!filters.equals(that.filters)) {
          object.setFilters(this.filters);
        }
      } else if(that.filters != null) {
        object.setFilters(this.filters);
      }

      if(onFilterSelected == null != (that.onFilterSelected == null)) {
        object.setOnFilterSelectedListener(onFilterSelected);
      }

    }
  }

  @NonNull
  @Override
  public FilterSpinner buildView(@NonNull ViewGroup parent) {
    FilterSpinner view = new FilterSpinner(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Rejects null with IllegalArgumentException even though the parameter is marked NonNull. It
   * then marks bit 0 and calls onMutation before assigning, so that the change check runs before
   * the state moves.
   */
  public FiltersModel setFilters(@NonNull List<FilterSpinner.FilterItem> filters) {
    if(filters == null) {
      throw new IllegalArgumentException("filters cannot be null");
    } else {
      this.assignedAttributes.set(0);
      onMutation();
      this.filters = filters;
      return this;
    }
  }

  /**
   * Null is accepted and no assigned bit is set, which keeps the callback optional for addTo.
   */
  public FiltersModel setOnFilterSelected(@Nullable Function1<? super FilterSpinner.FilterItem, Unit> onFilterSelected) {
    this.onMutation();
    this.onFilterSelected = onFilterSelected;
    return this;
  }

  @Override
  public void handlePostBind(FilterSpinner object, int position) {
    if(onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, @NonNull FilterSpinner object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Clears the spinner's callback so that a recycled view cannot invoke a callback belonging to a
   * model that is no longer bound.
   */
  @Override
  public void unbind(@NonNull FilterSpinner object) {
    super.unbind(object);
    if(onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }

    object.setOnFilterSelectedListener(null);
  }

  @Override
  public FiltersModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FiltersModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FiltersModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if(!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setFilters");
    }
  }

  /**
   * Listener fields and the callback compare only on whether they are null, while filters compare
   * by List.equals, so two models with different non-null lambdas but equal lists are equal.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    } else if(!(o instanceof FiltersModel)) {
      return false;
    } else if(!super.equals(o)) {
      return false;
    } else {
      FiltersModel that = (FiltersModel)o;
      if(onBindListener == null != (that.onBindListener == null)) {
        return false;
      } else if(onUnbindListener == null != (that.onUnbindListener == null)) {
        return false;
      } else if(onVisibilityStateChangedListener == null != (that.onVisibilityStateChangedListener == null)) {
        return false;
      } else if(onVisibilityChangedListener == null != (that.onVisibilityChangedListener == null)) {
        return false;
      } else if(filters != null) {
        if(!filters.equals(that.filters)) {
          return false;
        }
      } else if(that.filters != null) {
        return false;
      }

      if(onFilterSelected == null != (that.onFilterSelected == null)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the callback contribute 1 or 0 depending on nullness, and
    // filters contribute their list hash, keeping equal models at equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null?1:0);
    result = 31 * result + (onUnbindListener != null?1:0);
    result = 31 * result + (onVisibilityStateChangedListener != null?1:0);
    result = 31 * result + (onVisibilityChangedListener != null?1:0);
    result = 31 * result + (filters != null?filters.hashCode():0);
    result = 31 * result + (onFilterSelected == null?0:1);
    return result;
  }

  @Override
  public String toString() {
    return "FiltersViewModel_{filters_List=" + filters + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
