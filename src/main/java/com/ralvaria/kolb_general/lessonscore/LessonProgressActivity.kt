/*
 * Screen that shows overall learning progress as text, a ring, two bars and five star icons.
 * onCreate binds the views, hides or wires the ad banner, and widens margins by the safe margin.
 * It then collects the ids of the non-standalone kits and launches a coroutine. That coroutine
 * computes overall progress from those ids and fills every widget from the one result.
 */
package com.ralvaria.kolb_general.lessonscore

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralvaria.kolb_general.R
import kotlinx.coroutines.launch

import unnamed.AppFeatures
import unnamed.KitInfo
import unnamed.KitRepository
import unnamed.LessonLevel
import unnamed.ModeActivity
import unnamed.SettingsStore
import unnamed.calculatePremiumProgress
import unnamed.getFamilyProgress

class LessonProgressActivity : ModeActivity(1) {

    lateinit var starsProgressView: LessonStarsProgressView
    lateinit var levelProgressView: LessonLevelProgressView
    lateinit var linearProgressView: LessonLinearProgressView
    lateinit var primaryLabel: TextView
    lateinit var secondaryLabel: TextView
    lateinit var counterLabel: TextView
    lateinit var firstLabel: TextView
    lateinit var secondLabel: TextView
    lateinit var thirdLabel: TextView

    /**
     * Keys are star numbers, inserted from 5 down to 1. LinkedHashMap keeps that insertion order
     * when the map is iterated.
     */
    @JvmField
    val starViews = LinkedHashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_progress)

        starViews[5] = findViewById(R.id.star5)
        starViews[4] = findViewById(R.id.star4)
        starViews[3] = findViewById(R.id.star3)
        starViews[2] = findViewById(R.id.star2)
        starViews[1] = findViewById(R.id.star1)
        starsProgressView = findViewById(R.id.starsProgressView)
        levelProgressView = findViewById(R.id.levelProgressView)
        linearProgressView = findViewById(R.id.linearProgressView)
        primaryLabel = findViewById(R.id.primaryLabel)
        secondaryLabel = findViewById(R.id.secondaryLabel)
        counterLabel = findViewById(R.id.counterLabel)
        firstLabel = findViewById(R.id.firstLabel)
        secondLabel = findViewById(R.id.secondLabel)
        thirdLabel = findViewById(R.id.thirdLabel)

        findViewById<View>(R.id.closeButton).setOnClickListener { finish() }

        // Premium users never see the banner. For everyone else, a tap on it opens the app update
        // flow.
        val adView = findViewById<View>(R.id.adBannerView)
        if (SettingsStore.appSettings.forContext(this).isPremium()) {
            adView.visibility = View.GONE
        } else {
            adView.setOnClickListener { view -> AppFeatures.launchUpdateApp(view.context) }
        }

        val safeMargin = SettingsStore.appSettings.forContext(this).getSafeMargin()
        // The inset is applied only when it is positive. The close button gets it on the start
        // side, the banner on the end side and the scroll area on both. Each params object is
        // assigned back so the change is laid out.
        if (safeMargin > 0) {
            (findViewById<View>(R.id.closeButton).layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart += safeMargin
                findViewById<View>(R.id.closeButton).layoutParams = this
            }
            (adView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd += safeMargin
                adView.layoutParams = this
            }
            (findViewById<View>(R.id.lessonProgressScroll).layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart += safeMargin
                marginEnd += safeMargin
                findViewById<View>(R.id.lessonProgressScroll).layoutParams = this
            }
        }

        // Standalone lessons are excluded from the progress totals. The ids become strings, and the set
        // removes duplicates.
        val kits = KitRepository.instance
            .get(this)
            .getKits()
            .filter { !it.isStandalone }
            .map { it.id.toString() }
            .toSet()

        // lifecycleScope ties this work to the activity, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            val overall = calculatePremiumProgress(getFamilyProgress(kits)).overall

            primaryLabel.text = "Seata en ${overall.percentageToNextStar}"
            secondaryLabel.text = "Siguiente estrella: ${overall.requiredForMin} palabras"
            counterLabel.text = "${overall.totalLearned} palabras aprendidas"

            firstLabel.text = "${overall.totalLearned} aprendidas"
            secondLabel.text = "Siguiente nivel"
            thirdLabel.text = "${overall.requiredForMax} palabras"

            // The fraction is clamped to 0..1 before the narrowing to Float. Both views also clamp
            // it in their setters.
            levelProgressView.progress = overall.percentageToNextStar.coerceIn(0.0, 1.0).toFloat()
            linearProgressView.progress = overall.percentageToNextStar.coerceIn(0.0, 1.0).toFloat()

            // The level gives whole stars and the fraction toward the next star is added. For
            // example, level C with 0.4 gives 2.4, and 2.4 / 5 = 0.48 of the bar. At Plus, any
            // fraction above 0 pushes the total past 5, and the view's setter clamps it to 1.
            val starDecimal = when (overall.level) {
                LessonLevel.E -> 0.0
                LessonLevel.D -> 1.0
                LessonLevel.C -> 2.0
                LessonLevel.B -> 3.0
                LessonLevel.A -> 4.0
                LessonLevel.Plus -> 5.0
            } + overall.percentageToNextStar
            starsProgressView.progress = (starDecimal / 5.0).toFloat()

            // A star icon is fully opaque when the level's star count reaches its number, and half
            // transparent otherwise.
            starViews.forEach { (star, view) ->
                view.alpha = if (overall.level.stars >= star) 1f else 0.5f
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
