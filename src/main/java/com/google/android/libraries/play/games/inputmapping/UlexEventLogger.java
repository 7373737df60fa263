/*
 * Static helpers that turn an event into a typed event through the logger's adapter. Both wrap the
 * input with UlexEvent.of, pass it to the EventDispatcher held as the adapter's delegate, set the
 * event type on the returned builder and build it. logInputMapStats also attaches input map
 * statistics as an extra. Any RuntimeException is reported to the shared error logger and answered
 * with an empty event, so callers never see the failure.
 */
package com.google.android.libraries.play.games.inputmapping;

import androidx.annotation.Nullable;

import java.util.logging.Level;

import unnamed.EventDispatcher;
import unnamed.ExtensionType;
import unnamed.InputMapStats;
import unnamed.InputMapStatsProto;
import unnamed.ListBuilder;
import unnamed.LogRecordBuilder;
import unnamed.LoggerApi;
import unnamed.MessageBuilder;
import unnamed.StatsPayload;
import unnamed.StatsPayloadBuilder;
import unnamed.UlexEvent;
import unnamed.UlexEventBuilder;
import unnamed.UlexEventType;
import unnamed.UlexLogger;

/**
 * A wrapper around the ULEX logging SDK that can be used to log a Battlestar Input SDK ULEX event
 * builder.
 */
final class UlexEventLogger {

  public static UlexEvent logEvent(
      UlexLogger logger, UlexEventType eventType, @Nullable UlexEvent ulexEvent) {
    try {
      UlexEvent event = UlexEvent.of(ulexEvent);
      // The cast requires the adapter's delegate to be an EventDispatcher; any other delegate
      // throws ClassCastException, which the catch below turns into the empty result.
      Object builder = ((EventDispatcher) logger.adapter.delegate).dispatch(event);
      return (UlexEvent) ((UlexEventBuilder) builder).withType(eventType).build();
    } catch (RuntimeException e) {
      LoggerApi errorLogger = UlexLoggerFactory.getLogger();
      ((LogRecordBuilder)
              ((LogRecordBuilder) errorLogger.at(Level.SEVERE).withCause(e))
                  .withInjectedLogSite(
                      150,
                      "com/google/android/libraries/play/games/inputmapping/UlexLoggerFactoryImpl$InputSdkUlexLogger",
                      "logWithCause",
                      "UlexLoggerFactoryImpl.java"))
          .log("Runtime exception found when attempting to log ulex event");
      // An empty event is returned in place of the result, so a logging failure never reaches the
      // caller.
      return UlexEvent.of(null);
    }
  }

  public static UlexEvent logInputMapStats(
      UlexLogger logger, UlexEventType eventType, InputMapStats inputMapStats) {
    try {
      UlexEvent event = UlexEvent.of(null);
      Object builder = ((EventDispatcher) logger.adapter.delegate).dispatch(event);
      UlexEventBuilder eventBuilder = ((UlexEventBuilder) builder).withType(eventType);
      // The stats go two levels deep: they are set on an InputMapStatsProto, which is stored as an
      // extension on a StatsPayload that is then added to the event's extras.
      ExtensionType extension = InputMapStatsProto.extension;
      MessageBuilder statsBuilder = InputMapStatsProto.newBuilder();
      statsBuilder.copyOnWrite();
      ((InputMapStatsProto) statsBuilder.instance).setStats(inputMapStats);
      InputMapStatsProto statsProto = (InputMapStatsProto) statsBuilder.build();
      StatsPayloadBuilder payloadBuilder = StatsPayload.newBuilder();
      payloadBuilder.putExtension(extension, statsProto);
      StatsPayload payload = (StatsPayload) payloadBuilder.build();
      // The extras list is created on first use.
      ListBuilder extras = eventBuilder.extras;
      if (extras == null) {
        extras = new ListBuilder((byte) 1);
        eventBuilder.extras = extras;
      }
      // The payload is appended, not swapped in, so extras already on the dispatched builder are
      // kept.
      extras.add(payload);
      return (UlexEvent) eventBuilder.build();
    } catch (RuntimeException e) {
      LoggerApi errorLogger = UlexLoggerFactory.getLogger();
      ((LogRecordBuilder)
              ((LogRecordBuilder) errorLogger.at(Level.SEVERE).withCause(e))
                  .withInjectedLogSite(
                      174,
                      "com/google/android/libraries/play/games/inputmapping/UlexLoggerFactoryImpl$InputSdkUlexLogger",
                      "logInputMapStats",
                      "UlexLoggerFactoryImpl.java"))
          .log("Runtime exception found when attempting to log ulex event");
      return UlexEvent.of(null);
    }
  }
}
