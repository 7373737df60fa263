package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralvaria.kolb_general.AbstractOpenResourcesActivity
import com.ralvaria.kolb_general.R
import kotlin.jvm.internal.Ref

/**
 * The resource screen's loop (AbstractOpenResourcesActivity type 3), once the loop list by id
 * (LoopsManager.dtoMapAsync) arrives: it finds the loop with the notified id (none found leaves
 * the screen as it is), keeps it in loopRef and, on the UI thread, shows its thumbnail and name.
 * A loop the player has unlocked offers "Open" (LoopCallback kind 0 hands it to the main screen);
 * another one "Download" (LoopCallback kind 1: LoopsManager.openLoop).
 */
class LoopDetailsCallback(
    private val loopRef: Ref.ObjectRef<LoopItem?>,
    private val activity: AbstractOpenResourcesActivity,
    private val loopId: Int,
    private val image: ImageView,
    private val txtButton: TextView,
    private val txtTitle: TextView,
    private val openResources: LinearLayout,
) : (Map<Int, LoopItem>) -> Unit {

    override fun invoke(loops: Map<Int, LoopItem>) {
        val loop = loops[loopId] ?: return
        loopRef.element = loop
        activity.runOnUiThread {
            if (activity.isDestroyed) return@runOnUiThread
            activity.name = loop.name
            activity.thumbnail = loop.url_thumbnail
            Glide.with(activity).load(loop.url_thumbnail).placeholder(R.drawable.ic_album_24dp).into(image)
            txtTitle.text = loop.name
            activity.supportActionBar?.setTitle(R.string.app_name)
            val kind: Byte = if (activity.isUnlocked(loop)) 0 else 1
            txtButton.text = activity.getString(if (kind.toInt() == 0) R.string.open else R.string.download).uppercase()
            openResources.setOnClickListener { LoopCallback(activity, loopRef.element, kind).invoke() }
        }
    }
}
