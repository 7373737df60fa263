/*
 * Reads the running Java major version once, at class initialization, from the java.version
 * property.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int majorVersion;

    static {
        int version = -1;
        String versionString = System.getProperty("java.version");
        try {
            String[] parts = versionString.split("[._]", 3);
            int majorVersion = Integer.parseInt(parts[0]);
            // Older strings keep the major number second: "1.8.0_292" splits into 1, 8 and 0_292
            // and yields 8, while "17.0.2" yields 17.
            if (majorVersion == 1 && parts.length > 1) {
                majorVersion = Integer.parseInt(parts[1]);
            }
            version = majorVersion;
        } catch (NumberFormatException ignored) {
        }
        if (version == -1) {
            // If the first parse fails, the leading run of digits is used, so "21-ea" yields 21.
            // With no leading digit, parseInt throws, -1 stays, and the version becomes 6.
            try {
                CharSequence charSequence = versionString;
                StringBuilder sb = new StringBuilder();
                int i = 0;
                for (int strLen = charSequence.length(); i < strLen; ++i) {
                    char charAt = charSequence.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    } else {
                        break;
                    }
                }
                version = Integer.parseInt(sb.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        if (version == -1) {
            version = 6;
        }
        majorVersion = version;
    }
}
