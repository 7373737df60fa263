package unnamed;

/** Builds a record's text form: names and values appended in turn. */
public final class StringFormatHelper {

    private StringFormatHelper() {
    }

    public static StringBuilder newBuilder(String start, int first, String middle, int second, String end) {
        StringBuilder builder = new StringBuilder(start);
        return appendFields(builder, first, middle, second, end);
    }

    public static StringBuilder appendFields(StringBuilder builder, int first, String middle, int second, String end) {
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }
}
