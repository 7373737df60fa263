/*
 * Fills a paywall dialog for one feature type read from arg_type and wires up its buttons.
 * onContentReady maps the type to 1–8 and picks a matching set of text, image, accent color and
 * tracking label. It then binds the views and shows or hides an upgrade card depending on whether
 * subscription is set. The accent color tints the borders, labels and glow. The primary action
 * view starts hidden and disabled, and enableRunnable is posted on it after two seconds;
 * onDestroyView cancels that post.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.ralvaria.kolb_general.premiumversion.PaywallActivity

/**
 * Fragment da paywall que mostra o conteúdo de uma feature conforme o tipo recebido em "arg_type".
 */
class PaywallFeatureFragment : AspectRatioDialogFragment() {

    override val layoutResId: Int = R.layout.fragment_feature_paywall
    /**
     * This is posted with a delay on each content build and removed in onDestroyView. The same
     * instance must be used for removeCallbacks to match the pending post.
     */
    val enableRunnable = ScheduledAction(this, (26.toByte()))
    var actionView: View? = null
    /**
     * When this is non-null, the upgrade card is shown and the feature subtitle is hidden. It is
     * read only in onContentReady, so it must be set before that runs.
     */
    var subscription: Supplier? = null

    override fun onContentReady(view: View, dialog: AppCompatDialog) {
        // 1) Resolve o tipo da feature via arg.
        val validTypes = PaywallActivity.VALID_PAYWALL_TYPES
        // Missing arguments give 1. getInt returns 0 for an absent key, and the when below maps 0
        // to 1, as it does any value outside 2–8, such as 9.
        val requestedType = arguments?.getInt("arg_type") ?: 1
        val typeToUse = when (requestedType) {
            2, 3, 4, 5, 6, 7, 8 -> requestedType
            else -> 1
        }

        // 2) Monta os dados visuais para o tipo atual.
        val content = when (typeToUse) {
            2 -> PaywallUiContent(2131952234, 2131952203, -59580, 2131952210, 2131231432)
            3 -> PaywallUiContent(2131952236, 2131952205, -2817799, 2131952212, 2131231764)
            4 -> PaywallUiContent(2131952231, 2131952201, -16718337, 2131952208, 2131231342)
            5 -> PaywallUiContent(2131952238, 2131952206, -16718218, 2131952213, 2131231825)
            6 -> PaywallUiContent(2131952235, 2131952204, -10496, 2131952211, 2131231685)
            7 -> PaywallUiContent(2131952239, 2131952207, -45009, 2131952214, 2131231958)
            // Type 8 differs from the fallback only by its null subtitle, so type 8 never shows
            // the description.
            8 -> PaywallUiContent(2131952232, 2131952202, -14059009, null, 2131231391)
            else -> PaywallUiContent(2131952232, 2131952202, -14059009, 2131952209, 2131231391)
        }

        // 3) Track da variante exibida.
        val variantLabel = when (typeToUse) {
            2 -> "loop"
            3 -> "pedal"
            4 -> "kit"
            5 -> "sequencer"
            6 -> "metronome"
            7 -> "velocity"
            8 -> "download_lesson"
            else -> "lesson"
        }
        // If EventThrottler.instance is null, no event is tracked and the rest of the setup still
        // runs.
        EventThrottler.instance?.track(PaywallEvent(variantLabel))

        // 4) Binding das views.
        val icon = view.findViewById<TextView>(R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        val heroImage = view.findViewById<ImageView>(R.id.hero_image)
        val contentRoot = view.findViewById<LinearLayout>(R.id.content_root)
        val benefitLabel = view.findViewById<TextView>(R.id.benefit_label)
        val premiumBadge = view.findViewById<ImageView>(R.id.premium_badge)
        actionView = view.findViewById<View>(R.id.action_card)
        val actionTitle = view.findViewById<TextView>(R.id.action_card_title)
        val glowCard = view.findViewById<com.ralvaria.kolb_general.util.GlowNeonContainer>(R.id.action_card_glow)
        val upgradeCard = view.findViewById<LinearLayout>(R.id.upgrade_card)
        val upgradeGlow = view.findViewById<com.ralvaria.kolb_general.util.GlowNeonContainer>(R.id.upgrade_card_glow)
        val upgradeTitle = view.findViewById<TextView>(R.id.upgrade_card_title)
        val upgradeSubtitle = view.findViewById<TextView>(R.id.upgrade_card_subtitle)

        // 5) Aplica textos + ícone e paleta dinâmica por tipo.
        icon.setText(content.title)
        // The description shows only when there is no subscription and the subtitle is non-null.
        // Otherwise it is cleared and hidden, as for type 8 or any subscribed case.
        if (subscription == null && content.subtitleResId != null) {
            description.isVisible = true
            description.setText(content.subtitleResId!!)
        } else {
            description.text = null
            description.isVisible = false
        }
        actionTitle.setText(content.actionDownload)
        heroImage.setImageResource(content.heroDrawableRes)

        val hasRedemteableSubscription = subscription != null
        // Both branches set every field they touch, so running again with the other subscription
        // state leaves no stale margin, height, text or visibility.
        if (hasRedemteableSubscription) {
            upgradeGlow.strokeColorInt = content.accentColor
            upgradeGlow.isVisible = true
            upgradeTitle.setText(R.string.paywall_upgrade_title)
            upgradeSubtitle.isVisible = true
            upgradeSubtitle.setText(R.string.paywall_upgrade_subtitle)
            val lp = upgradeCard.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 14.dpToPx()
            upgradeCard.layoutParams = lp
            val p = glowCard.layoutParams as LinearLayout.LayoutParams
            p.height = 40.dpToPx()
            glowCard.layoutParams = p
        } else {
            upgradeGlow.isVisible = false
            upgradeTitle.text = null
            upgradeSubtitle.text = null
            upgradeSubtitle.isVisible = false
            val lp = upgradeCard.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 20.dpToPx()
            upgradeCard.layoutParams = lp
            val p = glowCard.layoutParams as LinearLayout.LayoutParams
            p.height = 50.dpToPx()
            glowCard.layoutParams = p
        }

        val accent = content.accentColor
        // mutate() keeps the stroke change on this view's background rather than on drawable state
        // shared with other views. The as? cast skips the stroke if the background isn't a
        // GradientDrawable.
        val shapeDrawable = contentRoot.background?.mutate() as? GradientDrawable
        shapeDrawable?.setStroke(1.dpToPx(), accent)
        benefitLabel.setTextColor(accent)
        premiumBadge.clearColorFilter()
        // A cor do texto do botão de download depende do tipo: preto ou quase branco.
        val isLightAccent = AppUtils.isInRange(typeToUse)
        actionTitle.setTextColor(if (isLightAccent) -16777216 else -591361)

        // Glow no CTA primário, com a mesma cor de destaque do conteúdo.
        actionTitle.setShadowLayer(28f, 0f, 6f, ColorUtils.setAlphaComponent(accent, 170))
        glowCard.backgroundColorInt = accent
        glowCard.strokeColorInt = accent
        glowCard.glowColorInt = ColorUtils.setAlphaComponent(accent, 170)

        // 6) Handlers.
        actionView?.setOnClickListener(FragmentClickListener(this, 29.toByte()))
        // ClickAction is built with the resolved type, not the raw argument.
        glowCard.setOnClickListener(ClickAction(1.toByte(), typeToUse, this, ))
        actionTitle.setOnClickListener(DelegatingClickListener(glowCard, 0.toByte()))
        upgradeGlow.setOnClickListener(CheckBoxClickListener(this, upgradeGlow, 5.toByte()))
        upgradeTitle.setOnClickListener(DelegatingClickListener(upgradeGlow, 1.toByte()))
        upgradeSubtitle.setOnClickListener(DelegatingClickListener(upgradeGlow, 2.toByte()))

        (actionView)?.apply {
            isEnabled = false
            visibility = View.INVISIBLE
            // Removing the callback before posting keeps a rebuilt view from holding two pending
            // posts of the same action.
            removeCallbacks(enableRunnable)
            postDelayed(enableRunnable, 2000)
        }
    }


    override fun onDestroyView() {
        // Cancels the pending delayed post so it cannot run after the view is gone, then drops the
        // reference to the destroyed view.
        actionView?.removeCallbacks(enableRunnable)
        actionView = null
        super.onDestroyView()
    }

}
