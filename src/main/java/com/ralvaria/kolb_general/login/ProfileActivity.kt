/*
 * Screen that finishes itself as soon as it is created, showing nothing.
 */
package com.ralvaria.kolb_general.login

import android.os.Bundle

import unnamed.ModeActivity

class ProfileActivity : ModeActivity(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
