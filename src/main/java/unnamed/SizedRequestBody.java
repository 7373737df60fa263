/*
 * A request body whose media type and length are fixed at construction; contentType and
 * contentLength return them, and nothing here writes content.
 */
package unnamed;

public final class SizedRequestBody extends BaseRequestBody
{
    public final MediaTypeInfo mediaType;
    public final long length;

    public SizedRequestBody(MediaTypeInfo mediaType, long length)
    {
        this.mediaType = mediaType;
        this.length = length;
    }

    @Override
    public final long contentLength()
    {
        return length;
    }

    @Override
    public final MediaTypeInfo contentType()
    {
        return mediaType;
    }
}
