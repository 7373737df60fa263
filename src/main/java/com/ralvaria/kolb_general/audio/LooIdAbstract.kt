/*
 * Declares an empty class that holds no state and has no behaviour.
 */
package com.ralvaria.kolb_general.audio

class LooIdAbstract
