/*
 * Packs several unrelated two-argument callbacks into one BinaryInvoker. The constructor stores a
 * target and a type byte, and invoke switches on the byte, casting target and both arguments to
 * whatever the chosen case expects. A target or argument of the wrong type therefore fails with
 * ClassCastException only when invoke runs. The cases cover analytics event logging, a coroutine
 * flow context check, text searches, input validation, list item actions and two delegations, and
 * they share nothing but target.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class SwitchFunction2
  implements BinaryInvoker
{
  /**
   * Chooses the case in invoke; any value other than 0 through 8 falls to the default branch.
   */
  public final byte type;
  
  public final Object target;
  
  public SwitchFunction2(Object paramObject, byte paramByte)
  {
    this.type = paramByte;this.target = paramObject;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // valid is only set by case 6, and result is only filled by cases 4 and 5, which return null
    // when nothing matches.
    boolean valid = false;
    Object result = null;
    switch (type)
    {
    case 0:
    {
      Context context = (Context)target;
      String eventName = (String)paramObject1;
      Map parameters = (Map)paramObject2;
      // String values are cut to their first 100 chars, Long and Integer are both stored as long,
      // and values of any other type are left out of the bundle.
      Bundle bundle = new Bundle();
      for (Map.Entry entry : (Set<Map.Entry>)parameters.entrySet())
      {
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        if ((value instanceof String))
        {
          bundle.putString(key, StringsKt.take((String)value, 100));
        }
        else if ((value instanceof Long))
        {
          bundle.putLong(key, ((Number)value).longValue());
        }
        else if ((value instanceof Integer))
        {
          bundle.putLong(key, ((Number)value).intValue());
        }
      }
      // Firebase Analytics' own logEvent (the measurement client's app-origin event task).
      FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
      return Unit.INSTANCE;
    }
    // Passes the first argument to the stored function; the second argument is ignored.
    case 1:
    {
      ((Function1)target).invoke(paramObject1);
      return Unit.INSTANCE;
    }
    case 2:
    {
      // kotlinx.coroutines' SafeCollector.checkContext: folds the emitting context against the
      // collecting one.
      SafeCollector collector = (SafeCollector)target;
      // count is the fold accumulator, and each element either adds one to it or knocks it down to
      // Integer.MIN_VALUE.
      int count = (Integer)paramObject1;
      CoroutineContext.Element element = (CoroutineContext.Element)paramObject2;
      CoroutineContext.Key key = element.getKey();
      CoroutineContext.Element collectElement = collector.collectContext.get(key);
      if (key == Job.Key)
      {
        Job collectJob = (Job)collectElement;
        Job job = (Job)element;
        Object emittingParent = null;
        // Skip scoped coroutines to find the job that really emits
        while (job != null)
        {
          // For example, a ScopeCoroutine whose parent handle leads to collectJob resolves to
          // collectJob and passes. A scope with no parent handle leaves emittingParent null, which
          // then fails whenever collectJob is not null.
          if (job == collectJob || !(job instanceof ScopeCoroutine))
          {
            emittingParent = job;
            break;
          }
          ScopeCoroutine scoped = (ScopeCoroutine)job;
          ChildHandle parentHandle = scoped.getParentHandle$kotlinx_coroutines_core();
          if (parentHandle != null)
          {
            job = parentHandle.getParent();
            continue;
          }
          job = null;
        }
        if (emittingParent != collectJob) {
          throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
              + emittingParent + ", expected child of " + collectJob
              + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
              .toString());
        }
        // When the collecting context has no job and the emitting one has none either, the check
        // passes without incrementing count.
        if (collectJob != null) {
          count++;
        }
      }
      else if (element != collectElement)
      {
        // An element that differs from the collector's element for the same key marks the contexts
        // as different.
        count = Integer.MIN_VALUE;
      }
      else
      {
        count++;
      }
      return count;
    }
    // Forwards the text to the stored callback and returns Unit.
    case 3:
    {
      Function1 callback = (Function1)target;
      String text = (String)paramObject1;
      MainActivity mainActivity = SequencerActivity.mainActivity;
      callback.invoke(text);
      return Unit.INSTANCE;
    }
    // Finds the first char from target at or after startIndex, matching case exactly, and returns
    // (index, 1) or null; with chars {',', ';'}, "a,b" and start 0 it returns (1, 1).
    case 4:
    {
      char[] chars = (char[])target;
      CharSequence sequence = (CharSequence)paramObject1;
      int startIndex = (Integer)paramObject2;
      int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
      if (index >= 0)
      {
        Integer foundIndex = index;
        Integer foundLength = 1;
        result = new Pair(foundIndex, foundLength);
      }
      return result;
    }
    // Finds the earliest position at or after startIndex where one of the listed strings occurs,
    // and returns (index, matched length) or null.
    case 5:
    {
      List strings = (List)target;
      CharSequence sequence = (CharSequence)paramObject1;
      int startIndex = (Integer)paramObject2;
      Collection candidates = (Collection)strings;
      Pair match;
      search:
      {
        // With a single candidate the search is a plain indexOf from startIndex.
        if (candidates.size() == 1)
        {
          Object single;
          if (candidates instanceof List)
          {
            single = CollectionsKt.single((List)candidates);
          }
          else
          {
            Iterator iterator = candidates.iterator();
            if (!iterator.hasNext()) {
              throw new NoSuchElementException("Collection is empty.");
            }
            single = iterator.next();
            if (iterator.hasNext())
            {
              throw new IllegalArgumentException("Collection has more than one element.");
            }
          }
          String candidate = (String)single;
          int index = StringsKt.indexOf(sequence, candidate, startIndex, false);
          if (index >= 0)
          {
            Integer foundIndex = index;
            match = new Pair(foundIndex, candidate);
          }
          else
          {
            match = null;
          }
        }
        else
        {
          // A negative start is treated as 0. The range runs up to sequence.length() inclusive, so
          // an empty candidate can still match at the very end.
          if (startIndex < 0) {
            startIndex = 0;
          }
          IntProgression range = new IntRange(startIndex, sequence.length());
          int step = range.getStep();
          int last = range.getLast();
          if (sequence instanceof String)
          {
            // At each position the candidates are tried in list order and the first match wins,
            // not the longest. For candidates ["ab", "b"] in "cab" from 0, position 0 fails and
            // position 1 matches "ab", giving (1, 2).
            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex)
            {
              while (true)
              {
                String found = null;
                for (Object candidateObject : candidates)
                {
                  String candidate = (String)candidateObject;
                  if (candidate.regionMatches(0, (String)sequence, startIndex, candidate.length()))
                  {
                    found = candidate;
                    break;
                  }
                }
                if (found != null)
                {
                  Integer foundIndex = startIndex;
                  match = new Pair(foundIndex, found);
                  break search;
                }
                if (startIndex == last) {
                  break;
                }
                startIndex += step;
              }
              match = null;
            }
            else
            {
              match = null;
            }
          }
          else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex)
          {
            while (true)
            {
              String found = null;
              for (Object candidateObject : candidates)
              {
                String candidate = (String)candidateObject;
                if (StringsKt.regionMatches(candidate, 0, sequence, startIndex, candidate.length(), false))
                {
                  found = candidate;
                  break;
                }
              }
              if (found != null)
              {
                Integer foundIndex = startIndex;
                match = new Pair(foundIndex, found);
                break search;
              }
              if (startIndex == last) {
                break;
              }
              startIndex += step;
            }
            match = null;
          }
          else
          {
            match = null;
          }
        }
      }
      // Replaces the matched string with its length, so callers receive (index, length).
      if (match != null)
      {
        Object foundIndex = match.getFirst();
        Integer foundLength = ((String)match.getSecond()).length();
        result = new Pair(foundIndex, foundLength);
      }
      return result;
    }
    // Text that is empty or only whitespace shows the string resource as an error on sink.input,
    // moves focus there and returns false; any other text returns true.
    case 6:
    {
      Context context = (androidx.fragment.app.FragmentActivity)target;
      String text = (String)paramObject1;
      InputSubmitAction sink = (InputSubmitAction)paramObject2;
      if (StringsKt.isBlank(text))
      {
        sink.input.setError(context.getString(2131951903));
        sink.input.requestFocus();
      }
      else
      {
        valid = true;
      }
      return valid;
    }
    // The launch happens only while the fragment is attached, but the throttled event is tracked
    // either way, using "new" when name is null.
    case 7:
    {
      Fragment fragment = (SequencerListFragment)target;
      Integer position = (Integer)paramObject1;
      int positionValue = position;
      String name = (String)paramObject2;
      Integer mode = 4;
      if (fragment.isAdded()) {
        AppUtils.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new FragmentLaunchTask(fragment, name, mode, position, null, (byte)7), 3);
      }
      EventThrottler throttler = EventThrottler.instance;
      if (throttler != null) {
        throttler.track(new ThrottledEvent(name == null ? "new" : name, positionValue));
      }
      return Unit.INSTANCE;
    }
    // Cases 8 and default pass target and both arguments to the static a method of the target's
    // class and return its result.
    case 8:
      return com.inmobi.media.cq.a((com.inmobi.media.cq)target, (String)paramObject1, (Map)paramObject2);
    default:
      return com.inmobi.media.ue.a((com.inmobi.media.ue)target, (String)paramObject1, (Map)paramObject2);
    }
  }
}
