/*
 * Exposes three R.string values as int constants, so feedback code can read them through this
 * class without importing R.
 */
package com.raltemex.lib.feedback;

import com.raltemex.lib.res.R;

public final class FeedbackResourceIds {
  public static final int feedbackStringRes1 = R.string.showmax_feedback_version_label;

  public static final int feedbackStringRes2 = R.string.showmax_feedback_physical_device_label;

  public static final int feedbackStringRes3 = R.string.showmax_feedback_os_info_label;
}
