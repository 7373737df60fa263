package unnamed;

public final class FormatMapper {

    public int format;

    public FormatMapper(final int format) {
        this.format = format;
    }

    public FormatMapper() {
    }

    // Maps the stored type code to its encoding value, or 0 when it is not known.
    public int getMappedValue() {
        switch(format) {
        case 2:
            return 10;
        case 5:
            return 11;
        case 29:
            return 12;
        case 42:
            return 16;
        case 22:
            return 1073741824;
        case 23:
            return 15;
        default:
            return 0;
        }
    }

}
