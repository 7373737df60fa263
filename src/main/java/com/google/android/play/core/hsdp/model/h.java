/*
 * Display config builder that stores a bottom sheet and an engagement panel, either of which may
 * be null. autoBuild passes both straight to InlineInstallsDisplayConfigValue, while the check
 * against setting both lives in InlineInstallsDisplayConfig.Builder.build, so callers should use
 * build.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.InlineInstallsDisplayConfigValue;

public final class h extends InlineInstallsDisplayConfig.Builder {

  public BottomSheetDisplayConfig a;
  public EngagementPanelDisplayConfig b;

  @Override
  public final InlineInstallsDisplayConfig.Builder setBottomSheet(BottomSheetDisplayConfig bottomSheet) {
    this.a = bottomSheet;
    return this;
  }

  @Override
  public final InlineInstallsDisplayConfig.Builder setEngagementPanel(
      EngagementPanelDisplayConfig engagementPanel) {
    this.b = engagementPanel;
    return this;
  }

  @Override
  public final InlineInstallsDisplayConfig autoBuild() {
    return new InlineInstallsDisplayConfigValue(a, b);
  }
}
