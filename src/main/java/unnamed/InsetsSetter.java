/*
 * Forwards each side's inset range to the inherited platform builder, converting both the side
 * index and the range to platform types.
 */
package unnamed;

public class InsetsSetter extends PlatformInsetsBuilder {
    public InsetsSetter() {
    }

    public InsetsSetter(CompatWindowInsets insets) {
        super(insets);
    }

    @Override
    public void setInsetsFor(int side, InsetsRange value) {
        platformBuilder.setInsets(InsetTypes.toPlatformType(side), value.toPlatformInsets());
    }
}
