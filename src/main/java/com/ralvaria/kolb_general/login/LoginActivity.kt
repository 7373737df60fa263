/*
 * Login screen that closes itself as soon as it is created. Activity results are passed to super
 * and then to the callback manager.
 */
package com.ralvaria.kolb_general.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.facebook.CallbackManager

import unnamed.LoginViewModel
import unnamed.ModeActivity

class LoginActivity : ModeActivity() {

    companion object {
        const val RC_SIGN_IN = 0
    }

    private val vm: LoginViewModel by viewModels()

    private lateinit var callbackManager: CallbackManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

}
