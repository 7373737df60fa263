/*
 * Value object with final fields holding one crash report's identifiers, platform code and version
 * strings, plus an optional session, native payload and app exit info. equals and hashCode both
 * use all twelve fields in the same order, so equal reports hash alike. toBuilder copies the
 * fields into a ReportBuilder. sdkVersion, gmpAppId, installationUuid, buildVersion and
 * displayVersion are used without null checks in equals and hashCode, while the other reference
 * fields are null-checked.
 */
package unnamed;

public final class CrashlyticsReport extends BaseCrashlyticsReport {

  public final String sdkVersion;
  public final String gmpAppId;
  public final int platform;
  public final String installationUuid;
  public final String firebaseInstallationId;

  public final String firebaseAuthenticationToken;
  public final String appQualitySessionId;

  public final String buildVersion;

  public final String displayVersion;
  public final ReportSession session;

  public final ReportNdkPayload ndkPayload;

  public final ReportAppExitInfo appExitInfo;

  /**
   * The firebaseInstallationAuthId argument is stored in firebaseInstallationId. No argument is
   * validated, so a null in one of the five unchecked strings only surfaces later, as a
   * NullPointerException in equals or hashCode.
   */
  public CrashlyticsReport(
      String sdkVersion,
      String gmpAppId,
      int platform,
      String installationUuid,
      String firebaseInstallationAuthId,
      String firebaseAuthenticationToken,
      String appQualitySessionId,
      String buildVersion,
      String displayVersion,
      ReportSession session,
      ReportNdkPayload ndkPayload,
      ReportAppExitInfo appExitInfo) {
    this.sdkVersion = sdkVersion;
    this.gmpAppId = gmpAppId;
    this.platform = platform;
    this.installationUuid = installationUuid;
    this.firebaseInstallationId = firebaseInstallationAuthId;
    this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    this.appQualitySessionId = appQualitySessionId;
    this.buildVersion = buildVersion;
    this.displayVersion = displayVersion;
    this.session = session;
    this.ndkPayload = ndkPayload;
    this.appExitInfo = appExitInfo;
  }

  /**
   * Copies every field into a new ReportBuilder and sets its setFlags to 1. This report is left
   * unchanged.
   */
  public final ReportBuilder toBuilder() {
    ReportBuilder builder = new ReportBuilder();
    builder.sdkVersion = sdkVersion;
    builder.gmpAppId = gmpAppId;
    builder.platform = platform;
    builder.installationUuid = installationUuid;
    builder.firebaseInstallationId = firebaseInstallationId;
    builder.firebaseAuthenticationToken = firebaseAuthenticationToken;
    builder.appQualitySessionId = appQualitySessionId;
    builder.buildVersion = buildVersion;
    builder.displayVersion = displayVersion;
    builder.session = session;
    builder.ndkPayload = ndkPayload;
    builder.appExitInfo = appExitInfo;
    builder.setFlags = 1;
    return builder;
  }

  @Override
  public final String toString() {
    // Prints all twelve fields in declaration order, and a null field prints as the text null.
    return "CrashlyticsReport{"
        + "sdkVersion="
        + sdkVersion
        + ", "
        + "gmpAppId="
        + gmpAppId
        + ", "
        + "platform="
        + platform
        + ", "
        + "installationUuid="
        + installationUuid
        + ", "
        + "firebaseInstallationId="
        + firebaseInstallationId
        + ", "
        + "firebaseAuthenticationToken="
        + firebaseAuthenticationToken
        + ", "
        + "appQualitySessionId="
        + appQualitySessionId
        + ", "
        + "buildVersion="
        + buildVersion
        + ", "
        + "displayVersion="
        + displayVersion
        + ", "
        + "session="
        + session
        + ", "
        + "ndkPayload="
        + ndkPayload
        + ", "
        + "appExitInfo="
        + appExitInfo
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BaseCrashlyticsReport) {
      CrashlyticsReport that = (CrashlyticsReport) o;
      // platform and the five unchecked strings are compared directly. Each nullable field matches
      // only when both sides are null or its equals returns true.
      return this.sdkVersion.equals(that.sdkVersion)
          && this.gmpAppId.equals(that.gmpAppId)
          && this.platform == that.platform
          && this.installationUuid.equals(that.installationUuid)
          && (this.firebaseInstallationId == null
              ? that.firebaseInstallationId == null
              : this.firebaseInstallationId.equals(that.firebaseInstallationId))
          && (this.firebaseAuthenticationToken == null
              ? that.firebaseAuthenticationToken == null
              : this.firebaseAuthenticationToken.equals(that.firebaseAuthenticationToken))
          && (this.appQualitySessionId == null
              ? that.appQualitySessionId == null
              : this.appQualitySessionId.equals(that.appQualitySessionId))
          && this.buildVersion.equals(that.buildVersion)
          && this.displayVersion.equals(that.displayVersion)
          && (this.session == null ? that.session == null : this.session.equals(that.session))
          && (this.ndkPayload == null
              ? that.ndkPayload == null
              : this.ndkPayload.equals(that.ndkPayload))
          && (this.appExitInfo == null
              ? that.appExitInfo == null
              : this.appExitInfo.equals(that.appExitInfo));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for a null field
    // and platform's own int value. After the first field h is 1000003 XOR sdkVersion.hashCode(),
    // and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= gmpAppId.hashCode();
    h$ *= 1000003;
    h$ ^= platform;
    h$ *= 1000003;
    h$ ^= installationUuid.hashCode();
    h$ *= 1000003;
    h$ ^= (firebaseInstallationId == null) ? 0 : firebaseInstallationId.hashCode();
    h$ *= 1000003;
    h$ ^= (firebaseAuthenticationToken == null) ? 0 : firebaseAuthenticationToken.hashCode();
    h$ *= 1000003;
    h$ ^= (appQualitySessionId == null) ? 0 : appQualitySessionId.hashCode();
    h$ *= 1000003;
    h$ ^= buildVersion.hashCode();
    h$ *= 1000003;
    h$ ^= displayVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (session == null) ? 0 : session.hashCode();
    h$ *= 1000003;
    h$ ^= (ndkPayload == null) ? 0 : ndkPayload.hashCode();
    h$ *= 1000003;
    h$ ^= (appExitInfo == null) ? 0 : appExitInfo.hashCode();
    return h$;
  }

}
