/*
 * An image view that loads its picture only when loadImage is called, building a request from
 * imageUrl, resized by width, with progressColor passed along.
 */
package com.raltemex.app.feature.detail.ui.mobile.assetheader

import android.content.Context
import android.util.AttributeSet
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest

class ImageHeaderView(context: Context, attrs: AttributeSet) : GlideImageView(context, attrs) {

  var imageUrl: String? = null
  var progressColor: String? = null

  fun loadImage() {
    // Nothing is loaded while imageUrl is null, so set it before calling loadImage.
    imageUrl?.let {
      ImageLoadTask.load(
        this,
        this,
        ImageRequest.Builder()
          .link(it)
          .resize(Dimension.WIDTH)
          .progressColor(progressColor)
          .build()
      )
    }
  }

}
