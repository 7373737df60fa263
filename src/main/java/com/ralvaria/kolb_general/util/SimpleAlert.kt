/*
 * Builds a cancelable alert with a title, a message, a positive button and an optional negative
 * button, hands it to DialogHelper.showDialogImmersive and returns it so the caller can dismiss it
 * later.
 */
package com.ralvaria.kolb_general.util

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface

class SimpleAlert {
    fun showDialog(
        context: Activity,
        title: String,
        msg: String,
        positiveBtnText: String,
        negativeBtnText: String?,
        positiveBtnClickListener: DialogInterface.OnClickListener?,
        negativeBtnClickListener: DialogInterface.OnClickListener?): AlertDialog {

        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(true)
            .setPositiveButton(
                positiveBtnText,
                positiveBtnClickListener
            )
        // A null negativeBtnText leaves the dialog with only the positive button, and
        // negativeBtnClickListener is then unused.
        if (negativeBtnText != null) {
            builder.setNegativeButton(
                negativeBtnText,
                negativeBtnClickListener
            )
        }

        val dialog = builder.create()
        DialogHelper.showDialogImmersive(dialog, context)
        return dialog
    }
}
