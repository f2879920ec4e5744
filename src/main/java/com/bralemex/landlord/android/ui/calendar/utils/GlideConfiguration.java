/*
 * Glide module that makes Glide decode images as 32-bit ARGB_8888 by default; it registers no
 * extra components.
 */
package com.bralemex.landlord.android.ui.calendar.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

/**
 * 功能：
 * <p>
 * Glide 自定义配置
 */

public class GlideConfiguration implements GlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
  }

  @Override
  public void registerComponents(Context context, Glide glide) {

  }
}
