package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvaria.kolb_general.AbstractOpenResourcesActivity
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.kit.AbstractKitsManager
import java.io.File

/**
 * The resource screen's button (AbstractOpenResourcesActivity), by kind. 1, the free resource
 * (type 1, "Import"): the kit whose image file the screen shows is loaded through the app's kit
 * loader (AbstractKitsManager.startLoading, at its default index) and the screen closes. 2, a
 * downloaded kit (type 0, "Delete"): its folder under downloaded_kit/ is removed and the screen
 * offers the download again (KitClickListener).
 */
class ResourceClickListener(private val activity: AbstractOpenResourcesActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val image = activity.thumbnail ?: return
                AbstractKitsManager().startLoading(activity, AbstractKitsManager.DEFAULT_INDEX, File(image))
                activity.finish()
            }
            2 -> {
                val kit = activity.kit ?: return
                Thread {
                    if (DownloadedKits.delete(activity, kit)) {
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.txtButtonDahs).setText(R.string.download)
                            activity.findViewById<LinearLayout>(R.id.open_resources).setOnClickListener(KitClickListener(activity))
                        }
                    }
                }.start()
            }
            else -> throw IllegalStateException("ResourceClickListener kind $kind")
        }
    }
}
