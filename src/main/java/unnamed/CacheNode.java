package unnamed;

import java.util.HashMap;

/**
 * Узел с диапазоном значений [min, max] и ссылкой на другой узел.
 */
public final class CacheNode {
    // Словарь значений, связанных с узлом
    public final HashMap values = new HashMap<java.lang.Object, java.lang.Object>(0);
    // Нижняя граница диапазона
    public int business = 0;
    // Верхняя граница диапазона
    public final int value;
    public CacheNode parent;

    // Конструктор, принимающий минимальное и максимальное значение диапазона
    public CacheNode(int min, int max) {
        // Проверка корректности диапазона
        if (min > max) {
            Checks.fail();
            throw null;
        }

        this.business = min;
        this.value = max;
        this.parent = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        int length = String.valueOf(identityHashCode).length();
        return StringBuilders.appendAndBuild(new StringBuilder(length + 4), "Node", identityHashCode);
    }
}
