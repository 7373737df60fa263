/*
 * Base activity for menu screens: on creation it makes the window full screen and, when the shared
 * preference isDeviceRotate is false, lets the sensor pick any orientation.
 */
package com.ralvaria.kolb_general.commomGuitarBass

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvaria.kolb_general.CommonPreferences
import com.ralvaria.kolb_general.util.ActivityUtils

abstract class AbstractMenuActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.fullScreen(window)
        if(!CommonPreferences.getInstance(this).isDeviceRotate)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

}
