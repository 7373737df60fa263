/*
 * Declares an empty class with no members, state or behavior.
 */
package com.ralvaria.kolb_general.preferences

class PreferencesCommonItem
