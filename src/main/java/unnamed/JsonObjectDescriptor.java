/*
 * Describes a JSON object as a map. One shared instance reports map kind and a fixed serial name.
 * It forwards element index and descriptor lookups to a map descriptor built from the key and
 * value serializers' descriptors.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptor {
   public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
   public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
   public final HashMapDescriptor delegate;

   public JsonObjectDescriptor() {
      Serializer keySerializer = MapKeySerializer.serializer;
      Serializer valueSerializer = MapValueSerializer.serializer;
      SerialDescriptor keyDescriptor = keySerializer.getDescriptor();
      SerialDescriptor valueDescriptor = valueSerializer.getDescriptor();
      // Null checks on both descriptors before the delegate is built.
      keyDescriptor.getClass();
      valueDescriptor.getClass();
      this.delegate = new HashMapDescriptor("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
   }

   @Override
   public final List getAnnotations() {
      return ImmutableLists.EMPTY;
   }

   @Override
   public final int getElementIndex(String name) {
      name.getClass();
      return this.delegate.getElementIndex(name);
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.delegate.getElementDescriptor(index);
   }

   @Override
   public final int getElementsCount() {
      // Always two, whatever the number of entries in an actual object.
      return 2;
   }

   @Override
   public final String getElementName(int index) {
      // Element names are just the index as text, e.g. index 1 gives "1".
      return String.valueOf(index);
   }

   @Override
   public final AtomicHelper getKind() {
      return DescriptorKinds.MAP;
   }

   @Override
   public final String getSerialName() {
      return "kotlinx.serialization.json.JsonObject";
   }

   @Override
   public final List getElementAnnotations(int index) {
      // The delegate is called and its result discarded. Any exception it throws for the index
      // still propagates; otherwise the list returned is always empty.
      this.delegate.getElementAnnotations(index);
      return ImmutableLists.EMPTY;
   }

   @Override
   public final boolean isElementOptional(int index) {
      // Same pattern: the delegate can reject the index, but the answer is always false.
      this.delegate.isElementOptional(index);
      return false;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final boolean isNullable() {
      return false;
   }
}
