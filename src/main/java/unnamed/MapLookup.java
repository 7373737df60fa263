package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Kotlin's map helpers (kotlin.collections.MapsKt), on the stdlib's public API: its map capacity,
 * empty map and list, and getValue.
 */
public abstract class MapLookup {
   public static Object getOrFail(Object obj, Map map) {
      map.getClass();
      // A MapWithDefault (Kotlin's withDefault map) always returns its default, without looking
      // up the key. Otherwise a null stored under a present key is returned; only an absent key
      // throws "Key ... is missing in the map.". The MapWithDefault interface is package-private
      // in the stdlib, so its public getValue does both.
      return MapsKt.getValue(map, obj);
   }

   public static HashMap hashMapOf(Pair... pairs) {
      // Pairs go in array order, so a later pair with a duplicate key overwrites an earlier one.
      HashMap obj = new HashMap(MapsKt.mapCapacity(pairs.length));
      putAllPairs(obj, pairs);
      return obj;
   }

   public static Map mapOf(Pair... pairs) {
      // Zero pairs return the shared empty map (Kotlin's EmptyMap), not a new map.
      if (pairs.length <= 0) {
         return MapsKt.emptyMap();
      }
      LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
      putAllPairs(linkedHashMap, pairs);
      return linkedHashMap;
   }

   public static LinkedHashMap linkedMapOf(Pair... pairs) {
      // Always returns a new mutable map, even for zero pairs.
      LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
      putAllPairs(linkedHashMap, pairs);
      return linkedHashMap;
   }

   public static LinkedHashMap plusMap(Map map, Map map2) {
      map.getClass();
      map2.getClass();
      // On equal keys the value from map2 wins, but the key keeps its position from map.
      LinkedHashMap linkedHashMap = new LinkedHashMap(map);
      linkedHashMap.putAll(map2);
      return linkedHashMap;
   }

   public static final void putAllPairs(AbstractMap abstractMap, Pair[] pairs) {
      int length = pairs.length;
      int i = 0;
      while (true) {
         if (i >= length) {
            break;
         } else {
            Pair pair = pairs[i];
            abstractMap.put(pair.getFirst(), pair.getSecond());
            i++;
         }
      }
   }

   /**
    * Returns the empty list (Kotlin's EmptyList) for 0 entries, a single-element list for 1, and otherwise an ArrayList in
    * map iteration order.
    */
   public static List toList(LinkedHashMap linkedHashMap) {
      int size = linkedHashMap.size();
      if (size == 0) {
         return CollectionsKt.emptyList();
      }
      Iterator it = linkedHashMap.entrySet().iterator();
      if (it.hasNext()) {
         Map.Entry entry = (Map.Entry) it.next();
         if (!it.hasNext()) {
            return CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
         }
         ArrayList arrayList = new ArrayList(size);
         arrayList.add(new Pair(entry.getKey(), entry.getValue()));
         do {
            Map.Entry entry2 = (Map.Entry) it.next();
            arrayList.add(new Pair(entry2.getKey(), entry2.getValue()));
         } while (it.hasNext());
         return arrayList;
      }
      return CollectionsKt.emptyList();
   }

   public static Map toMap(List list) {
      boolean z = list instanceof Collection;
      Map empty = MapsKt.emptyMap();
      if (z) {
         Collection collection = (Collection) list;
         int size = collection.size();
         // Empty input returns the shared empty map and one pair returns an immutable singleton
         // map. Larger lists give a LinkedHashMap where a duplicate key keeps its last value.
         if (size == 0) {
            return empty;
         }
         if (size != 1) {
            Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(collection.size()));
            for (Pair pair : (List<Pair>) list) {
               linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            return linkedHashMap;
         } else {
            Pair pair = (Pair) (list instanceof List ? ((List) list).get(0) : collection.iterator().next());
            pair.getClass();
            Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            singletonMap.getClass();
            return singletonMap;
         }
      } else {
         LinkedHashMap linkedHashMap = new LinkedHashMap();
         for (Pair pair : (List<Pair>) list) {
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
         }
         int size = linkedHashMap.size();
         if (size == 0) {
            return empty;
         }
         if (size != 1) {
            return linkedHashMap;
         }
         Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
         Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
         singletonMap.getClass();
         return singletonMap;
      }
   }

   /**
    * Returns the shared empty map for 0 entries and an immutable singleton for 1. Otherwise it
    * returns an insertion-ordered copy.
    */
   public static Map toSingletonOrMap(Map map) {
      map.getClass();
      int size = map.size();
      if (size == 0) {
         return MapsKt.emptyMap();
      }
      if (size != 1) {
         return new LinkedHashMap(map);
      }
      Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
      Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
      singletonMap.getClass();
      return singletonMap;
   }

   public static LinkedHashMap toLinkedMap(Map map) {
      map.getClass();
      // The copy keeps the iteration order of map.
      return new LinkedHashMap(map);
   }
}
