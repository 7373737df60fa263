/*
 * Shows the results screen after a lesson. onStart runs once: it reads the lesson lists and the
 * performance and lesson id from the intent extras, fills the texts, and hides stars and deltas
 * for replays. It then picks the lesson that the Next and Continue buttons lead to. Buttons start
 * disabled and dimmed while LessonScoreTask runs on the lifecycle scope. completeAnimations ends
 * animatorSet and binds lastResult at once. Navigation goes through startLesson, which starts an
 * interstitial or reward flow, and finishWithResult, which returns result code 1004 and closes the
 * screen.
 */
package com.ralvaria.kolb_general.lessonscore

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.GlobalScope
import unnamed.AppUtils
import unnamed.BlockingAction
import unnamed.FragmentLaunchTask
import unnamed.InterstitialTask
import androidx.lifecycle.lifecycleScope
import com.ralvaria.kolb_general.R
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.ByteFunction
import unnamed.DatabaseProvider
import unnamed.DeltaTrend
import unnamed.DrawableAlphaListener
import unnamed.FallbackAction
import unnamed.Lesson
import unnamed.LessonPerformance
import unnamed.KitRepository
import unnamed.LessonScoreCallback
import unnamed.LessonScoreClickListener
import unnamed.LessonScoreTask
import unnamed.DrumPackUtils
import unnamed.LevelProgress
import unnamed.ModeActivity
import unnamed.SettingsStore
import unnamed.ScoreDatabase
import unnamed.ScoreResult
import unnamed.DailyLessonManager
import unnamed.ViewAlphaListener

/**
 * Views are looked up once in onStart and kept in lateinit fields, and the lesson state is kept in
 * fields. Both are shared with the click listeners, tasks and callbacks that receive this
 * activity.
 */
class LessonScoreActivity : ModeActivity(1) {

    /**
     * Read from the PARAM_PERFORMANCE_EXTRA extra; if it is missing or of another type, onStart
     * finishes before anything reads it.
     */
    lateinit var lessonPerformance: LessonPerformance
    /**
     * Loaded by id from KitRepository in onStart; a null result ends the activity there.
     */
    @JvmField var lesson: Lesson? = null
    /**
     * Set to true by completeAnimations and never cleared in this class.
     */
    var finishing: Boolean = false
    /**
     * Guards onStart so setup runs only once; a later onStart after onStop returns at once and
     * keeps the views, margins and nextLesson as they were.
     */
    var started = false
    /** Set once the result animation's end has offered the paywall (LessonScoreAnimListener 2). */
    @JvmField
    var reserved = false
    /**
     * Comes from the showDailyLessonContinueMessage extra. It decides whether Continue stays
     * visible and whether the next lesson is first taken from DailyLessonManager.
     */
    @JvmField var showDailyContinueMessage: Boolean = false

    /**
     * The ScoreDatabase instance fetched from DatabaseProvider in onStart.
     */
    lateinit var rewardHandler: ScoreDatabase
    lateinit var bMenu: LinearLayout
    lateinit var bRetry: LinearLayout
    lateinit var bNext: LinearLayout
    lateinit var bExit: LinearLayout
    lateinit var bRemoveAds: LinearLayout
    lateinit var bContinue: ConstraintLayout
    lateinit var tMusicName: TextView
    lateinit var tBestScore: TextView
    lateinit var tScore: TextView
    lateinit var tResultLabel: TextView
    lateinit var tHits: TextView
    lateinit var tStreak: TextView
    lateinit var tErrors: TextView
    lateinit var tAccuracy: TextView
    lateinit var tPrecision: TextView
    lateinit var tHitsDelta: TextView
    lateinit var tStreakDelta: TextView
    lateinit var tErrorsDelta: TextView
    lateinit var tPrecisionDelta: TextView
    lateinit var tTotalStarsNumber: TextView
    lateinit var tLevelNumberText: TextView
    lateinit var tLevelProgressText: TextView
    lateinit var textBestScore: TextView

    lateinit var imgNext: ImageView
    lateinit var imgContinue: ImageView
    lateinit var totalStarsRing: LessonLevelProgressView
    lateinit var levelProgressBar: LessonLinearProgressView
    lateinit var levelStarGlow: ImageView
    lateinit var levelStar: ImageView
    /**
     * Five star views in layout order; updateStars fills the first count of them.
     */
    lateinit var stars: Array<ImageView>

    /**
     * Holds every kit at first, then is replaced by the playable lessons of the selected category
     * while the next lesson is chosen.
     */
    lateinit var lessons: ArrayList<Lesson>
    /**
     * Target of Next and Continue; null hides Next. startLesson may replace it with the matching
     * entry from unlockedLessons.
     */
    @JvmField var nextLesson: Lesson? = null
    /**
     * Stored kits; when one matches the next lesson by id, the check icon is shown and startLesson
     * takes the interstitial path instead of the reward flow.
     */
    lateinit var unlockedLessons: ArrayList<Lesson>
    /**
     * Ids, as strings, of the lessons for which ByteFunction(22) returns false.
     */
    @JvmField var lessonIds: Set<String> = emptySet()
    /**
     * When not null, completeAnimations binds it directly so the final numbers show without
     * waiting for animations.
     */
    @JvmField var lastResult: ScoreResult? = null
    /**
     * Ended by completeAnimations and cancelled in onDestroy.
     */
    @JvmField var animatorSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_score)
    }

    override fun onDestroy() {
        // Listeners are removed first because cancel also delivers end callbacks, which would
        // otherwise run against a destroyed activity.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (started) return
        started = true

        unlockedLessons = KitRepository.getInstance(this).getStoredKits()
        lessons = KitRepository.getInstance(this).getKits()
        lessonIds = lessons.asSequence()
            .filterNot { ByteFunction(22).invoke(it) as Boolean }
            .map { it.id.toString() }
            .toSet()
        // The provider returns a general type, so the cast is needed; a different type would throw
        // here.
        rewardHandler = DatabaseProvider.INSTANCE.getDatabase(this, ScoreDatabase::class.java) as ScoreDatabase

        // --- Views ---
        bMenu = findViewById(R.id.lay_main)
        bRetry = findViewById(R.id.lay_retry)
        bNext = findViewById(R.id.lay_next)
        imgNext = findViewById(R.id.imageBack)
        textBestScore = findViewById(R.id.textBestScore)
        bExit = findViewById(R.id.lay_back)
        bRemoveAds = findViewById(R.id.layRemoveAds)
        bContinue = findViewById(R.id.layContinue)
        imgContinue = findViewById(R.id.imgContinue)
        // Order matters: updateStars compares each index with the star count, so imageView1 must
        // be the first star.
        stars = arrayOf(
            findViewById(R.id.imageView1),
            findViewById(R.id.imageView2),
            findViewById(R.id.imageView3),
            findViewById(R.id.imageView4),
            findViewById(R.id.imageView5)
        )
        tTotalStarsNumber = findViewById(R.id.totalStarsNumberText)
        tScore = findViewById(R.id.textScore)
        tMusicName = findViewById(R.id.musicName)
        tBestScore = findViewById(R.id.bestScore)
        tResultLabel = findViewById(R.id.resultLabel)
        tHits = findViewById(R.id.hits)
        tStreak = findViewById(R.id.streak)
        tErrors = findViewById(R.id.errors)
        tAccuracy = findViewById(R.id.accuracy)
        tPrecision = findViewById(R.id.precision)
        tHitsDelta = findViewById(R.id.hitsDelta)
        tStreakDelta = findViewById(R.id.streakDelta)
        tErrorsDelta = findViewById(R.id.errorsDelta)
        tPrecisionDelta = findViewById(R.id.precisionDelta)
        tLevelNumberText = findViewById(R.id.levelNumberText)
        tLevelProgressText = findViewById(R.id.levelProgressText)
        totalStarsRing = findViewById(R.id.totalStarsRing)
        levelProgressBar = findViewById(R.id.levelProgressBar)
        levelStarGlow = findViewById(R.id.levelStarGlow)
        levelStar = findViewById(R.id.levelStar)

        // Listener indices 0 to 5 map to Menu, Retry, Next, Continue, Exit and Remove Ads. An
        // exception only logs, leaving the remaining buttons without listeners.
        try {
            bMenu.setOnClickListener(LessonScoreClickListener(this, 0))
            bRetry.setOnClickListener(LessonScoreClickListener(this, 1))
            bNext.setOnClickListener(LessonScoreClickListener(this, 2))
            bContinue.setOnClickListener(LessonScoreClickListener(this, 3))
            bExit.setOnClickListener(LessonScoreClickListener(this, 4))
            // Premium users do not see Remove Ads, but its listener is still attached.
            if (SettingsStore.getInstance(this).isPremium()) bRemoveAds.visibility = View.GONE
            bRemoveAds.setOnClickListener(LessonScoreClickListener(this, 5))
        } catch (e: java.lang.Exception) {
            Log.d("OnClickError", "Error on Click Lesson: $e")
        }

        // --- Extras ---
        val extras = intent.extras
        // Without extras the activity closes, and the return keeps later code from reading unset
        // lateinit fields.
        if (extras == null) { finish(); return }

        // On API 34 and later the typed getSerializable is used; older versions use the deprecated
        // call with a safe cast. A missing or mistyped value finishes the activity.
        lessonPerformance = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            extras.getSerializable("PARAM_PERFORMANCE_EXTRA", LessonPerformance::class.java)
        else
            @Suppress("DEPRECATION") extras.getSerializable("PARAM_PERFORMANCE_EXTRA") as? LessonPerformance)
            ?: run { finish(); return }

        showDailyContinueMessage = extras.getBoolean("showDailyLessonContinueMessage", false)

        // getInt yields 0 when the extra is absent, so lesson 0 is then looked up.
        val lessonId = extras.getInt("PARAM_LESSON")
        val isInternal = extras.getBoolean("isInternal", true)
        lesson = if (isInternal) KitRepository.getInstance(this).loadLesson(lessonId.toString())
            else KitRepository.getInstance(this).loadLesson(lessonId.toString())
        // A lesson that cannot be loaded ends the screen, so currentLesson is non-null from here
        // on.
        val currentLesson = lesson ?: run { finish(); return }

        tMusicName.text = currentLesson.name

        if (lessonPerformance.isReplay) {
            tBestScore.visibility = View.GONE
            textBestScore.visibility = View.GONE
            stars.forEach { it.visibility = View.GONE }
            listOf(tHitsDelta, tStreakDelta, tErrorsDelta, tPrecisionDelta).forEach { it.visibility = View.GONE }
        }

        // Standalone lessons and replays hide the star and score blocks and stretch infoLayout;
        // width -1 is MATCH_PARENT and the biases centre it.
        if (currentLesson.isStandalone || lessonPerformance.isReplay) {
            findViewById<View>(R.id.layStars).visibility = View.GONE
            findViewById<View>(R.id.ScoreBslow).visibility = View.GONE

            findViewById<View>(R.id.infoLayout).apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = -1
                    matchConstraintDefaultWidth = 0
                    horizontalBias = 0.55f
                    verticalBias = 0.5f
                    marginStart = 0
                    marginEnd = 0
                    // Assigning the edited params back to the view makes it lay out again with the
                    // new values.
                    layoutParams = this
                }
            }
        }

        if (lessonPerformance.isReplay) {
            tResultLabel.visibility = View.VISIBLE
            tResultLabel.setText(R.string.lesson_score_retry_complete)
        } else {
            tResultLabel.visibility = View.GONE
        }

        // --- Buttons ---
        bRetry.isEnabled = false; bExit.isEnabled = false; bRemoveAds.isEnabled = false
        bMenu.isEnabled = false; bNext.isEnabled = false; bContinue.isEnabled = false

        // Normally 0.1. With the daily message it is 0, so Retry, Menu and Next become fully
        // transparent, while Continue still gets 0.1 for its background and children.
        val targetAlpha = if (!showDailyContinueMessage) 0.1f else 0f
        setBackgroundAlpha(bRetry, targetAlpha); setBackgroundAlpha(bMenu, targetAlpha)
        setBackgroundAlpha(bNext, targetAlpha); setBackgroundAlpha(bContinue, if (showDailyContinueMessage) 0.1f else targetAlpha)
        setAlphaRecursive(bRetry, targetAlpha); setAlphaRecursive(bMenu, targetAlpha)
        setAlphaRecursive(bNext, targetAlpha); setAlphaRecursive(bContinue, if (showDailyContinueMessage) 0.1f else targetAlpha)
        // These set the alpha of the whole view, on top of the child alphas set above.
        bExit.alpha = 0.1f; bRemoveAds.alpha = 0.1f; bContinue.alpha = 0.1f

        // Runs on lifecycleScope, so the task is cancelled together with the activity.
        AppUtils.launchWithDefaults(lifecycleScope, null, null, LessonScoreTask(this, null, 1), 3)

        if (!showDailyContinueMessage) {
            bContinue.alpha = 0f
            bContinue.visibility = View.GONE
        }

        // A daily lesson is used only when the flag is set and the manager is initialized. An
        // exception from pickLesson becomes null, and a pick that is not playable is dropped, so
        // the list logic below takes over.
        val dailyLesson = if (showDailyContinueMessage && DailyLessonManager.initialized) {
            runCatching { DailyLessonManager.pickLesson(this) }.getOrNull()?.takeIf { isPlayable(it) }
        } else null
        val next = dailyLesson ?: run {
            val repository = KitRepository.getInstance(this)
            lessons = filterPlayableLessons(repository, this)
            // Gives -1 when the current lesson is not among the playable ones. Example: with 5
            // lessons and index 2, lessons[3] is next; with index -1 and a non-empty list,
            // lessons[0] is next.
            val index = lessons.indexOfFirst { candidate ->
                val current = lesson
                current != null && candidate.id == current.id
            }
            if (index < lessons.size - 1) {
                lessons[index + 1]
            } else {
                // Move on to the following category until one has playable lessons or every category was tried
                val triedCategories = mutableSetOf(DrumPackUtils.loadSortPreference(1, this))
                do {
                    DrumPackUtils.categories?.let { all ->
                        val categories = ArrayList(all)
                        // Categories for which ByteFunction(12), (13) or (14) returns true are
                        // skipped.
                        categories.removeIf { ByteFunction(12).invoke(it) as Boolean }
                        categories.removeIf { ByteFunction(13).invoke(it) as Boolean }
                        categories.removeIf { ByteFunction(14).invoke(it) as Boolean }
                        if (categories.isNotEmpty()) {
                            val current = categories.indexOf(DrumPackUtils.loadSortPreference(1, this))
                            if (current != -1) {
                                // Example: categories [A, B, C] with C selected gives index 2, and
                                // (2+1)%3 = 0 selects A.
                                DrumPackUtils.saveSortPreference(this, 1, categories[(current + 1) % categories.size])
                            } else {
                                DrumPackUtils.saveSortPreference(this, 1, categories[0])
                            }
                        }
                    }
                    // If categories is null or empty, the preference does not change, add fails on
                    // the first pass and next becomes null.
                    if (!triedCategories.add(DrumPackUtils.loadSortPreference(1, this))) return@run null
                    lessons = filterPlayableLessons(repository, this)
                } while (lessons.isEmpty())
                // The loop only exits normally with a non-empty list, so first() cannot throw
                // here.
                lessons.first()
            }
        }
        nextLesson = next

        // Null hides Next and Continue. A lesson that is not playable gets lock icons. Premium
        // gets check icons. Otherwise check icons appear only if the id is unlocked in settings or
        // among the stored kits, and the layout's icons stay as they are if not.
        if (next == null) {
            bNext.visibility = View.INVISIBLE
            bContinue.visibility = View.GONE
        } else if (!isPlayable(next)) {
            imgNext.setImageResource(R.drawable.ic_lock); imgContinue.setImageResource(R.drawable.ic_lock)
        } else if (SettingsStore.getInstance(this).isPremium()) {
            imgNext.setImageResource(R.drawable.ic_check_circle); imgContinue.setImageResource(R.drawable.ic_check_circle)
        } else {
            if (next.id.toString() in SettingsStore.getInstance(this).getUnlockedLessons()) {
                imgNext.setImageResource(R.drawable.ic_check_circle); imgContinue.setImageResource(R.drawable.ic_check_circle)
            }
            for (unlocked in unlockedLessons) {
                if (unlocked.id == next.id) {
                    imgNext.setImageResource(R.drawable.ic_check_circle); imgContinue.setImageResource(R.drawable.ic_check_circle)
                }
            }
        }

        // onStart runs once, so these margins are added only once: left for Exit, right for Remove
        // Ads, and both sides for the button row.
        val safeMargin = SettingsStore.getInstance(this).getSafeMargin()
        if (safeMargin > 0) {
            try {
                val imgExit = findViewById<View>(R.id.lay_back)
                val layRemoveAds = findViewById<View>(R.id.layRemoveAds)
                val buttonsLayout = findViewById<View>(R.id.buttonsLayout)
                val mExit = imgExit.layoutParams as ViewGroup.MarginLayoutParams
                mExit.leftMargin += safeMargin
                imgExit.layoutParams = mExit
                val mAds = layRemoveAds.layoutParams as ViewGroup.MarginLayoutParams
                mAds.rightMargin += safeMargin
                layRemoveAds.layoutParams = mAds
                val mButtons = buttonsLayout.layoutParams as ViewGroup.MarginLayoutParams
                mButtons.leftMargin += safeMargin
                mButtons.rightMargin += safeMargin
                buttonsLayout.layoutParams = mButtons
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    // ----- Score display -----

    fun bindLevelProgress(gc: LevelProgress) {
        tTotalStarsNumber.text = gc.totalStars.toString()
        // Guards against division by zero; 12 of 30 stars gives 0.4.
        totalStarsRing.progress = if (gc.maxStars == 0) 0f else gc.totalStars.toFloat() / gc.maxStars
        tLevelNumberText.text = getString(R.string.lesson_score_level_value, gc.level)
        tLevelProgressText.text = getString(R.string.lesson_score_level_progress, gc.progressCurrent, gc.progressTarget)
        levelProgressBar.progress = gc.progressFraction
    }

    fun bindPerformance(result: ScoreResult) {
        // Shows the final state: deltas at full progress, final stars, and the level star and glow
        // scales and label alpha reset to their end values.
        val perf = result.summary.performance
        tScore.text = formatDecimal(perf.score)
        tBestScore.text = formatDecimal(result.bestScore)
        tHits.text = perf.hits.toString()
        tStreak.text = perf.streak.toString()
        tErrors.text = perf.errors.toString()
        tAccuracy.text = formatDecimal(perf.accuracy)
        tPrecision.text = formatDecimal(perf.precision)
        updateDeltas(result, 1f)
        updateStars(result.starCount)
        result.levelProgress?.let { bindLevelProgress(it) }
        levelStarGlow.scaleX = 1f
        levelStarGlow.scaleY = 1f
        levelStar.scaleX = 1f
        levelStar.scaleY = 1f
        tLevelNumberText.alpha = 1f
    }

    fun updateDeltas(result: ScoreResult, progress: Float) {
        val f = result.summary
        // Progress runs from 0 to 1. A hits delta of 8 at 0.5 gives lerpInt 4, shown as +4.
        tHitsDelta.text = formatSigned(lerpInt(progress, 0, f.hitsDelta))
        tStreakDelta.text = formatSigned(lerpInt(progress, 0, f.streakDelta))
        tErrorsDelta.text = formatSigned(lerpInt(progress, 0, f.errorsDelta))
        val precisionDelta = lerpFloat(0f, f.precisionDelta, progress)
        val preciseText = formatDecimal(precisionDelta)
        // A precision delta of 0.3 at progress 0.5 gives 0.15, shown as +0.15; zero and negative
        // values get no plus sign.
        tPrecisionDelta.text = if (precisionDelta > 0f) "+$preciseText" else preciseText
        setDeltaColor(tHitsDelta, f.hitsTrend, progress)
        setDeltaColor(tStreakDelta, f.streakTrend, progress)
        setDeltaColor(tErrorsDelta, f.errorsTrend, progress)
        setDeltaColor(tPrecisionDelta, f.precisionTrend, progress)
    }

    fun updateStars(count: Int) {
        stars.forEachIndexed { index, imageView ->
            imageView.animate().cancel()
            imageView.scaleX = 1f
            imageView.scaleY = 1f
            imageView.setImageResource(if (index < count) R.drawable.icon_star_full else R.drawable.icon_star_border)
        }
    }

    fun completeAnimations() {
        finishing = true
        // end jumps the set to its final values and fires its end listeners before the final
        // numbers are bound.
        animatorSet?.end()
        lastResult?.let { bindPerformance(it) }
    }

    // ----- Navigation -----

    fun startLesson() {
        // Takes one of three paths. A stored kit, or an id unlocked in settings, starts an
        // interstitial before the callback. Any other lesson goes through the reward flow for
        // unlocking.
        val next = nextLesson ?: return
        if (!isUnlocked(next)) return
        val unlocked = unlockedLessons.find { it.id == next.id }
        if (unlocked != null) {
            nextLesson = unlocked
            AppUtils.launchWithDefaults(GlobalScope, null, null, InterstitialTask(this, "INTERSTITIAL_ON_LESSON_START", BlockingAction(LessonScoreCallback(this, 1), 2), null, 0), 3)
        } else if (next.id.toString() in SettingsStore.getInstance(this).getUnlockedLessons()) {
            AppUtils.launchWithDefaults(GlobalScope, null, null, InterstitialTask(this, "INTERSTITIAL_ON_LESSON_START", BlockingAction(LessonScoreCallback(this, 2), 2), null, 0), 3)
        } else {
            AppUtils.launchWithDefaults(GlobalScope, null, null, FragmentLaunchTask(this, "REWARD_ON_UNLOCK_LESSON", LessonScoreCallback(this, 3), FallbackAction(17), null), 3)
        }
    }

    fun finishWithResult(playLesson: Boolean) {
        val next = nextLesson ?: return
        if (!isUnlocked(next)) return
        if (!playLesson) {
            // When not playing directly, an internal lesson is returned to the caller with its
            // notes and id, and it is unlocked in settings. Other lessons are opened through
            // KitRepository, and this screen stays open.
            if (next.internal) {
                completeAnimations()
                intent.putExtra("RESULT_PLAY_LESSON_NOTES_EXTRA", next.notes)
                intent.putExtra("RESULT_PLAY_LESSON_EXTRA", next.id.toString())
                intent.putExtra("isInternal", true)
                setResult(1004, intent)
                SettingsStore.getInstance(baseContext).unlockLesson(next.id.toString())
                finish()
            } else {
                KitRepository.getInstance(this).openLesson(this@LessonScoreActivity, next)
            }
            return
        }
        completeAnimations()
        val result = Intent()
        // Takes the part of notesPath before "notes.json": "a/b/notes.json" with id 7 yields
        // "a/b/7.json".
        val weirdoName = next.notesPath?.split("notes.json")?.get(0)
        result.putExtra("RESULT_PLAY_LESSON_EXTRA", "$weirdoName${next.id}.json")
        setResult(1004, result)
        finish()
    }

    fun isPlayable(lesson: Lesson) =
        lesson.id != -1 && lesson.id != -2 && KitRepository.getInstance(this).isAvailable(this, lesson)
    fun isUnlocked(lesson: Lesson) =
        lesson.id != -1 && lesson.id != -2 && KitRepository.getInstance(this).isAvailable(this, lesson)

    // ----- Formatting -----

    fun formatDecimal(value: Float): String {
        // Turkish locales keep their own format, so 3.14159 becomes 3,14. All others use
        // Locale.US, so the same value becomes 3.14.
        val locale = resources.configuration.locales.get(0).takeIf { it.language == "tr" }
            ?: Locale.US
        return String.format(locale, "%.2f", value)
    }

    // ----- Static helpers -----

    companion object {
        const val initialValue = 0

        fun setDeltaColor(view: TextView, change: DeltaTrend, progress: Float) {
            val target = when (change) {
                DeltaTrend.IMPROVED -> -14623404
                DeltaTrend.WORSENED -> -46261
                DeltaTrend.UNCHANGED -> -5590848
            }
            // ArgbEvaluator blends from the UNCHANGED colour at progress 0 to the trend's colour
            // at progress 1.
            view.setTextColor(ArgbEvaluator().evaluate(progress, -5590848, target) as Int)
        }

        /**
         * 3 gives +3, 0 gives 0 and -2 gives -2.
         */
        fun formatSigned(delta: Int) = if (delta > 0) "+$delta" else delta.toString()

        @JvmStatic
        fun lerpFloat(start: Float, end: Float, progress: Float) = (end - start) * progress + start
        @JvmStatic
        fun lerpInt(progress: Float, start: Int, end: Int) = ((end - start) * progress + start).roundToInt()

        fun setBackgroundAlpha(view: View, alpha: Float) {
            // mutate keeps the change from reaching other views that share the same drawable
            // state. Alpha 0.1 becomes round(25.5) = 26 out of 255.
            view.background?.mutate()?.let { drawable ->
                view.background = drawable
                drawable.alpha = (alpha * 255f).roundToInt()
            }
        }

        fun setAlphaRecursive(view: View, alpha: Float) {
            // Only image and text leaves get the alpha; group containers keep alpha 1, so values
            // do not multiply down the tree. Other leaf views are left untouched.
            if (view !is ImageView && view !is TextView) {
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        setAlphaRecursive(view.getChildAt(i), alpha)
                    }
                }
                return
            }

            view.alpha = alpha
        }

        fun filterPlayableLessons(repository: KitRepository, activity: LessonScoreActivity): ArrayList<Lesson> {
            // Lessons of the selected category, keeping only the playable ones
            val allLessons = ArrayList(repository.getKits())
            val category = DrumPackUtils.loadSortPreference(1, activity)
            var filtered: List<Lesson> = ArrayList()
            // The result is whatever the callback stored before loadFilteredSongs returns; without
            // a call, the list is empty.
            DrumPackUtils.loadFilteredSongs(allLessons.toMutableList(), category, { filtered = it }, false)
            return filtered.filterTo(ArrayList()) { activity.isPlayable(it) }
        }

        @JvmStatic
        fun animateBackgroundAlpha(view: View, alpha: Float) {
            view.background?.mutate()?.let { mutable ->
                view.background = mutable
                // Starts from the drawable's current alpha scaled to 0..1 and eases to the target
                // over 300 ms.
                val animator = ValueAnimator.ofFloat(mutable.alpha / 255f, alpha)
                animator.duration = 300
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(DrawableAlphaListener(mutable, 1))
                animator.start()
            }
        }

        @JvmStatic
        fun fadeInRecursive(view: View, targetAlpha: Float) {
            // Uses the same traversal as setAlphaRecursive, but each image or text leaf gets its
            // own 300 ms animator from its current alpha.
            if (view !is ImageView && view !is TextView) {
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        fadeInRecursive(view.getChildAt(i), targetAlpha)
                    }
                }
                return
            }

            val animator = ValueAnimator.ofFloat(view.alpha, targetAlpha)
            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener(ViewAlphaListener(view, 1))
            animator.start()
        }
    }
}
