/*
 * Combines both parent interfaces with a settable listener and a source getter.
 */
package unnamed;

public abstract interface ResponseHandler extends Encoder$Decoder, ResponseBodyStream2
{
    public abstract void setListener(MetadataHolder listener);

    public abstract RequestInfo getSource();
}
