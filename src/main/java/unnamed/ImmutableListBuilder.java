/*
 * Builder that rejects null elements on add and builds an immutable list shaped by its count. No
 * elements gives the shared EMPTY list, one gives a SingletonList, and more go through
 * BaseImmutableList.fromArray over the backing array.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends ArrayBasedBuilder
{
	public ImmutableListBuilder(int capacity) {
		super(capacity);
	}

   @Override
   public ArrayBasedBuilder add(Object element)
   {
      return addNonNull(element);
   }

   public ImmutableListBuilder addNonNull(Object element)
   {
      // getClass() throws NullPointerException for a null element before it is appended.
      element.getClass();
      append(element);
      return this;
   }
   
   public BaseImmutableList build()
   {
      int count = size;
      if (count != 0)
      {
         Object[] items = contents;
         if (count != 1)
         {
            BaseImmutableList list = BaseImmutableList.fromArray(count, items);
            size = list.size();
            forceCopy = true;
            return list;
         }
         
         // The single element is null-checked again before it is wrapped.
         Object first = items[0];
         Objects.requireNonNull(first);
         return new SingletonList(first);
      }
      else
      {
         return ImmutableObjectList.EMPTY;
      }
   }
}
