package com.google.android.play.core.hsdp.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Checks2;

/**
 * Display configuration for inline installs.
 *
 * <p>Clients should use {@link Builder} to create an instance, or one of {@link
 * InlineInstallsDisplayConfig#forBottomSheet(BottomSheetDisplayConfig)} and
 * {@link InlineInstallsDisplayConfig#forEngagementPanel(EngagementPanelDisplayConfig)}.
 */
@Keep
public abstract class InlineInstallsDisplayConfig {

  /** Returns a builder for {@link InlineInstallsDisplayConfig}. */
  @NonNull
  public static Builder builder() {
    // The returned builder starts with neither display setting present.
    return new h();
  }

  /**
   * Returns a display configuration for using bottom sheet dialogs.
   *
   * @param bottomSheet display settings
   */
  @NonNull
  public static InlineInstallsDisplayConfig forBottomSheet(
      @NonNull BottomSheetDisplayConfig bottomSheet) {
    // With only one of the two settings present, the check in build always passes.
    return builder().setBottomSheet(bottomSheet).build();
  }

  /**
   * Returns a display configuration for using the engagement panel.
   */
  @NonNull
  public static InlineInstallsDisplayConfig forEngagementPanel(
      @NonNull EngagementPanelDisplayConfig engagementPanel) {
    return builder().setEngagementPanel(engagementPanel).build();
  }

  /**
   * Returns the display configuration for bottom sheet dialogs, or null if none is set.
   */
  @Nullable
  public abstract BottomSheetDisplayConfig bottomSheet();

  /**
   * Returns the display configuration for the engagement panel, or null if none is set.
   */
  @Nullable
  public abstract EngagementPanelDisplayConfig engagementPanel();

  /** Builder class for {@link InlineInstallsDisplayConfig}. */
  @Keep
  public abstract static class Builder {
    /** Sets display configuration for bottom sheet dialogs. */
    @NonNull
    public abstract Builder setBottomSheet(
        @Nullable BottomSheetDisplayConfig bottomSheet);

    /** Sets display configuration for engagement panel dialogs. */
    @NonNull
    public abstract Builder setEngagementPanel(
        @Nullable EngagementPanelDisplayConfig engagementPanel);

    /** Creates the configuration without checking it. */
    public abstract InlineInstallsDisplayConfig autoBuild();

    /**
     * Creates {@link InlineInstallsDisplayConfig} based on provided configuration. Fails if both
     * a bottom sheet and an engagement panel are configured.
     */
    @NonNull
    public InlineInstallsDisplayConfig build() {
      InlineInstallsDisplayConfig config = autoBuild();
      // The two display settings exclude each other; leaving both unset is allowed and yields an
      // empty config.
      if (config.bottomSheet() != null && config.engagementPanel() != null) {
        Checks2.throwIllegalArgument(
            "InlineInstallsDisplayConfig cannot configure both bottomSheet and engagementPanel.");
        // Only reached if throwIllegalArgument returns without throwing; null is then returned.
        config = null;
      }
      return config;
    }
  }
}
