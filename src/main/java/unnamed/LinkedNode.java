/*
 * Map entry that is both a tree node (parent, children, height) and a member of a circular doubly
 * linked list (next, prev). A no-argument node is an empty header linked to itself. The other
 * constructor splices each new node into the list between prev and next.
 */
package unnamed;

import java.util.Map;

public final class LinkedNode implements Map.Entry {
   public LinkedNode parent;
   public LinkedNode left;
   public LinkedNode right;
   public LinkedNode next;
   public LinkedNode prev;
   public final Object key;
   public Object value;
   public int height;

   public LinkedNode(LinkedNode parent, Object key, LinkedNode next, LinkedNode prev) {
      this.parent = parent;
      this.key = key;
      this.height = 1;
      this.next = next;
      this.prev = prev;
      // Both neighbours are updated so the ring stays closed; prev and next must not be null.
      prev.next = this;
      next.prev = this;
   }

   public LinkedNode() {
      this.key = null;
      this.prev = this;
      this.next = this;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object value) {
      // A null value is reported and refused: the stored value is kept and null is returned.
      if (value == null) {
         Errors.reportNull("value == null");
         return null;
      }

      Object oldValue = this.value;
      this.value = value;
      return oldValue;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof Map.Entry) {
         Map.Entry<?,?> other = (Map.Entry<?,?>) obj;
         if (this.key == null ? other.getKey() == null : this.key.equals(other.getKey())) {
            return this.value == null ? other.getValue() == null : this.value.equals(other.getValue());
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Key hash XOR value hash, with null counted as 0, as Map.Entry specifies.
      return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
   }

   @Override
   public final String toString() {
      return this.key + "=" + this.value;
   }
}
