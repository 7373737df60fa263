/*
 * A value class holding one session's twelve fields in final fields; nullable ones are marked.
 * equals and hashCode use all twelve fields and treat nulls consistently, so equal sessions hash
 * alike. toBuilder copies every field into a SessionBuilder so a changed copy can be built.
 */
package unnamed;

import java.util.List;

public final class Session extends SessionBase {

  public final String generator;

  public final String identifier;

  public final String appQualitySessionId; // nullable

  public final long startedAt;

  public final Long endedAt; // nullable

  public final boolean crashed;

  public final SessionApp app;

  public final SessionUser user; // nullable

  public final SessionOs os; // nullable

  public final SessionDevice device; // nullable

  public final List events; // nullable

  public final int generatorType;

  public Session(
      String generator,
      String identifier,
      String appQualitySessionId,
      long startedAt,
      Long endedAt,
      boolean crashed,
      SessionApp app,
      SessionUser user,
      SessionOs os,
      SessionDevice device,
      List events,
      int generatorType) {
    this.generator = generator;
    this.identifier = identifier;
    this.appQualitySessionId = appQualitySessionId;
    this.startedAt = startedAt;
    this.endedAt = endedAt;
    this.crashed = crashed;
    this.app = app;
    this.user = user;
    this.os = os;
    this.device = device;
    this.events = events;
    this.generatorType = generatorType;
  }

  public SessionBuilder toBuilder() {
    SessionBuilder builder = new SessionBuilder();
    builder.generator = generator;
    builder.identifier = identifier;
    builder.appQualitySessionId = appQualitySessionId;
    builder.startedAt = startedAt;
    builder.endedAt = endedAt;
    builder.crashed = crashed;
    builder.app = app;
    builder.user = user;
    builder.os = os;
    builder.device = device;
    builder.events = events;
    builder.generatorType = generatorType;
    builder.setFlags = 7;
    return builder;
  }

  @Override
  public String toString() {
    return "Session{"
        + "generator="
        + generator
        + ", identifier="
        + identifier
        + ", appQualitySessionId="
        + appQualitySessionId
        + ", startedAt="
        + startedAt
        + ", endedAt="
        + endedAt
        + ", crashed="
        + crashed
        + ", app="
        + app
        + ", user="
        + user
        + ", os="
        + os
        + ", device="
        + device
        + ", events="
        + events
        + ", generatorType="
        + generatorType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionBase) {
      Session that = (Session) o;
      // generator, identifier and app are dereferenced without null checks, so they must be
      // non-null. Nullable fields match only when both are null or both are equal.
      return (this.generator.equals(that.generator))
          && (this.identifier.equals(that.identifier))
          && ((this.appQualitySessionId == null)
              ? (that.appQualitySessionId == null)
              : this.appQualitySessionId.equals(that.appQualitySessionId))
          && (this.startedAt == that.startedAt)
          && ((this.endedAt == null)
              ? (that.endedAt == null)
              : this.endedAt.equals(that.endedAt))
          && (this.crashed == that.crashed)
          && (this.app.equals(that.app))
          && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
          && ((this.os == null) ? (that.os == null) : this.os.equals(that.os))
          && ((this.device == null)
              ? (that.device == null)
              : this.device.equals(that.device))
          && ((this.events == null)
              ? (that.events == null)
              : this.events.equals(that.events))
          && (this.generatorType == that.generatorType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and then XORs in the next field, so field order affects the
    // hash.
    h$ *= 1000003;
    h$ ^= generator.hashCode();
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    h$ *= 1000003;
    h$ ^= (appQualitySessionId == null) ? 0 : appQualitySessionId.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves. For example, 0x1_0000_0002
    // gives 1 ^ 0x1_0000_0002, which truncates to 3.
    h$ ^= (int) ((startedAt >>> 32) ^ startedAt);
    h$ *= 1000003;
    h$ ^= (endedAt == null) ? 0 : endedAt.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= crashed ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= app.hashCode();
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : user.hashCode();
    h$ *= 1000003;
    h$ ^= (os == null) ? 0 : os.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : device.hashCode();
    h$ *= 1000003;
    h$ ^= (events == null) ? 0 : events.hashCode();
    h$ *= 1000003;
    h$ ^= generatorType;
    return h$;
  }
}
