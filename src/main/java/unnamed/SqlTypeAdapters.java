/*
 * Builds the list of SQL date, time and timestamp adapter factories once, at class load. It probes
 * for java.sql.Date so that runtimes without the java.sql classes get an empty list.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeAdapters {
    public static List typeAdapters;

    static {
        List list;
        boolean sqlAvailable;
        try {
            Class.forName("java.sql.Date");
            sqlAvailable = true;
        } catch (ClassNotFoundException e) {
            sqlAvailable = false;
        }
        if (sqlAvailable) {
            new SqlDateType(Date.class, (byte) 0);
            new SqlDateType(Timestamp.class, (byte) 1);
            // The list is unmodifiable, so adding factories means assigning a new list to the
            // field.
            list = Collections.unmodifiableList(Arrays.asList(new AdapterFactory[]{SqlDateAdapter.FACTORY, SqlTimeAdapter.FACTORY, SqlTimestampAdapter.TIMESTAMP_FACTORY}));
        } else {
            list = Collections.EMPTY_LIST;
        }
        typeAdapters = list;
    }
}
