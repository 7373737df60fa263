/*
 * Base serializer for array-like collections. Writing goes element by element through the value
 * serializer inside one composite group. Reading single elements into a builder is refused, so
 * subclasses need another way to append.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayLikeSerializer extends CollectionSerializerBase {
   public final Serializer valueSerializer;

   public ArrayLikeSerializer(Serializer valueSerializer) {
      this.valueSerializer = valueSerializer;
   }

   @Override
   public void readElement(ValueAccessor decoder, int index, Object builder) {
      SerialDescriptor descriptor = getDescriptor();
      Object element = decoder.readGroup(descriptor, index, this.valueSerializer, (Object)null);
      this.rejectBoxing(index, builder, element);
   }

   /**
    * Always throws, so readElement fails after it has decoded the element.
    */
   public void rejectBoxing(int index, Object builder, Object element) {
      ((ArrayBuilder)builder).getClass();
      throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      encoder.getClass();
      int size = this.collectionSize(value);
      SerialDescriptor descriptor = this.getDescriptor();
      descriptor.getClass();
      CompositeWriter writer = encoder.begin(descriptor);
      Iterator iterator = this.collectionIterator(value);

      // The loop is bounded by collectionSize, so the iterator must yield at least that many
      // elements. For size 0, only begin and end are written.
      for(int i = 0; i < size; ++i) {
         writer.encodeElement(this.getDescriptor(), i, this.valueSerializer, iterator.next());
      }

      writer.end(descriptor);
   }
}
