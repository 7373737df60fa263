/*
 * Holds one EventContext, fixed at construction and exposed as a public final field.
 */
package unnamed;

public final class StateHolder
{
    public final EventContext context;

    public StateHolder(EventContext context)
    {
        this.context = context;
    }
}
