/*
 * Prints a protobuf-style message as indented text by reflecting over its accessor methods.
 * printMessage sorts the getters by name, then prints list fields, map fields and the singular
 * fields that have a setter and hold a set value, followed by any unknown fields under their field
 * number. printField writes one name and value line per element. It recurses into nested messages
 * and map entries with the indent raised by 2, and indent pads each line with spaces.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helper class for converting protobufs to text.
 */
public abstract class TextFormatPrinter {
  /**
   * A shared run of 80 spaces lets indent append padding in chunks.
   */
  public static final char[] spaces;

  static {
    spaces = new char[80];
    Arrays.fill(spaces, ' ');
  }

  public static void printMessage(ProtoMessage8 message, StringBuilder buf, int indent) {
    // First collect the methods by their names to ease up lookup.
    Set<String> setMethods = new HashSet<>();
    Map<String, Method> hasMethods = new HashMap<>();
    // A TreeMap sorts the getters by name, so fields always print in alphabetical order of their
    // getter.
    Map<String, Method> getMethods = new TreeMap<>();
    // Only methods declared on the message's own class are scanned; static methods and names
    // shorter than 3 characters are ignored.
    for (Method m : message.getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(m.getModifiers()) || m.getName().length() < 3) {
        continue;
      }
      // Setters are recorded by name only, whatever their parameters or visibility, because they
      // are used only as a presence check for singular fields.
      if (m.getName().startsWith("set")) {
        setMethods.add(m.getName());
      } else if (Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 0) {
        if (m.getName().startsWith("has")) {
          hasMethods.put(m.getName(), m);
        } else if (m.getName().startsWith("get")) {
          getMethods.put(m.getName(), m);
        }
      }
    }
    for (Map.Entry<String, Method> get : getMethods.entrySet()) {
      String name = get.getKey().substring(3);
      // List and map fields are printed here and skip the singular field handling.
      if (name.endsWith("List") && !name.endsWith("OrBuilderList") && !name.equals("List")) {
        Method listMethod = getMethods.get(get.getKey());
        if (listMethod != null
            && listMethod.getReturnType().equals(List.class)) {
          printField(
              buf,
              indent,
              name.substring(0, name.length() - 4),
              ProtoMessage8.invokeMethod(listMethod, message));
          continue;
        }
      }
      // For example, a public, non-deprecated getLabelsMap returning a Map prints each entry under
      // "labels".
      if (name.endsWith("Map") && !name.equals("Map")) {
        Method mapMethod = getMethods.get(get.getKey());
        if (mapMethod != null
            && mapMethod.getReturnType().equals(Map.class)
            && !mapMethod.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(mapMethod.getModifiers())) {
          printField(
              buf,
              indent,
              name.substring(0, name.length() - 3),
              ProtoMessage8.invokeMethod(mapMethod, message));
          continue;
        }
      }
      // Singular fields are filtered by the presence of a setter method.
      if (!setMethods.contains("set" + name)
          || (name.endsWith("Bytes")
              && getMethods.containsKey("get" + name.substring(0, name.length() - 5)))) {
        continue;
      }
      Method getMethod = get.getValue();
      Method hasMethod = hasMethods.get("has" + name);
      if (getMethod != null) {
        Object value = ProtoMessage8.invokeMethod(getMethod, message);
        boolean hasValue;
        // With no has-method, presence is inferred from default values: false, integer 0, zero raw
        // bits (so -0.0 counts as set), an empty String or ByteString, a message equal to the one
        // its dynamicMethod(6) returns, or enum ordinal 0.
        if (hasMethod == null) {
          if (value instanceof Boolean) {
            hasValue = (Boolean) value;
          } else if (value instanceof Integer) {
            hasValue = (Integer) value != 0;
          } else if (value instanceof Float) {
            hasValue = Float.floatToRawIntBits((Float) value) != 0;
          } else if (value instanceof Double) {
            hasValue = Double.doubleToRawLongBits((Double) value) != 0;
          } else if (value instanceof String) {
            hasValue = !value.equals("");
          } else if (value instanceof ByteString) {
            hasValue = !value.equals(ByteString.EMPTY);
          } else if (value instanceof MessageLite) {
            hasValue = value != ((ProtoMessage8) value).dynamicMethod(6);
          } else if (value instanceof Enum<?>) {
            hasValue = ((Enum<?>) value).ordinal() != 0;
          } else {
            // Any other type, such as a Long of 0, is always printed.
            hasValue = true;
          }
        } else {
          hasValue = (Boolean) ProtoMessage8.invokeMethod(hasMethod, message);
        }
        if (hasValue) {
          printField(buf, indent, name, value);
        }
      }
    }
    UnknownFieldSet unknownFields = message.unknownFields;
    if (unknownFields != null) {
      for (int idx = 0; idx < unknownFields.count; idx++) {
        // Shifting the tag right by 3 drops the wire-type bits and leaves the field number; for
        // example, tag 26 prints as field 3.
        printField(buf, indent, String.valueOf(unknownFields.tags[idx] >>> 3), unknownFields.values[idx]);
      }
    }
  }
  
  /**
   * Converts field value to text representation
   */
  @SuppressWarnings("unchecked")
  public static void printField(StringBuilder buf, int indent, String name, Object value) {
    // Lists and maps are expanded to one line per element under the same name, so an empty one
    // prints nothing.
    if (value instanceof List) {
      for (Object element : (List<Object>) value) {
        printField(buf, indent, name, element);
      }
    } else if (value instanceof Map) {
      for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
        printField(buf, indent, name, entry);
      }
    } else {
      // Every printed field starts with a newline, so the output of a message begins with one.
      buf.append('\n');
      indent(indent, buf);
      
      // Converts the camel-case name to snake case.
      if (!name.isEmpty()) {
        StringBuilder transformedName = new StringBuilder();
        transformedName.append(Character.toLowerCase(name.charAt(0)));
        // Each uppercase letter gets a leading underscore; for example, "fooBarId" becomes
        // "foo_bar_id" and "URL" becomes "u_r_l".
        for (int i = 1; i < name.length(); i++) {
          char c = name.charAt(i);
          if (Character.isUpperCase(c)) {
            transformedName.append('_');
          }
          transformedName.append(Character.toLowerCase(c));
        }
        name = transformedName.toString();
      }
      buf.append(name);
      if (value instanceof String) {
        buf.append(": \"");
        // Strings with non-printable characters are escaped as bytes;
        // otherwise only backslashes and quotes are escaped.
        boolean escapeQuote = false;
        boolean escapeApostrophe = false;
        boolean escapeBackslash = false;
        String str = (String) value;
        for (int i = 0; i < str.length(); i++) {
          char c = str.charAt(i);
          // Any character outside space to '~' escapes the whole string as UTF-8 bytes through
          // escapeBytes and clears the flags, so that result is not escaped a second time.
          if (c < ' ' || c > '~') {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            str = AdKitHelper.escapeBytes(bytes);
            escapeQuote = false;
            escapeApostrophe = false;
            escapeBackslash = false;
            break;
          }
          if (c == '"') {
            escapeQuote = true;
          }
          if (c == '\'') {
            escapeApostrophe = true;
          }
          if (c == '\\') {
            escapeBackslash = true;
          }
        }
        // Backslashes are doubled before the quote escapes are added, so the backslashes those
        // escapes insert are not doubled as well.
        if (escapeBackslash) {
          str = str.replace("\\", "\\\\");
        }
        if (escapeApostrophe) {
          str = str.replace("'", "\\'");
        }
        if (escapeQuote) {
          str = str.replace("\"", "\\\"");
        }
        buf.append(str);
        buf.append('"');
      } else if (value instanceof ByteString) {
        buf.append(": \"");
        ByteString str = (ByteString) value;
        int size = str.size();
        byte[] dst;
        // An empty ByteString uses the shared empty array instead of allocating one.
        if (size == 0) {
          dst = EmptyArrays.EMPTY_BYTE_ARRAY;
        } else {
          dst = new byte[size];
          str.copyInto(size, dst);
        }
        buf.append(AdKitHelper.escapeBytes(dst));
        buf.append('"');
      } else if (value instanceof ProtoMessage8) {
        // A nested message is printed 2 deeper, and its closing brace is placed on its own line at
        // this field's indent.
        buf.append(" {");
        printMessage((ProtoMessage8) value, buf, indent + 2);
        buf.append('\n');
        indent(indent, buf);
        buf.append('}');
      } else if (value instanceof Map.Entry) {
        // A map entry prints like a small message with "key" and "value" fields.
        int entryIndent = indent + 2;
        buf.append(" {");
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
        printField(buf, entryIndent, "key", entry.getKey());
        printField(buf, entryIndent, "value", entry.getValue());
        buf.append('\n');
        indent(indent, buf);
        buf.append('}');
      } else {
        buf.append(": ");
        // Any other value is appended through StringBuilder.append(Object), so null prints as
        // "null".
        buf.append(value);
      }
    }
  }

  
  /**
   * Appends the given number of spaces.
   * @param indent the level of indentation
   * @param buf the string builder to append spaces to
   */
  public static void indent(int indent, StringBuilder buf) {
    // Padding is added in chunks of at most 80; for example, an indent of 100 appends 80 and then
    // 20 spaces, while zero or a negative indent appends nothing.
    while (indent > 0) {
      int spaceCount = indent > spaces.length ? spaces.length : indent;
      buf.append(spaces, 0, spaceCount);
      indent -= spaceCount;
    }
  }
}
