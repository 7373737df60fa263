/*
 * Copies an EventRecord and replaces the ProfileHolder inside its application's execution record
 * with the one passed in. It keeps every other execution field, then rebuilds the application and
 * the outer record through their builders.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class ContextBuilder implements Function {

    public final EventRecord record;

    public ContextBuilder(EventRecord record) {
        this.record = record;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a ProfileHolder; any other type throws ClassCastException before
        // anything is built.
        ProfileHolder resourceLimits = (ProfileHolder) obj;
        EventRecord record = this.record;
        EventRecordBuilder recordBuilder = record.toBuilder();
        ApplicationRecord application = record.application;
        ApplicationRecordBuilder applicationBuilder = application.toBuilder();
        ExecutionRecord execution = application.execution;
        List entries = execution.entries;
        ExecutionDetails details = execution.details;
        ExecutionSummary summary = execution.summary;
        ExecutionExtra extra = execution.extra;
        List binaries = execution.binaries;
        // binaries is the one field checked here; when it is null the message "Missing required
        // properties: binaries" goes to Errors.illegalState, and if that returns, the result is
        // null.
        if (binaries == null) {
            StringBuilder sb = new StringBuilder();
            if (binaries == null) {
                sb.append(" binaries");
            }
            Errors.illegalState(StringHelper.withPrefix(sb, "Missing required properties:"));
            return null;
        }
        // The new ExecutionRecord reuses entries, details, summary, extra and binaries from the
        // old one, so only the profile changes.
        applicationBuilder.execution = new ExecutionRecord(entries, details, summary, resourceLimits, extra, binaries);
        recordBuilder.application = applicationBuilder.build();
        return recordBuilder.build();
    }
}
