/*
 * Node of a circular doubly linked list. A new node points to itself both ways, forming a ring of
 * one until it is linked to other nodes.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode2 {

  public final NodeValue value;
  public LinkedNode2 next;
  public LinkedNode2 prev;
  public ArrayList children;

  public LinkedNode2(NodeValue value) {
    this.value = value;
    this.next = this;
    this.prev = this;
  }
}
