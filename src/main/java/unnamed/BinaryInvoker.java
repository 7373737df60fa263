package unnamed;

public interface BinaryInvoker
        extends FunctionMarker
{

    /**
     * Takes two arguments and returns a result of any type.
     */
    Object invoke(Object arg0, Object arg1);
}
