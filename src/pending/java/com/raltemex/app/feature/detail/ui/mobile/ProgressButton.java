package com.raltemex.app.feature.detail.ui.mobile;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.raltemex.app.AppResources.Styleable;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.drawable.SpinnerDrawable;

/**
 * {@link ProgressButton} is a drop in replacement for {@link Button}
 * in case we need to display progress.
 */
public class ProgressButton extends AppCompatButton {
  private boolean isLoading;
  private Drawable originalDrawable;
  private SpinnerDrawable loadingDrawable;

  public ProgressButton(Context context) {
    super(context);
    applyAttributes(context, null);
  }

  public ProgressButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(context, attrs);
  }

  /**
   * Tells if this {@link ProgressButton} should animate.
   *
   * @param loading If {@link ProgressButton} should animate
   */
  @SuppressWarnings("BooleanParameter")
  public void setIsLoading(boolean loading) {
    // Repeat calls are no-ops. Without this guard, a second true would save the spinner as the
    // original drawable and lose the real one.
    if (this.isLoading != loading) {
      this.isLoading = loading;
      if (this.isLoading) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the left drawable is kept and restored. Top, right and bottom are cleared while
        // loading and after it.
        originalDrawable = drawables[0];
        setCompoundDrawablesWithIntrinsicBounds(loadingDrawable, null, null, null);
      } else {
        setCompoundDrawablesWithIntrinsicBounds(originalDrawable, null, null, null);
      }
      // Disabled while loading, so clicks are ignored until loading ends.
      setEnabled(!this.isLoading);
    }
  }

  /**
   * Drop in replacement for {@link Button#setOnClickListener(View.OnClickListener)) method}.
   *
   * @param listener Listener to notify about on click.
   */
  @Override public void setOnClickListener(@Nullable View.OnClickListener listener) {
    super.setOnClickListener(listener);
  }

  /**
   * Drop in replacement for {@link Button#setText(CharSequence)} method.
   * It callback to {@link Button#setText(CharSequence)} method.
   *
   * @param text Text to be set.
   */
  public void setViewText(@Nullable CharSequence text) {
    setText(text);
  }

  // Private

  /**
   * Apply given attributes.
   *
   * @param context Context.
   * @param attrs   Provided attributes from self closing tag or tag in style topology.
   */
  private void applyAttributes(Context context, AttributeSet attrs) {
    // From code (attrs null), no drawable, padding or spinner is set, and loadingDrawable stays
    // null.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ProgressButton);
      // API 21+ reads the drawable directly. Older APIs resolve the resource id through
      // AppCompatResources, with -1 meaning the attribute is absent.
      if (Build.VERSION.SDK_INT >= 21) {
        originalDrawable = a.getDrawable(0);
      } else {
        int imageResourceId = a.getResourceId(0, -1);
        if (imageResourceId != -1) {
          originalDrawable = AppCompatResources.getDrawable(context, imageResourceId);
        }
      }

      setCompoundDrawablesWithIntrinsicBounds(originalDrawable, null, null, null);
      setCompoundDrawablePadding(getDrawablePaddingPx());

      loadingDrawable = new SpinnerDrawable(context, 12);
      // Recycle only after every value has been read.
      a.recycle();
    }
  }

  /**
   * Amount of drawable padding in pixels.
   *
   * @return Amount of padding.
   */
  private int getDrawablePaddingPx() {
    // 11dp in pixels, truncated by the cast. At density 2.0 this gives 22px; at 1.5 it gives 16px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics());
  }
}
