/*
 * Null-tolerant string formatting. lenientFormat replaces each %s, in order, with an argument's
 * text and appends any surplus arguments in brackets. lenientToString converts a value without
 * letting an exception from its toString escape.
 */
package com.google.android.gms.internal.identity_googleid;

import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.MessageFormatter;

public final class zzb {
    public static String lenientFormat(String template, Object... args) {
        // Reserves 16 characters per argument on top of the template length.
        StringBuilder builder = new StringBuilder(template.length() + (args.length << 4));
        int templateStart = 0;

        int i;
        int placeholderStart;
        // Stops when either the arguments or the %s markers run out, and unmatched markers stay
        // literal. For example, "x=%s" with 1 and 2 yields "x=1" here and " [2]" below.
        for(i = 0; i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1; templateStart = placeholderStart + 2) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(lenientToString(args[i]));
            ++i;
        }

        builder.append(template, templateStart, template.length());
        String separator;
        // Surplus arguments are joined with ", " inside " [" and "]", giving "x=1 [2]" for the
        // example above.
        if(i < args.length) {
            separator = " [";

            while(i < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[i]));
                separator = ", ";
                ++i;
            }

            builder.append(']');
        }

        return builder.toString();
    }

    public static String lenientToString(Object cause) {
        if(cause == null) {
            return "null";
        } else {
            try {
                String message = cause.toString();
                return message;
            } catch (Exception e) {
                String objectId = MessageFormatter.concat3(cause.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(cause)));
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectId, e);
                return MessageFormatter.concat5("<", objectId, " threw ", e.getClass().getName(), ">");
            }
        }
    }
}
