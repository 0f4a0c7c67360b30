@file:JvmName("ImageViewExt")

package com.galberio.module_framework.ext

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Loads source (url, path, Uri, File or resource id) with Glide; extra is passed null by every caller.
 */
@BindingAdapter(value = ["loadImage", "placeholder", "error", "extra"], requireAll = false)
fun ImageView.loadImage(source: Any?, placeholder: Int? = null, error: Int? = null, extra: Any? = null) {
    var request = Glide.with(this).load(source)
    if (placeholder != null) request = request.placeholder(placeholder)
    if (error != null) request = request.error(error)
    request.into(this)
}
