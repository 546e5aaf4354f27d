package com.raltemex.app.feature.error.leanback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts a single ErrorFragment that shows an optional title, message and error code passed through
 * intent extras.
 */
public class ErrorActivity extends FragmentActivity {

  private static final String EXTRA_TITLE =
      "com.raltemex.app.feature.error.leanback.ErrorActivity.title";
  private static final String EXTRA_MESSAGE =
      "com.raltemex.app.feature.error.leanback.ErrorActivity.message";
  private static final String EXTRA_CODE =
      "com.raltemex.app.feature.error.leanback.ErrorActivity.code";


  /**
   * Helps to create ErrorActivity with message.
   *
   * @param context Context for the intent.
   * @param message Message to displayed.
   * @return The activity intent.
   */
  public static Intent createMessageIntent(Context context, String message) {
    // Title and code are left out, so the fragment receives null for both.
    return createIntent(context, null, message, null);
  }

  /**
   * Helps to create ErrorActivity with message, title and error code.
   *
   * @param context Context for the intent.
   * @param message Message to displayed.
   * @param errorCode Error code to displayed.
   * @return The activity intent.
   */
  public static Intent createIntent(Context context, String title, String message,
      String errorCode) {
    Intent intent = new Intent(context, ErrorActivity.class);

    // Null arguments are skipped rather than stored, and onCreate reads a missing extra back as
    // null.
    if (title != null) {
      intent.putExtra(EXTRA_TITLE, title);
    }

    if (message != null) {
      intent.putExtra(EXTRA_MESSAGE, message);
    }

    if (errorCode != null) {
      intent.putExtra(EXTRA_CODE, errorCode);
    }

    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Any missing extra arrives here as null and is passed on to ErrorFragment unchanged.
    String title = getIntent().getStringExtra(EXTRA_TITLE);
    String message = getIntent().getStringExtra(EXTRA_MESSAGE);
    String errorCode = getIntent().getStringExtra(EXTRA_CODE);

    // The fragment is added only on first creation. After recreation the fragment manager restores
    // the existing one, and adding again would stack a duplicate.
    if (savedInstanceState == null) {
      // State loss is tolerated, so the commit does not throw if state was already saved.
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, ErrorFragment.Companion.newInstance(title, message, errorCode))
          .commitAllowingStateLoss();
    }
  }
}
