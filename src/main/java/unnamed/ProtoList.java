/*
 * Random-access List whose sliceFrom takes an int and returns another ProtoList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList<E> extends List<E>, RandomAccess
{
	ProtoList<E> sliceFrom(int expectedListSize);
}
