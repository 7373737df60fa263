/*
 * Turns a tap into one action, picked by the byte kind given at construction. Kind 18 closes the
 * Activity passed to the second constructor. Every other kind acts on one sequencer entry held in
 * project, inside a SequencerListFragment reached through the holder's bridge. These actions open
 * the entry, copy it, rename it, confirm its deletion, or start a background job named after it.
 * Copying and the default job first check premium status through SettingsStore.byteKey; a
 * non-premium user instead gets Config.source set and TaskRunnable3 posted on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; kind 18 needs the Activity constructor, and every other kind
     * needs the FragmentHolder one, because those branches dereference holder and project.
     */
    public final byte actionType;
    public final FragmentHolder holder;
    public final SequencerState project;
    /** The screen of a kind 18 listener (a back arrow), which it closes. */
    public final android.app.Activity activity;

    /**
     * For the list-row actions; activity stays null here, so a kind 18 listener built this way
     * would throw a NullPointerException at finish().
     */
    public ActionClickListener(FragmentHolder fragmentHolder, SequencerState stateVar, byte actionTypeArg) {
        this.actionType = actionTypeArg;
        this.holder = fragmentHolder;
        this.project = stateVar;
        this.activity = null;
    }

    /**
     * For kind 18 only; holder and project stay null, so any other kind built this way fails at
     * the first holder.bridge access in onClick.
     */
    public ActionClickListener(android.app.Activity activity, byte actionTypeArg) {
        this.actionType = actionTypeArg;
        this.holder = null;
        this.project = null;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        final byte actionType = this.actionType;
        // Premium status for the copy and default actions is read through this per-context lookup.
        final AppSettings streakData = SettingsStore.byteKey;
        final SequencerState stateHolder = this.project;
        final FragmentHolder frag = this.holder;

        // Types 0 and 4 run identical code; any type above 3 other than 4 and 18 falls to the
        // default branch.
        switch (actionType) {
            case 18: {
                // The back arrow of KeyboardScreenActivity closes it.
                this.activity.finish();
                return;
            }
            case 0: {
                // Each row action reaches its fragment this way: holder.bridge is cast to
                // ActivityScrollBridge and its delegate to SequencerListFragment, so any other
                // bridge or delegate type throws ClassCastException.
                final Fragment fragment = (SequencerListFragment) ((ActivityScrollBridge) frag.bridge).delegate;
                String seqId = stateHolder.getId();
                // The task runs in the fragment's lifecycle scope and is not launched when the
                // fragment is detached, so a late tap does nothing.
                if (fragment.isAdded()) {
                    AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new FragmentLaunchTask(fragment, seqId, null, null, null,
                     (byte) 7), 3);
                }
                return;
            }
            case 1: {
                final SequencerListFragment toggleEnabled = (SequencerListFragment) ((ActivityScrollBridge) frag.bridge).delegate;
                // With fewer than four items the copy is made without a premium check; at four or
                // more, a non-premium user gets TaskRunnable3 posted and no copy is made.
                if (toggleEnabled.items.size() >= 4) {
                    Context gridCalculator2 = toggleEnabled.requireContext();
                    if (!streakData.forContext(gridCalculator2).isPremium()) {
                        Config.source = "FROM_SEQUENCER_ACTIVITY";
                        final FragmentActivity activity = toggleEnabled.requireActivity();
                        if (!streakData.forContext(activity).isPremium()) {
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).post(new TaskRunnable3(activity, 5, null, (byte) 8));
                        }
                        return;
                    }
                }
                // The copy gets a fresh id and both timestamps set to now, with every other field
                // taken from the source, so it is saved under an id different from the original's.
                String packageDuration = IdGenerator.newId();
                final SequencerState duplicatedState = stateHolder.copy(packageDuration, stateHolder.getName(), System.currentTimeMillis(), System.currentTimeMillis(),
                        stateHolder.getBpm(), stateHolder.getBeatsPerBar(), stateHolder.getStepsPerBeat(), stateHolder.getStepsPerRow(),
                        stateHolder.getMatrix(), stateHolder.getInstrumentsEnabled(), stateHolder.getInstrumentNames(), stateHolder.getGeneralVolume(),
                        stateHolder.getMixerData(), stateHolder.getInstrumentsVisible(), stateHolder.getLessonBeatUnitDenominator(), stateHolder.getLessonBpm());
                int[] subdivisions = SequencerLessonUtils.subdivisions;
                Context dp2 = toggleEnabled.requireContext();
                SequencerLessonUtils.saveSequencer(dp2, duplicatedState);
                // Reloading after the save lets the list pick up the new copy.
                toggleEnabled.loadItems();
                return;
            }
            case 2: {
                final Fragment renameSequencerDialog = (SequencerListFragment) ((ActivityScrollBridge) frag.bridge).delegate;
                final FragmentActivity dp = renameSequencerDialog.requireActivity();
                // The input dialog is prefilled with the entry's current name, and a
                // CompositeAction holding this fragment and entry is passed to it with the
                // SwitchFunction2.
                CommonUtils.INSTANCE.showInputDialog(dp, 2131952376, null, 2131952390, stateHolder.getName(), 8193, 2131951719, false, true,
                new SwitchFunction2(dp, (byte) 6), new CompositeAction(renameSequencerDialog, stateHolder, (byte) 6), 85908);
                return;
            }
            case 3: {
                final SequencerListFragment seqData = (SequencerListFragment) ((ActivityScrollBridge) frag.bridge).delegate;
                CoroutineScope temp = LifecycleOwnerKt.getLifecycleScope(seqData);
                // The delete confirmation (ActionSuspendLambda kind 19) is shown on the main thread.
                AppUtils.launchWithDefaults(temp, Dispatchers.getMain(), null, new ActionSuspendLambda(seqData,
                 stateHolder, null, (byte) 19), 2);
                return;
            }
            case 4: {
                final Fragment fragment = (SequencerListFragment) ((ActivityScrollBridge) frag.bridge).delegate;
                String seqId = stateHolder.getId();
                if (fragment.isAdded()) {
                    AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    new FragmentLaunchTask(fragment, seqId, null, null, null,
                     (byte) 7), 3);
                }
                return;
            }
            default: {
                final SequencerListFragment duplicateSequencer = (SequencerListFragment) ((ActivityScrollBridge) frag.bridge).delegate;
                // While isLoading is true, taps on this action do nothing, which keeps a second
                // job from starting.
                if (!duplicateSequencer.isLoading) {
                    Context tempContext = duplicateSequencer.requireContext();
                    // Unlike the copy action, there is no item-count threshold here: any
                    // non-premium user gets TaskRunnable3 posted.
                    if (!streakData.forContext(tempContext).isPremium()) {
                        Config.source = "FROM_SEQUENCER_ACTIVITY";
                        final FragmentActivity activity = duplicateSequencer.requireActivity();
                        if (!streakData.forContext(activity).isPremium()) {
                            Looper mainLooper = Looper.getMainLooper();
                            new Handler(mainLooper).post(new TaskRunnable3(activity, 5, null, (byte) 8));
                        }
                    } else {
                        final SequencerState seqState = stateHolder;
                        // Turn the name into a lowercase, file-name-safe slug
                        final String s3 = Normalizer.normalize(seqState.getName(), Normalizer.Form.NFD);
                        final Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                        final String s2 = compile.matcher(s3).replaceAll("");
                        // Example: "Café Beat #1!" becomes "Cafe Beat #1!" once the accent is
                        // stripped, then "Cafe_Beat__1_", then "Cafe_Beat_1_" after runs of
                        // underscores collapse, then "Cafe_Beat_1" after the edges are trimmed,
                        // and finally "cafe_beat_1", cut to at most 80 characters.
                        final Pattern compile2 = Pattern.compile("[^a-zA-Z0-9._-]");
                        final String s = compile2.matcher(s2).replaceAll("_");
                        final Pattern compile3 = Pattern.compile("_+");
                        final String s4 = compile3.matcher(s).replaceAll("_");
                        final Pattern compile4 = Pattern.compile("^[._-]+|[._-]+$");
                        final String s5 = compile4.matcher(s4).replaceAll("");
                        final String lowered = s5.toLowerCase(Locale.ROOT);
                        final String replaceFileNameChars = StringsKt.take(lowered, 80);
                        // A name with no kept characters, such as "!!!" (which becomes "___", then
                        // "_", then empty), falls back to "loop".
                        final String safelyTruncateString = replaceFileNameChars.isEmpty() ? "loop" : replaceFileNameChars;
                        // Set before the launch, so any tap while the job runs is rejected by the
                        // isLoading check above.
                        duplicateSequencer.isLoading = true;
                        AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(duplicateSequencer), null, null,
                        new AsyncActionJob(duplicateSequencer, tempContext, safelyTruncateString, seqState, null, (byte) 8), 3);
                    }
                }
                return;
            }
        }
    }
}
