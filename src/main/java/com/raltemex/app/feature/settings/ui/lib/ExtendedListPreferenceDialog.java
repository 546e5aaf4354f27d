/*
 * Single-choice dialog for ExtendedListPreference that lists each entry with its optional summary
 * and a radio indicator, and commits as soon as a row is tapped. onPrepareDialogBuilder checks the
 * preference's arrays, records the current index and installs a row adapter. A row tap goes to
 * onItemSelected, which marks a positive result only when the choice changed and then dismisses.
 * onDialogClosed then writes the chosen entry value through the preference's change listeners,
 * with selectedIndex as the state shared by all three steps.
 */
package com.raltemex.app.feature.settings.ui.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltemex.app.R;

/**
 * Dialog for {@link ExtendedListPreference}.
 */
public class ExtendedListPreferenceDialog extends MaterialListPreferenceDialogFragment {
  /**
   * Index into entries and entryValues of the checked row; -1 when the current value matches no
   * entry, and then onDialogClosed writes nothing unless a row is tapped.
   */
  public int selectedIndex;

  /**
   * Returns ExtendedListPreferenceDialog instance.
   *
   * @param key key of the preference to show
   * @return an ExtendedListPreferenceDialog instance
   */
  public static ExtendedListPreferenceDialog newInstance(String key) {
    final ExtendedListPreferenceDialog fragment = new ExtendedListPreferenceDialog();
    // The preference is found again later by this key, stored under the base dialog fragment's
    // ARG_KEY argument.
    final Bundle b = new Bundle(1);
    b.putString(ARG_KEY, key);
    fragment.setArguments(b);

    return fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    super.onClick(dialog, which);
  }

  @Override public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    super.onPrepareDialogBuilder(builder);

    final ExtendedListPreference preference = (ExtendedListPreference) getPreference();
    final CharSequence[] entries = preference.getEntries();
    final CharSequence[] entryValues = preference.getEntryValues();

    // Taken from the value current when the dialog is built, so the adapter and onItemSelected
    // compare taps against it.
    selectedIndex = preference.findIndexOfValue(preference.getValue());
    // Entries and values are required. Summaries are optional but, if declared, need one per
    // entry, with an empty string hiding a row's summary; for example, 3 entries with 2 summaries
    // throws.
    if (entries == null || entryValues == null) {
      throw new IllegalStateException("ExtendedListPreference requires entries and entryValues arrays.");
    } else if (preference.getEntrySummaries() != null && entries.length != preference.getEntrySummaries().length) {
      throw new IllegalStateException("ExtendedListPreference requires entriesSummary " +
          "for every entry. Provide empty string if you don't want summary for that entry.");
    }

    // Plain string copies of the entries become the adapter's items; i and j advance together, so
    // titles[k] is entries[k].
    final String[] titles = new String[entries.length];
    for (int i = 0, j = 0; i < entries.length; i++, j++) {
      titles[j] = entries[i].toString();
    }

    ExtendedListPreferenceDialog dialog = this;
    builder.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.extended_list_preference_row, titles) {
      public ViewHolder viewHolder;

      // Rows are recycled: a new row is inflated and its views cached in a ViewHolder set as its
      // tag, while a reused row gets its cached views back. The holder field is reassigned on
      // every call.
      @Override public View getView(final int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //inflate the view and setting the views
        if (convertView == null) {
          convertView = inflater.inflate(R.layout.extended_list_preference_row, parent, false);
          viewHolder = new ViewHolder();
          viewHolder.titleView = (TextView) convertView.findViewById(R.id.extended_list_preference_text_view);
          viewHolder.summaryView = (TextView) convertView.findViewById(R.id.extended_list_preference_summary_view);
          viewHolder.selectedIndicator = (RadioButton) convertView
              .findViewById(R.id.extended_list_preference_selected_indicator);
          convertView.setTag(viewHolder);
        } else {
          viewHolder = (ViewHolder) convertView.getTag();
        }

        //update the view details
        viewHolder.titleView.setText(preference.getEntries()[position]);

        // Both branches set visibility, because a recycled row may still show an earlier row's
        // summary.
        if (preference.getEntrySummaries() != null && !TextUtils.isEmpty(preference.getEntrySummaries()[position])) {
          viewHolder.summaryView.setText(preference.getEntrySummaries()[position]);
          viewHolder.summaryView.setVisibility(View.VISIBLE);
        } else {
          viewHolder.summaryView.setVisibility(View.GONE);
        }
        // Checked only on the row whose position equals selectedIndex. The listener is cleared so
        // the indicator itself reacts to nothing, and selection goes through the list's item
        // click.
        viewHolder.selectedIndicator.setChecked(
            position == ExtendedListPreferenceDialog.getSelectedIndex(ExtendedListPreferenceDialog.this));
        viewHolder.selectedIndicator.setOnCheckedChangeListener(null);

        return convertView;
      }

      /**
       * The view holder for each pref select item.
       */
      public class ViewHolder {
        public TextView titleView;
        public TextView summaryView;
        public RadioButton selectedIndicator;
      }
      // end ViewHolder
    }, (dialog1, which) -> dialog.onItemSelected(dialog1, which));
    // A null positive button removes OK, so tapping a row is the only way to pick a value.
    builder.setPositiveButton(null, null);
  }

  /**
   * Example: current index 1, tap row 2, and selectedIndex becomes 2 while the positive-button
   * path runs, so onDialogClosed receives true. Tapping row 1 again records nothing, and the
   * dialog closes without a change.
   */
  private void onItemSelected(DialogInterface dialog, int which) {
    if (selectedIndex != which) {
      selectedIndex = which;
      onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
    dialog.dismiss();
  }

  @Override public void onDialogClosed(boolean positiveResult) {
    final ExtendedListPreference preference = (ExtendedListPreference) getPreference();
    final CharSequence[] entryValues = preference.getEntryValues();

    // Example: entryValues {"a","b","c"} and selectedIndex 2 give "c", which is stored only if
    // callChangeListener accepts it.
    if (positiveResult && selectedIndex >= 0 && entryValues != null) {
      final String value = entryValues[selectedIndex].toString();
      if (preference.callChangeListener(value)) {
        preference.setValue(value);
      }
    }
  }

  /**
   * Static accessor that the anonymous adapter uses to read selectedIndex each time a row is
   * bound.
   */
  public static int getSelectedIndex(ExtendedListPreferenceDialog extendedListPreferenceDialog) {
    return extendedListPreferenceDialog.selectedIndex;
  }
}
