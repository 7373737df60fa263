/*
 * Android logging backend that writes every entry at Level.ALL with the default tag set and
 * formatter. The tag comes from a logger name chosen by fallback.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogSiteLogger extends AbstractAndroidBackend {
    public final Set tagSet;
    public final LogFormatter tagFactory;

    public LogSiteLogger(String str) {
        super(str);
        tagSet = LogWriter.defaultTags;
        tagFactory = LogWriter.defaultFormatter;
        Level level = Level.ALL;
    }

    @Override
    public final void logError(LogEntry entry) {
        // Name precedence is the entry's logger-name metadata, then the inherited store value,
        // then the log site's class name.
        String str = (String) entry.getMetadata().findValue(MetadataKeys.loggerNameKey);
        if (str == null) {
            str = (String) store;
        }
        if (str == null) {
            LogSite logSite = entry.logSite;
            if (logSite == null) {
                Checks2.illegalState("cannot request log site information prior to postProcess()");
                return;
            }
            str = logSite.getClassName();
            // drop any inner-class suffix after '$'
            int lastIndexOf = str.lastIndexOf('.');
            // For pkg.Outer$Inner the search for '$' starts at the last dot, giving pkg.Outer; a
            // name with no '$' is kept whole.
            int indexOf = str.indexOf(36, lastIndexOf);
            if (indexOf >= 0) {
                str = str.substring(0, indexOf);
            }
        }
        Level level = Level.ALL;
        LogWriter.write(entry, NoteExtractor.toTag(str), level, tagSet, tagFactory);
    }
}
