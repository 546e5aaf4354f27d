package com.raltemex.app.feature.detail.ui.mobile;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.View;

import com.raltemex.app.AppResources.Styleable;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.drawable.SpinnerDrawable;

/**
 * {@link ProgressImageButton} is a drop in replacement for {@link ImageButton} in case we need to display progress.
 */
public class ProgressImageButton extends AppCompatImageButton {
  public boolean isLoading;
  private SpinnerDrawable loadingDrawable;

  /**
   * Restored when loading ends. If it is null, the image is cleared.
   */
  @DrawableRes
  @Nullable
  public Integer idleDrawableRes;

  public ProgressImageButton(Context context) {
    super(context);
    applyAttributes(context, null);
  }

  public ProgressImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(context, attrs);
  }

  public ProgressImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(context, attrs);
  }

  /**
   * Apply given attributes.
   *
   * @param context Context.
   * @param attrs   Provided attributes from self closing tag or tag in style topology.
   */
  private void applyAttributes(Context context, AttributeSet attrs) {
    if (attrs != null) {
      // The array is obtained and recycled even though no attributes are read yet.
      TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ProgressImageButton);
      // none attributes yet.
      a.recycle();
    }
    // Unlike in ProgressButton, the spinner is created even when attrs is null.
    loadingDrawable = new SpinnerDrawable(context, 22);
  }

  /**
   * Tells if this {@link ProgressImageButton} should animate.
   *
   * @param loading If {@link ProgressImageButton} should animate
   */
  @SuppressWarnings("BooleanParameter")
  public void setIsLoading(boolean loading) {
    // There is no change guard. Every call resets the image and the enabled state, even if the
    // value did not change.
    this.isLoading = loading;
    if (this.isLoading) {
      setImageDrawable(loadingDrawable);
      // Disabled while loading, so clicks are ignored.
      setEnabled(false);
    } else {
      if (idleDrawableRes == null) {
        setImageDrawable(null);
      } else {
        // idleDrawableRes must be set before loading ends, or the button comes back with no image.
        setImageResource(idleDrawableRes);
      }
      setEnabled(true);
    }
  }

  /**
   * Drop in replacement for {@link ImageButton#setOnClickListener(View.OnClickListener)) method}.
   *
   * @param listener Listener to notify about on click.
   */
  @Override public void setOnClickListener(@Nullable View.OnClickListener listener) {
    super.setOnClickListener(listener);
  }
}
