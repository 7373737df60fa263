/*
 * Builds a dialog whose content is laid out at a fixed design size taken from an aspect-ratio spec
 * and then scaled down uniformly to fit the screen. onCreateDialog inflates a wrapper with a
 * padded safe area and a content frame. It sizes the frame from the usable screen width, the
 * default width and the ratio, then clamps the frame to the screen height. The subclass's
 * layoutResId view is added at its design size with a scale factor, and onContentReady runs before
 * the dialog is returned. onStart later makes the window background transparent and passes the
 * window to WindowUtils.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

abstract class AspectRatioDialogFragment : DialogFragment() {

    val wideScale = 0.96f
    val compactScale = 0.985f
    val defaultWidthDp = 640f
    val aspectRatioSpec: String = "640:280"
    val compactWidthDp = 420f
    val paddingDp = 8f
    val cancelableOnTouchOutside = true

    abstract val layoutResId: Int

    /** Density-independent pixels to pixels for this fragment's screen, rounded. */
    fun dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

    fun Int.dpToPx(): Int = dpToPx(this.toFloat())

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val wrapperRoot = layoutInflater.inflate(R.layout.dialog_aspect_wrapper, null, false)
        val safeArea = wrapperRoot.findViewById<FrameLayout>(R.id.dialog_aspect_safe_area)
        val contentFrame = wrapperRoot.findViewById<FrameLayout>(R.id.dialog_aspect_content_frame)

        val contentRoot = layoutInflater.inflate(layoutResId, contentFrame, false)

        val padding = dpToPx(paddingDp)
        safeArea.setPadding(padding, padding, padding, padding)

        val metrics = resources.displayMetrics
        val density = metrics.density
        val defaultWidthPx = dpToPx(defaultWidthDp)

        // Padding is removed from both sides; the max keeps the width at least one pixel on very
        // small screens.
        val screenW = max(1, metrics.widthPixels - 2 * padding).toFloat()
        // Example: a 1080px-wide screen at density 3 has 24px padding, so screenW is 1032px, which
        // is 344dp. That is at most 420, so the screen counts as compact.
        val isCompact = (screenW / density) <= compactWidthDp

        val marginFactor = if (isCompact) compactScale else wideScale
        // In the example, 1032 × 0.985 gives a maxWidthByScreen of 1016. The default of 1920px is
        // larger, so the desired width is 1016.
        val screenScale = marginFactor.coerceIn(0.1f, 1f)

        val maxWidthByScreen = (screenW * screenScale).toInt()

        val desiredWidthPx = min(maxWidthByScreen, defaultWidthPx)

        // Parse "width:height"; fall back to 640:280 when the spec is malformed or not positive.
        val fallbackW = 640f
        val fallbackH = 280f
        val spec = aspectRatioSpec.trim()
        val ratio: Pair<Float, Float> = if (!spec.contains(":")) {
            fallbackW to fallbackH
        } else {
            val parts = spec.split(":")
            // A spec such as "a:b:c" splits into three parts and falls back.
            if (parts.size != 2) {
                fallbackW to fallbackH
            } else {
                val parsedW = parts[0].trim().toFloatOrNull()
                if (parsedW == null) {
                    fallbackW to fallbackH
                } else {
                    val parsedH = parts[1].trim().toFloatOrNull()
                    if (parsedH == null || parsedW <= 0f || parsedH <= 0f) {
                        fallbackW to fallbackH
                    } else {
                        parsedW to parsedH
                    }
                }
            }
        }

        val targetWDp = ratio.first
        val targetHDp = ratio.second

        val targetWPx = dpToPx(targetWDp).coerceAtLeast(1)
        val targetHPx = dpToPx(targetHDp).coerceAtLeast(1)

        // Height follows the ratio: 1016 × 280/640 = 444.5, which truncates to 444.
        var desiredHeightPx = max(1, (desiredWidthPx.toFloat() * (targetHDp / targetWDp)).toInt())

        val maxHeightPx = max(1, metrics.heightPixels - 2 * padding)
        val finalHeightPx = if (desiredHeightPx > maxHeightPx) maxHeightPx else desiredHeightPx

        // When the height is clamped, the width shrinks by the same factor, so the frame keeps the
        // spec's ratio.
        val finalWidthPx: Int = if (desiredHeightPx > maxHeightPx) {
            val adjusted = (desiredWidthPx.toFloat() * (maxHeightPx.toFloat() / desiredHeightPx.toFloat())).toInt()
            adjusted.coerceAtLeast(1)
        } else {
            desiredWidthPx
        }

        contentFrame.layoutParams = FrameLayout.LayoutParams(
            finalWidthPx,
            finalHeightPx,
            Gravity.CENTER
        )

        contentFrame.removeAllViews()

        // Content keeps its designed size and is only ever scaled down to fit the frame.
        val scaleX = finalWidthPx.toFloat() / targetWPx.toFloat()
        val scaleY = finalHeightPx.toFloat() / targetHPx.toFloat()
        var finalScale = min(scaleX, scaleY)

        if (finalScale > 1f) finalScale = 1f

        // The pivot sits at the centre of the design-size view, which gravity also centres in the
        // frame, so the view shrinks toward the frame's middle.
        contentRoot.pivotX = targetWPx.toFloat() / 2f
        contentRoot.pivotY = targetHPx.toFloat() / 2f
        contentRoot.scaleX = finalScale
        contentRoot.scaleY = finalScale

        contentFrame.addView(
            contentRoot,
            FrameLayout.LayoutParams(
                targetWPx,
                targetHPx,
                Gravity.CENTER
            )
        )

        val themedDialog = AppCompatDialog(requireContext(), R.style.ThemeOverlay_UnNameD_Dialog)
        themedDialog.setContentView(wrapperRoot)
        themedDialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)

        onContentReady(contentRoot, themedDialog)
        return themedDialog
    }

    /**
     * Runs once per onCreateDialog, after sizing and scaling are applied and before the dialog is
     * returned.
     */
    open fun onContentReady(contentRoot: View, dialog: AppCompatDialog) {
        // no-op
    }

    final override fun onStart() {
        super.onStart()

        // The window exists by onStart; the transparent background leaves only the wrapper layout
        // visible.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        WindowUtils.apply(dialog?.window)
    }
}
