/*
 * Holds a single shared instance plus a static flag and a static set, none with logic of its own;
 * pending is one set for the whole process.
 */
package unnamed;

import java.util.HashSet;

public final class Registry {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final Registry INSTANCE = new Registry();

	// ===========================================================
	// Fields
	// ===========================================================

	public static boolean enabled;
	public static HashSet pending = new HashSet();
}
