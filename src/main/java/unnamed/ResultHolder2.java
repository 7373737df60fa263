/*
 * Immutable holder for a single HeldResult value.
 */
package unnamed;

public final class ResultHolder2
{
    public final HeldResult value;

    public ResultHolder2(HeldResult value, int i) {
        this.value = value;
    }
}
