/*
 * Holds a preference name and its text, with data-class value equality.
 */
package com.ralvaria.kolb_general.preferences

data class PreferencesItem(val name: String, val text: String)
