/*
 * A switch preference that asks for confirmation before it toggles. A tap shows a dialog built
 * from the injected dialog factory, and only the positive button passes the tap on to the normal
 * switch handling. The dialog's title, message and button labels come from XML attributes read in
 * loadAttributes. That method also triggers field injection, so both happen only when an
 * AttributeSet is given.
 */
package com.raltemex.app.feature.settings.ui.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.SwitchPreferenceCompat;

import com.raltemex.app.StyleableAttrIds;
import com.raltemex.app.injection.AppComponentHolder;
import com.raltemex.lib.dialog.DialogBuilder;

public class ConfirmationSwitchPreference extends SwitchPreferenceCompat {

  /**
   * Filled from the styled attributes; null when the attribute is absent or no AttributeSet was
   * given.
   */
  public String title;
  public String message;
  public String positiveText;
  public String negativeText;

  public DialogBuilder.BuilderFactory dialogFactory;

  public ConfirmationSwitchPreference(Context context) {
    super(context);

    loadAttributes(context, null);
  }

  public ConfirmationSwitchPreference(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    loadAttributes(context, attrs);
  }

  public ConfirmationSwitchPreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    loadAttributes(context, attrs);
  }

  public ConfirmationSwitchPreference(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    loadAttributes(context, attrs);
  }

  /**
   * Positive-button handler: the superclass onClick does the ordinary toggle, which flips the
   * checked state and notifies change listeners.
   */
  private void onConfirmed(DialogInterface dialog, int which) {
    super.onClick();
  }

  /**
   * Reads indexes 0 to 3 of the StyleableAttrIds array into message, title, negative and positive
   * text. With null attrs it returns before injection, so dialogFactory stays unset.
   */
  public final void loadAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    if (attrs == null) {
      return;
    }

    AppComponentHolder.fromContext(context).componentBuilder().injectConfirmationSwitchPreference(this);

    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.ConfirmationSwitchPreference);
    title = a.getString(1);
    message = a.getString(0);
    positiveText = a.getString(3);
    negativeText = a.getString(2);
    a.recycle();
  }

  /**
   * Replaces the direct toggle, so a tap only opens the dialog. The negative button gets no
   * listener here, so declining leaves the checked state unchanged.
   */
  @Override public void onClick() {
    dialogFactory.create(getContext(), "ConfirmTvLayoutSwitchDialog")
        .setTitle(title)
        .setMessage(message)
        .setPositiveText(positiveText)
        .setPositiveListener((dialog, which) -> onConfirmed(dialog, which))
        .setNegativeText(negativeText)
        .build()
        .show();
  }
}
