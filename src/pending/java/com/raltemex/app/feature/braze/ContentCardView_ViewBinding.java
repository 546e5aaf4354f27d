/*
 * Binds a content card view's title, description, date, image, open button and read indicator from
 * a source view, then releases them on unbind. The constructor looks up each id once and writes
 * the result into the target's fields, and unbind may run only once.
 */
package com.raltemex.app.feature.braze;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raltemex.app.R;

public final class ContentCardView_ViewBinding implements Unbinder {
  private ContentCardView target;

  @UiThread
  public ContentCardView_ViewBinding(ContentCardView target, View source) {
    this.target = target;

    // Each lookup throws, using the quoted field description in its message, if the id is absent
    // from source or is not the given type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.imgImage, "field 'imgImage'", SimpleDraweeView.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btnOpen, "field 'btnOpen'", Button.class);
    // An untyped lookup, so readIndicator takes whatever View class the layout declares.
    target.readIndicator = Utils.findRequiredView(source, R.id.readIndicator, "field 'readIndicator'");
  }

  @Override
  public final void unbind() {
    ContentCardView target = this.target;
    // A second unbind throws here because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.txtDate = null;
    target.imgImage = null;
    target.btnOpen = null;
    target.readIndicator = null;
  }
}
