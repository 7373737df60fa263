/*
 * Final AbstractList subclass that declares no members of its own.
 */
package unnamed;

public final class ListAdapter extends AbstractList
{
}
