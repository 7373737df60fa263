/*
 * Shows a dialog offering a reward or a premium upgrade, built on the main thread from the
 * kolb_modal layout; tapping reward or premium closes it and runs the matching callback, while the
 * close icon only dismisses it.
 */
package com.ralvaria.kolb_general.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvaria.kolb_general.R

class KolbModal(var context: Context) {


    fun showModal(onReward: () -> Unit, onLaunchPremiumScreen: () -> Unit) {
        // Posting to the main looper lets showModal be called from any thread, since the dialog is
        // then created and shown on the UI thread.
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                val dialog = Dialog(context)
                dialog.setContentView(R.layout.kolb_modal)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val mainModal = dialog.findViewById<ConstraintLayout>(R.id.main_model)
                mainModal.clipToOutline = true
                val reward = dialog.findViewById<ConstraintLayout>(R.id.reward)
                val goPremium = dialog.findViewById<ConstraintLayout>(R.id.go_premium_layout)
                val close = dialog.findViewById<ImageView>(R.id.close)

                close.setOnClickListener {
                    dialog.dismiss()
                }

                reward.setOnClickListener {
                    dialog.dismiss()
                    onReward()
                }
                goPremium.setOnClickListener {
                    dialog.dismiss()
                    onLaunchPremiumScreen()
                }

                dialog.show()
            } catch (e: java.lang.Exception) {
                Log.e("xxx", "showModal: ")
            }

        })



    }
}
