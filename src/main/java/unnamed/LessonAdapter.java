/*
 * RecyclerView adapter for a lesson list whose first row is a header (id -1) with category
 * filters, followed by lessons and possibly a placeholder row (id -2). setLessons keeps lessons
 * with positive ids, rebuilds the set of stored kit ids and hands the lessons, the stored sort
 * preference and a callback bound to this adapter to a loader; updateItems rebuilds the shown rows
 * and refreshes the view. Binding chooses one of four layouts by view type, resets reused views
 * and wires click listeners, while playLesson and launchLesson gate premium lessons behind
 * availability and the user's premium status.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class LessonAdapter extends RecyclerView.Adapter {
   public final FragmentActivity activity;
   public final LifecycleCoroutineScope scope;
   /**
    * Lessons from the last setLessons call, only those with positive ids; the header's filter
    * layout is given this same list object.
    */
   public final ArrayList lessons;
   public final ScoreDatabase callbacks;
   /**
    * When true, rows hide or rewire their action buttons and owned-sequence rows lose their
    * whole-row click.
    */
   public boolean readOnly;
   /**
    * Called on each updateItems with whether the new items contain the placeholder id -2.
    */
   public final Function1 filterCallback;
   /**
    * Rows actually shown; index 0 is always the header with id -1, and it starts as that header
    * alone so the filter row appears before lessons load.
    */
   public ArrayList displayItems;
   /**
    * Ids of stored kits, built in the constructor and again in setLessons; a lesson whose id is
    * here binds as saved.
    */
   public LinkedHashSet savedIds;
   /**
    * Unlocked lesson ids held as strings; a custom lesson whose id appears here also binds as
    * saved.
    */
   public final String[] pathIds;

   public LessonAdapter(
      final FragmentActivity activity,
      final LifecycleCoroutineScope scope,
      final ArrayList lessons,
      final ScoreDatabase callbacks,
      final boolean readOnly,
      final Function1 filterCallback
   ) {
      this.activity = activity;
      this.scope = scope;
      this.lessons = lessons;
      this.callbacks = callbacks;
      this.readOnly = readOnly;
      this.filterCallback = filterCallback;
      this.displayItems = CollectionsKt.arrayListOf(new KitInfo[]{new KitInfo(-1)});
      activity.getIntent().getIntArrayExtra("partitura_pad_mapping");
      Serializable padStyles = activity.getIntent().getSerializableExtra("partitura_pad_styles");
      if (padStyles instanceof Map) {
         Map styles = (Map) padStyles;
      }

      activity.getIntent().getIntExtra("partitura_string_count", 0);
      int[] ignoredFrets = activity.getIntent().getIntArrayExtra("partitura_ignored_frets");
      if (ignoredFrets != null) {
         ArraysKt.toSet(ignoredFrets);
      }

      // Snapshot of stored kit ids at construction; it is not refreshed until setLessons runs.
      ArrayList saved = KitRepository.instance.get(activity).getStoredKits();
      LinkedHashSet ids = new LinkedHashSet<>();
      for (KitInfo lesson : (ArrayList<KitInfo>) saved) {
         ids.add(lesson.getId());
      }

      this.savedIds = ids;
      this.pathIds = SettingsStore.byteKey.forContext(this.activity).getUnlockedLessons();
   }

   public final void launchLesson(KitInfo lesson) {
      if (lesson.isPremium()) {
         boolean sequence = lesson.isPremium();
         Activity host = this.activity;
         // The lesson is premium here, so this passes when it is custom or the repository reports
         // it available.
         if (!sequence || lesson.isCustom() || KitRepository.instance.get(host).isAvailable(host, lesson)) {
            Intent intent = new Intent(host, SequencerActivity.class);
            intent.putExtra("lesson_id", lesson.getId());
            intent.putExtra("lesson_mode", true);
            // Only non-custom lessons ask the sequencer to copy on save.
            intent.putExtra("copy_lesson_on_save", !lesson.isCustom());
            host.startActivity(intent);
            return;
         }

         // The source is recorded for both premium and non-premium users, but only non-premium
         // users get the task posted to the main looper.
         Config.source = "FROM_LESSON_ACTIVITY";
         if (!SettingsStore.byteKey.forContext(host).isPremium()) {
            (new Handler(Looper.getMainLooper())).post(new TaskRunnable3(host, 1, null, (byte)8));
            return;
         }
      }
   }

   public final void playLesson(KitInfo lesson) {
      boolean sequence = lesson.isPremium();
      KitRepository.Holder repositories = KitRepository.instance;
      FragmentActivity host = this.activity;
      // Same gate as launchLesson: a premium, non-custom lesson the repository does not report
      // available is blocked; every other lesson opens.
      if (sequence && !lesson.isCustom() && !repositories.get(host).isAvailable(host, lesson)) {
         Config.source = "FROM_LESSON_ACTIVITY";
         // A premium user is returned to silently; only a non-premium user gets the task posted on
         // the main thread.
         if (SettingsStore.byteKey.forContext(host).isPremium()) {
            return;
         }

         (new Handler(Looper.getMainLooper())).post(new TaskRunnable3(host, 1, null, (byte)8));
         return;
      }

      Log.d("LESSON", "playLesson: ");
      repositories.get(host).openLesson(host, lesson);
   }

   public final void updateItems(ArrayList items) {
      boolean hasPlaceholder = false;
      // Stops at the first placeholder id -2; an empty list reports false.
      if (!items.isEmpty()) {
         Iterator iterator = items.iterator();

         while (iterator.hasNext()) {
            if (((KitInfo)iterator.next()).getId() == -2) {
               hasPlaceholder = true;
               break;
            }
         }
      }

      this.filterCallback.invoke(hasPlaceholder);
      ArrayList result = new ArrayList();
      // A fresh header goes first and any incoming header (id -1) is dropped, so exactly one
      // header ends up at index 0. Example: ids [-1, 5, -2] give [-1, 5, -2]; ids [7, 3] give [-1,
      // 7, 3].
      result.add(new KitInfo(-1));
      ArrayList filtered = new ArrayList();
      Iterator iterator = items.iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         if (((KitInfo)item).getId() != -1) {
            filtered.add(item);
         }
      }

      result.addAll(filtered);
      this.displayItems = result;
      // The list is replaced rather than diffed, so the whole view is refreshed.
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      return this.displayItems.size();
   }

   @Override
   public final int getItemViewType(int position) {
      // Header -1 maps to type 1, placeholder -2 to type 3, premium-and-custom lessons to type 2
      // and everything else to 0; onCreateViewHolder inflates one layout per type.
      if (((KitInfo)this.displayItems.get(position)).getId() == -1) {
         return 1;
      } else if (((KitInfo)this.displayItems.get(position)).getId() != -2) {
         return ((KitInfo)this.displayItems.get(position)).isPremium() && ((KitInfo)this.displayItems.get(position)).isCustom() ? 2 : 0;
      } else {
         return 3;
      }
   }

   public final void setLessons(ArrayList items) {
      ArrayList lessons = this.lessons;
      // Refills the existing list object in place rather than replacing it, since the header's
      // filter layout was given this same object.
      lessons.clear();
      ArrayList positive = new ArrayList();
      Iterator iterator = items.iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         // Only positive ids survive, so the header (-1), the placeholder (-2) and 0 are dropped.
         if (((KitInfo)item).getId() > 0) {
            positive.add(item);
         }
      }

      lessons.addAll(positive);
      KitRepository.Holder repositories = KitRepository.instance;
      FragmentActivity host = this.activity;
      ArrayList saved = repositories.get(host).getStoredKits();
      LinkedHashSet ids = new LinkedHashSet();
      for (KitInfo lesson : (ArrayList<KitInfo>) saved) {
         ids.add(lesson.getId());
      }

      this.savedIds = ids;
      DrumPackUtils.loadFilteredSongs(lessons, DrumPackUtils.loadSortPreference(1, host), new LambdaAdapter(this, (byte)10), false);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LessonViewHolder holder = (LessonViewHolder)viewHolder;
      KitInfo lesson = (KitInfo)this.displayItems.get(position);
      LessonAdapter adapter = holder.adapter;
      Set saved = adapter.savedIds;
      Context context = adapter.activity;
      boolean isSaved;
      // A lesson is saved when its id is a stored kit, or when it is custom and its id as a string
      // is unlocked. Example: custom lesson 12 with "12" in pathIds counts as saved even if it is
      // not stored.
      if (!saved.contains(lesson.getId()) && (!lesson.isCustom() || !ArraysKt.contains(adapter.pathIds, String.valueOf(lesson.getId())))) {
         isSaved = false;
      } else {
         isSaved = true;
      }

      // The header needs no per-bind work; its filters are built once in onCreateViewHolder.
      if (lesson.getId() == -1) {
         return;
      }

      if (lesson.getId() == -2) {
         ((ImageView)holder.itemView.findViewById(2131362329)).setImageResource(2131231731);
         ((TextView)holder.itemView.findViewById(2131363121)).setText(2131952410);
         holder.itemView.setOnClickListener(new ClickListeners(adapter, (byte)22));
         return;
      }

      boolean ownedSequence = lesson.isPremium() && lesson.isCustom();
      View overlay = holder.itemView.findViewById(2131362416);
      // Overlay views exist only in some layouts; because holders are reused, they are reset to
      // gone and unclickable on every bind.
      if (overlay != null) {
         overlay.setVisibility(8);
         overlay.setClickable(false);
         overlay.setOnClickListener(null);
         View overlayExtra = holder.itemView.findViewById(2131362231);
         if (overlayExtra != null) {
            overlayExtra.setVisibility(8);
         }
      }

      View itemView = holder.itemView;
      // Premium-and-custom lessons fill the type 2 layout; listeners are cleared first so a reused
      // row keeps none from its previous lesson.
      if (ownedSequence) {
         ((ImageView)itemView.findViewById(2131362329)).setImageResource(2131231356);
         TextView nameView = (TextView)itemView.findViewById(2131362502);
         TextView bpmView = (TextView)itemView.findViewById(2131362501);
         LinearLayout iconBox = (LinearLayout)itemView.findViewById(2131362339);
         LinearLayout leftBox = (LinearLayout)itemView.findViewById(2131362338);
         LinearLayout rightBox = (LinearLayout)itemView.findViewById(2131362340);
         LinearLayout actionPrimary = (LinearLayout)itemView.findViewById(2131362414);
         LinearLayout actionSecondary = (LinearLayout)itemView.findViewById(2131362412);
         LinearLayout actionTertiary = (LinearLayout)itemView.findViewById(2131362415);
         LinearLayout extraRow = (LinearLayout)itemView.findViewById(2131362139);
         LinearLayout controlsRow = (LinearLayout)itemView.findViewById(2131362232);
         nameView.setText(lesson.getName());
         bpmView.setText(lesson.getBpm() + " BPM");
         leftBox.setBackgroundResource(2131231024);
         rightBox.setBackgroundResource(2131231026);
         iconBox.setBackgroundResource(2131231237);
         actionSecondary.setOnClickListener(null);
         actionTertiary.setOnClickListener(null);
         actionPrimary.setOnClickListener(null);
         actionPrimary.setVisibility(0);
         controlsRow.setVisibility(0);
         // In read-only mode the row itself is not clickable and only the primary and tertiary
         // actions get listeners; otherwise the whole row gets a listener as well.
         if (adapter.readOnly) {
            holder.itemView.setOnClickListener(null);
            actionSecondary.setVisibility(8);
            actionSecondary.setClickable(false);
            extraRow.setVisibility(8);
            iconBox.setBackgroundResource(2131231294);
            actionPrimary.setOnClickListener(new LessonClickListener(adapter, lesson, (byte)0));
            rightBox.setBackgroundResource(2131231021);
            actionTertiary.setOnClickListener(new LessonClickListener(adapter, lesson, (byte)1));
            return;
         }

         actionSecondary.setVisibility(8);
         actionSecondary.setClickable(false);
         extraRow.setVisibility(8);
         holder.itemView.setOnClickListener(new LessonClickListener(adapter, lesson, (byte)2));
         actionPrimary.setOnClickListener(new LessonClickListener(adapter, lesson, (byte)3));
         rightBox.setBackgroundResource(2131231026);
         actionTertiary.setOnClickListener(new LessonClickListener(adapter, lesson, (byte)4));
         return;
      }

      ImageView iconView = (ImageView)itemView.findViewById(2131362329);
      TextView titleView = (TextView)holder.itemView.findViewById(2131363121);
      ConstraintLayout levelView = (ConstraintLayout)holder.itemView.findViewById(2131362425);
      LinearLayout openArea = (LinearLayout)holder.itemView.findViewById(2131361922);
      // A premium, non-custom lesson is locked when the repository does not report it available;
      // savedPremium additionally needs it saved and not locked.
      boolean premiumLesson = lesson.isPremium() && !lesson.isCustom();
      boolean premiumUser = SettingsStore.byteKey.forContext(context).isPremium();
      boolean locked = premiumLesson && !KitRepository.instance.get(context).isAvailable(context, lesson);
      boolean savedPremium = premiumLesson && isSaved && !locked;
      int identifier;
      if (lesson.isCustom()) {
         Resources resources = context.getResources();
         // Turns a custom image file name into a drawable name: spaces become underscores,
         // everything from the first .png on is dropped, then it is lowercased. Example: "My
         // Beat.png" gives my_beat.
         String drawableName = ((String)StringsKt.split(StringsKt.replace(lesson.getImageName(), " ", "_", false), new String[]{".png"}, false, 0).get(0))
            .toLowerCase(Locale.ROOT);
         identifier = resources.getIdentifier(drawableName, "drawable", context.getPackageName());
      } else {
         // Built-in lessons look up their resource name with a _lesson suffix in the app's
         // drawables.
         identifier = context.getResources().getIdentifier(lesson.getResourceName().concat("_lesson"), "drawable", context.getPackageName());
      }

      ((RequestBuilder)com.bumptech.glide.Glide.with(context.getApplicationContext()).load(identifier).placeholder(2131231284)).into(iconView);
      titleView.setText(lesson.getName());
      int level = lesson.getLevel();
      // Level 5 background doubles as the fallback for unknown levels.
      Number levelBackground = 2131231306;
      Pair[] levelBackgrounds = new Pair[]{
         new Pair(1, 2131231302),
         new Pair(2, 2131231303),
         new Pair(3, 2131231304),
         new Pair(4, 2131231305),
         new Pair(5, levelBackground)
      };
      Map backgroundsByLevel = MapsKt.mapOf(levelBackgrounds);
      // Example: level 3 finds its own background, while level 0 or 7 finds no entry and keeps the
      // initial value.
      if (backgroundsByLevel.get(level) != null) {
         levelBackground = (Integer)backgroundsByLevel.get(level);
      }

      if (levelBackground != null) {
         levelView.setBackgroundResource(levelBackground.intValue());
      }

      LinearLayout playButton = (LinearLayout)holder.itemView.findViewById(2131362418);
      LinearLayout playBackground = (LinearLayout)holder.itemView.findViewById(2131362319);
      ImageView progressIcon = (ImageView)holder.itemView.findViewById(2131363065);
      TextView progressText = (TextView)holder.itemView.findViewById(2131362994);
      TextView countText = (TextView)holder.itemView.findViewById(2131362193);
      ImageView countIcon = (ImageView)holder.itemView.findViewById(2131362192);
      LinearLayout secondaryButton = (LinearLayout)holder.itemView.findViewById(2131362419);
      ImageView secondaryIcon = (ImageView)holder.itemView.findViewById(2131362320);
      TextView secondaryText = (TextView)holder.itemView.findViewById(2131362141);
      LinearLayout tertiaryButton = (LinearLayout)holder.itemView.findViewById(2131362421);
      LinearLayout editButton = (LinearLayout)holder.itemView.findViewById(2131362414);
      // The edit button appears only in read-only mode for a premium, non-custom lesson that is
      // saved and not locked; otherwise it is hidden, unclickable and listener-free.
      boolean showEdit = savedPremium && adapter.readOnly;
      editButton.setVisibility(showEdit ? 0 : 8);
      editButton.setClickable(showEdit);
      editButton.setOnClickListener(showEdit ? new LessonClickListener(adapter, lesson, (byte)5) : null);
      // Alpha 0 hides the play count while keeping its space; it is reset on every bind and made
      // visible only for counts above zero.
      countIcon.setAlpha(0.0F);
      countText.setAlpha(0.0F);
      if (lesson.getPlayCount() > 0) {
         countIcon.setAlpha(1.0F);
         countText.setAlpha(1.0F);
         int playCount = lesson.getPlayCount();
         Locale locale = Locale.getDefault();
         countText.setText(DensityUtils.formatCount(playCount, locale));
      }

      progressIcon.setAlpha(0.0F);
      progressText.setAlpha(0.0F);
      // The row's lesson, so a progress load finishing after the row was rebound is not shown.
      progressText.setTag(lesson);
      // Locked takes precedence, then unsaved for a non-premium user, then the normal background.
      // Example: a saved, unlocked lesson for a non-premium user gets the normal one.
      playBackground.setBackgroundResource(locked ? 2131231151 : !isSaved && !premiumUser ? 2131231057 : 2131231373);
      playButton.setOnClickListener(new LessonClickListener(adapter, lesson, (byte)6));
      // In read-only mode the play button shows only for locked lessons; otherwise it always
      // shows.
      playButton.setVisibility(adapter.readOnly && !locked ? 8 : 0);
      openArea.setOnClickListener(adapter.readOnly ? null : new LessonClickListener(adapter, lesson, (byte)7));
      tertiaryButton.setVisibility(8);
      tertiaryButton.setOnClickListener(null);
      // Secondary and tertiary buttons are always hidden and cleared in this layout, undoing any
      // earlier state on a reused row.
      secondaryButton.setVisibility(8);
      secondaryButton.setOnClickListener(null);
      secondaryIcon.setVisibility(8);
      secondaryText.setVisibility(8);
      LifecycleCoroutineScope lessonScope = adapter.scope;
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // Launches the row's coroutine on the IO dispatcher within the adapter's lifecycle scope,
      // passing it the lesson and its progress views.
      AppUtils.launchWithDefaults(lessonScope, Dispatchers.getIO(), null, new AdapterCoroutine(adapter, lesson, progressIcon, progressText, null, (byte)4), 2);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The header holder gets its category filter layout once, at creation, wired to the holder's
      // performFilterClick; while no categories are loaded (null set) the header gets no filters.
      if (1 == viewType) {
         RecyclerView.ViewHolder header = new LessonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558485, parent, false));
         Context context = header.itemView.getContext();
         DispatchAdapter filterClick = new DispatchAdapter(1, header, LessonViewHolder.class, "performFilterClick", "performFilterClick(Ljava/util/List;)Z", 0, (byte)2);
         View headerView = header.itemView;
         Set filters = DrumPackUtils.categories;
         if (filters != null) {
            DrumPackUtils.createCategoryLayout(context, filters, filterClick, headerView, this.lessons, 1);
         }

         return header;
      } else if (3 == viewType) {
         return new LessonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558496, parent, false));
      } else if (2 == viewType) {
         return new LessonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558692, parent, false));
      } else {
         // Type 0 and any unexpected type use the standard lesson layout.
         return new LessonViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(2131558509, parent, false));
      }
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      // Holders keep no resources that need releasing.
   }
}
