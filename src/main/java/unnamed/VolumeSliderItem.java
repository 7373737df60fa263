/*
 * A slider preference item for loop and music volume, synced under the cloud key ".songsvolume",
 * that shows its value with a "%" suffix in "%.0f" format. Equality and hashing cover title,
 * value, suffix, format and both callbacks, and the callbacks are compared by identity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VolumeSliderItem extends PreferenceItem {
    public final String title;
    /**
     * value is the only mutable field. Changing it while the item sits in a hashed collection
     * changes its hash.
     */
    public double value;
    public final String suffix;
    public final String format;
    public final ByteFunction displayFormatter;
    public final Function1 onChange;

    public VolumeSliderItem(String title, double value, ByteFunction displayFormatter, Function1 onChange) {
        this.title = title;
        this.value = value;
        suffix = "%";
        format = "%.0f";
        this.displayFormatter = displayFormatter;
        this.onChange = onChange;
    }

    @Override
    public final String getCloudPreferenceKey() {
        return ".songsvolume";
    }

    @Override
    public final Supplier getOnHelp() {
        return null;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VolumeSliderItem) {
                VolumeSliderItem other = (VolumeSliderItem) o;
                // Double.compare treats NaN as equal to itself and tells 0.0 apart from -0.0. The
                // formatter and change callback must be the very same objects.
                if (title.equals(other.title) && Double.compare(value, other.value) == 0 && suffix.equals(other.suffix)
                        && format.equals(other.format) && displayFormatter == other.displayFormatter
                        && onChange == other.onChange) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes each compared field with multipliers 31 and 961 (31 squared) and fixed constants.
        // Items that are equal by equals also hash alike.
        int base = ((title.hashCode() - 1685962156) * 31 + 2131231789) * 31;
        int mixed = ((((Double.hashCode(value) + base) * 961 + 1079410688) * 31 + 2016046746) * 31 + suffix.hashCode()) * 31;
        mixed = (mixed + format.hashCode()) * 31;
        int withFormatter = (this.displayFormatter.hashCode() + mixed) * 31;
        return (onChange.hashCode() + withFormatter) * 961 + 1150834090;
    }

    @Override
    public final String toString() {
        // The range 0 to 90, the step 0.01, the key name and the icon id appear only in this text,
        // not as fields.
        Integer iconRes = 2131231789;
        double value = this.value;
        return "SliderItem(key=LoopAndMusicVolume, title=" + title + ", iconRes=" + iconRes + ", value=" + value
                + ", min=0.0, max=90.0, step=0.01, suffix=" + suffix + ", format=" + format + ", displayFormatter="
                + displayFormatter + ", onChange=" + onChange + ", onHelp=null, cloudPreferenceKey=.songsvolume)";
    }
}
