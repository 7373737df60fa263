package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import br.com.dalvelio.congasandbongosfree.BuildConfig
import com.ralvaria.kolb_general.AbstractOpenResourcesActivity
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.api.manager.DownloadManager
import com.ralvaria.kolb_general.api.manager.DownloadManagerDelegate
import com.ralvaria.kolb_general.api.service.DownloadKitService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The resource screen's download button for a kit that is not on the device yet
 * (AbstractOpenResourcesActivity type 0): downloads the screen's kit from the kit server
 * (DownloadKitService, under the app id the start-up gave the lesson server, signed by the app's
 * TokenGenerator) with DownloadManager's progress dialog. Once the zip is in, the kit is installed
 * under downloaded_kit/ (DownloadedKits) and the screen offers to delete it. A failed download
 * leaves the screen as it was.
 */
class KitClickListener(private val activity: AbstractOpenResourcesActivity) : View.OnClickListener,
    DownloadManagerDelegate {

    override fun onClick(view: View?) {
        val kit = activity.kit ?: return
        val service = DownloadKitService(KitRepository.instance.get(activity).name, BuildConfig.IS_TEST, TokenGenerator())
        val manager = DownloadManager(activity, this, 1f)
        CoroutineScope(Dispatchers.Main).launch {
            manager.downloadKit(kit, service)
        }
    }

    override fun downloadDone(id: Int, file: File?) {
        val kit = activity.kit
        if (id == -1 || file == null || kit == null) return
        Thread {
            if (DownloadedKits.install(activity, kit, file)) {
                activity.runOnUiThread { showDownloaded(activity) }
            }
        }.start()
    }

    companion object {
        /** The kit is on the device now: the button deletes it (ResourceClickListener kind 2). */
        fun showDownloaded(activity: AbstractOpenResourcesActivity) {
            activity.findViewById<TextView>(R.id.txtButtonDahs).setText(R.string.delete)
            activity.findViewById<LinearLayout>(R.id.open_resources).setOnClickListener(ResourceClickListener(activity, 2))
        }
    }
}
