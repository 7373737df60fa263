package unnamed;

/**
 * A meter change placed on the bar grid: from bar measureIndex (at tick) on, bars hold numerator
 * beats of 1/denominator notes.
 */
public final class MeasureInfo {
    public final int measureIndex;
    public final int numerator;
    public final int denominator;
    public final long tick;

    public MeasureInfo(int measureIndex, int numerator, int denominator, long tick) {
        this.measureIndex = measureIndex;
        this.numerator = numerator;
        this.denominator = denominator;
        this.tick = tick;
    }
}
