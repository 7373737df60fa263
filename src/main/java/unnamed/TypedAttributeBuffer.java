/*
 * Collects key/value pairs in four typed groups, each kept as a parallel key array, value array
 * and count, so the pair at index i of a group is keys[i] with values[i]. Each add method appends
 * to the end of its group and grows both arrays together so they keep the same length.
 */
package unnamed;

import java.util.Arrays;

public final class TypedAttributeBuffer {
  public int[] intKeys;
  public int[] intValues;
  public int intCount;
  public int[] floatKeys;
  public float[] floatValues;
  public int floatCount;
  public int[] stringKeys;
  public String[] stringValues;
  public int stringCount;
  public int[] boolKeys;
  public boolean[] boolValues;
  public int boolCount;

  /**
   * Note the argument order: value first, then key, unlike the other three add methods. Keys are
   * not checked for duplicates, so adding a key twice stores two pairs.
   */
  public final void addFloat(float value, int key) {
    int count = this.floatCount;
    int[] keys = this.floatKeys;
    // The arrays must be set before the first call. When full, both arrays double; e.g. a count of
    // 4 with capacity 4 grows to 8 and the pair lands at index 4.
    if (count >= keys.length) {
      this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
      float[] values = this.floatValues;
      this.floatValues = Arrays.copyOf(values, values.length * 2);
    }

    int[] currentKeys = this.floatKeys;
    int index = this.floatCount;
    currentKeys[index] = key;
    float[] currentValues = this.floatValues;
    // The count is advanced before the value is stored, but index still points at the new slot.
    this.floatCount = index + 1;
    currentValues[index] = value;
  }

  public final void addInt(int key, int value) {
    int count = this.intCount;
    int[] keys = this.intKeys;
    if (count >= keys.length) {
      this.intKeys = Arrays.copyOf(keys, keys.length * 2);
      int[] values = this.intValues;
      this.intValues = Arrays.copyOf(values, values.length * 2);
    }

    int[] currentKeys = this.intKeys;
    int index = this.intCount;
    currentKeys[index] = key;
    int[] currentValues = this.intValues;
    this.intCount = index + 1;
    currentValues[index] = value;
  }

  public final void addString(int key, String value) {
    int count = this.stringCount;
    int[] keys = this.stringKeys;
    if (count >= keys.length) {
      this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
      String[] values = this.stringValues;
      this.stringValues = Arrays.copyOf(values, values.length * 2);
    }

    int[] currentKeys = this.stringKeys;
    int index = this.stringCount;
    currentKeys[index] = key;
    String[] currentValues = this.stringValues;
    this.stringCount = index + 1;
    currentValues[index] = value;
  }

  public final void addBoolean(int key, boolean value) {
    int count = this.boolCount;
    int[] keys = this.boolKeys;
    if (count >= keys.length) {
      this.boolKeys = Arrays.copyOf(keys, keys.length * 2);
      boolean[] values = this.boolValues;
      this.boolValues = Arrays.copyOf(values, values.length * 2);
    }

    int[] currentKeys = this.boolKeys;
    int index = this.boolCount;
    currentKeys[index] = key;
    boolean[] currentValues = this.boolValues;
    this.boolCount = index + 1;
    currentValues[index] = value;
  }
}
