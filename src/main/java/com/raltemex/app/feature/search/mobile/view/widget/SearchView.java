/*
 * A Material autocomplete text field used for search. It reports a released back key to an
 * optional BackListener before the input method consumes it, and it remembers the text that was
 * present before a suggestion replaced it.
 */
package com.raltemex.app.feature.search.mobile.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public class SearchView extends MaterialAutoCompleteTextView {

  public interface BackListener {

    void onBackPressed();
  }

  public SearchView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable public BackListener searchViewListener;

  @Nullable public CharSequence previousText;

  public CharSequence getPreviousText() {
    return previousText;
  }

  @Override
  public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
    // Only the key-up half of a back press triggers the listener, so a single press fires it once;
    // the event still goes to super, so default handling continues.
    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() ==
        KeyEvent.ACTION_UP)) {
      if (searchViewListener != null) {
        searchViewListener.onBackPressed();
      }
    }

    return super.onKeyPreIme(keyCode, event);
  }

  @Override
  public void replaceText(CharSequence text) {
    // Captures the current text before super overwrites it with the chosen suggestion;
    // getPreviousText exposes it afterwards.
    previousText = getText();
    super.replaceText(text);
  }

  public void setSearchViewListener(@Nullable BackListener listener) {
    this.searchViewListener = listener;
  }
}
