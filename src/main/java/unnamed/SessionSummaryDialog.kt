/*
 * Dialog fragment that renders a DailyLessonState: a horizontal list of its items, total and
 * completed counts, a summary label, a checkbox and click handlers. state must be set before
 * onContentReady runs, or the dialog dismisses itself. onCancel reports the dismissal once,
 * onDestroyView drops view references and onDestroy cancels the instance scope. The companion
 * scope is shared and is not cancelled here.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class SessionSummaryDialog : AspectRatioDialogFragment() {

    @JvmField
    var listener: ((Any?) -> Any?)? = null
    @JvmField
    var onDismissListener: (() -> Unit)? = null
    @JvmField
    var dismissed = false
    @JvmField
    var state: DailyLessonState? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: SummaryAdapter? = null

    val layoutId = 2131558505
    @JvmField
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )


    override val layoutResId: Int get() = layoutId

    override fun onContentReady(view: View, dialog: AppCompatDialog) {
        val context = requireContext()
        val state = this.state
        // dismissAllowingStateLoss does not throw if the fragment state was already saved.
        if (state == null) {
            dismissAllowingStateLoss()
            return
        }
        val completedCount = state.completedCount
        val totalCount = state.totalCount
        val items = state.items

        recyclerView = view.findViewById<RecyclerView>(2131362160)?.also {
            it.layoutManager = LinearLayoutManager(context, 0, false)
            it.setHasFixedSize(true)
            it.itemAnimator = null
            // The cache size equals the item count, so every item view stays cached instead of
            // being rebound while scrolling.
            it.setItemViewCacheSize(items.size)
        }

        val title = context.getString(2131951659)
        // A count of 1 or less selects the 2131951791 format, and more selects 2131951792; for
        // example, totalCount 3 picks the latter.
        val totalRes = if (totalCount > 1) 2131951792 else 2131951791
        val completedRes = if (completedCount > 1) 2131951792 else 2131951791
        val summaryLabel: String = if (state.allCaps) {
            // Locale.ROOT keeps uppercasing independent of the device locale.
            context.getString(2131951789).uppercase(Locale.ROOT)
        } else {
            context.getString(2131951794)
        }

        view.findViewById<TextView>(2131363138)?.text =
            String.format(context.getString(2131951795), title)
        view.findViewById<TextView>(2131361935)?.text =
            String.format(context.getString(totalRes), totalCount)
        view.findViewById<TextView>(2131362151)?.text =
            String.format(context.getString(completedRes), completedCount)
        view.findViewById<TextView>(2131362014)?.text = summaryLabel
        view.findViewById<ConstraintLayout>(2131363293)?.visibility = View.GONE
        view.findViewById<ConstraintLayout>(2131363057)?.setOnClickListener(
            ClickHandler(context, this, state, 1)
        )
        view.findViewById<ImageView>(2131362077)
            ?.setOnClickListener(ButtonClickListener(this, 21))
        view.findViewById<CheckBox>(2131362055)?.let { box ->
            box.isChecked = state.checked
            box.setOnClickListener(ClickHandler(box, this, context, 2))
        }

        adapter = SummaryAdapter(context, items)
        // Deferred to the next animation frame rather than run during this call.
        view.postOnAnimation(DeferredRunnable(this, 7))
        view.findViewById<ImageView>(2131362349)?.visibility =
            if (state.hideRow) View.GONE else View.VISIBLE
    }

    override fun onCancel(di: DialogInterface) {
        // The flag stops repeated cancel callbacks from invoking the listener twice.
        if (!dismissed) {
            dismissed = true
            onDismissListener?.invoke()
        }
    }

    override fun onDestroy() {
        // Stops any coroutines still running in the Main scope once the fragment is destroyed.
        scope.cancel(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter and nulling both fields releases the views, since the fragment
        // instance can outlive its view.
        recyclerView?.adapter = null
        recyclerView = null
        adapter = null
        super.onDestroyView()
    }

    companion object {
        val sharedScope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default
        )
    }
}
