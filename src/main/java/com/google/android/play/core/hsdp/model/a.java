/*
 * Bottom sheet config builder with no properties; each build returns a new
 * BottomSheetDisplayConfigValue.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.BottomSheetDisplayConfigValue;

public final class a extends BottomSheetDisplayConfig.Builder {

  @Override
  public final BottomSheetDisplayConfig build() {
    return new BottomSheetDisplayConfigValue();
  }
}
