/*
 * Formats one argument with a Java date/time conversion, %t or %T followed by the conversion
 * symbol, and appends the result to the formatter's StringBuilder output.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeFormatSpecifier extends FormatSpecifier {

    public final DateTimeConversion conversion;

    public DateTimeFormatSpecifier(FormatFlags flags, int width, DateTimeConversion conversion) {
        super(flags, width);
        this.conversion = conversion;

        StringBuilder stringBuilder = new StringBuilder("%");
        flags.appendTo(stringBuilder);
        stringBuilder.append((char) (true != flags.isUpperCase() ? 't' : 'T')).append(conversion.symbol);
    }

    @Override
    public final void formatValue(FormatContext formatter, Object arg) {
        StringBuilder formatterBuilder;
        char c;
        c = this.conversion.symbol;
        FormatFlags theFlags = (FormatFlags) this.formatOptions;
        formatterBuilder = (StringBuilder) formatter.output;
        // Only Date, Calendar and Long pass. Anything else, null included, is reported through
        // appendInvalidArgument with the conversion symbol, and nothing is formatted.
        if (!(arg instanceof Date) && !(arg instanceof Calendar) && !(arg instanceof Long)) {
            StringBuilder _sb = new StringBuilder(String.valueOf(c).length() + 2);
            FormatContext.appendInvalidArgument(formatterBuilder, arg, _sb.append("").append(c).toString());
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("%");
        theFlags.appendTo(stringBuilder);
        // The pattern is rebuilt on each call, with the text from appendTo placed after the
        // percent sign. For example, symbol B gives %tB, or %TB when isUpperCase is true.
        String formatString = stringBuilder.append((char) (true != theFlags.isUpperCase() ? 't' : 'T')).append(c).toString();
        // Locale-dependent output, such as month names, follows FormatLocales.DEFAULT instead of
        // the platform default.
        formatterBuilder.append(String.format(FormatLocales.DEFAULT, formatString, arg));
    }
}
