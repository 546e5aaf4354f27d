/*
 * A list preference with an extra array of per-entry summaries read from XML, which
 * ExtendedListPreferenceDialog shows under each row. It also rewrites one retired stored value to
 * a current one whenever a value is set.
 */
package com.raltemex.app.feature.settings.ui.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.preference.ListPreference;

import com.raltemex.app.R;
import com.raltemex.app.StyleableAttrIds;

/**
 * ListPreference that allows setting summary for each of the items.
 */
public class ExtendedListPreference extends ListPreference {
  /**
   * Read from index 0 of the styled array; null when no summaries are declared.
   */
  public CharSequence[] entrySummaries;

  public ExtendedListPreference(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.ExtendedListPreference);
    entrySummaries = a.getTextArray(0);
    a.recycle();
  }

  public CharSequence[] getEntrySummaries() {
    return entrySummaries;
  }

  /**
   * Example: if value equals the pref_bandwidth_capping_value_medium_deprecated string, the
   * pref_bandwidth_capping_value_low string is stored instead. Any other value passes through
   * unchanged.
   */
  @Override public void setValue(String value) {
    if (value.equals(getContext().getString(R.string.pref_bandwidth_capping_value_medium_deprecated))) {
      super.setValue(getContext().getString(R.string.pref_bandwidth_capping_value_low));
    } else {
      super.setValue(value);
    }
  }
}
