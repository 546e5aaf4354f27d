/*
 * Looks up the title text and see-all button in a row header's layout and assigns them to
 * RowHeaderView's fields; unbind clears both fields, and a second call throws.
 */
package com.raltemex.app.feature.ui.widget.row;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltemex.app.R;

public final class RowHeaderView_ViewBinding implements Unbinder {
  private RowHeaderView target;

  @UiThread
  public RowHeaderView_ViewBinding(RowHeaderView target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.btnSeeAll = Utils.findRequiredViewAsType(source, R.id.btnSeeAll, "field 'btnSeeAll'", Button.class);
  }

  @Override
  public void unbind() {
    RowHeaderView target = this.target;
    // Guards against unbinding twice; target is nulled before the fields are cleared, so this
    // binding cannot be reused afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnSeeAll = null;
  }
}
