package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A two-argument function whose behavior is picked by type, with target as the captured value for
 * that case.
 */
public final class SwitchFunction2
  implements BinaryInvoker
{
  public final byte type;
  
  public final Object target;
  
  public SwitchFunction2(Object paramObject, byte paramByte)
  {
    this.type = paramByte;this.target = paramObject;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    boolean valid = false;
    Object result = null;
    switch (type)
    {
    case 0:
    {
      Context context = (Context)target;
      String eventName = (String)paramObject1;
      Map parameters = (Map)paramObject2;
      Bundle bundle = new Bundle();
      for (Map.Entry entry : (Set<Map.Entry>)parameters.entrySet())
      {
        String key = (String)entry.getKey();
        Object value = entry.getValue();
        if ((value instanceof String))
        {
          // Strings are cut to 100 chars before logging; values other than String, Long or Integer
          // are left out of the bundle.
          bundle.putString(key, StringUtils.take(100, (String)value));
        }
        else if ((value instanceof Long))
        {
          bundle.putLong(key, ((Number)value).longValue());
        }
        else if ((value instanceof Integer))
        {
          // Integer values are widened and stored as longs, the same as Long values.
          bundle.putLong(key, ((Number)value).intValue());
        }
      }
      zzez analytics = FirebaseAnalytics.getInstance(context).a;
      analytics.c(new LogEventTask(analytics, null, null, null, eventName, bundle, false, true));
      return Unit.INSTANCE;
    }
    case 1:
    {
      ((UnaryInvoker)target).invoke(paramObject1);
      return Unit.INSTANCE;
    }
    case 2:
    {
      FlowCollectorGuard collector = (FlowCollectorGuard)target;
      int count = (Integer)paramObject1;
      ContextElement element = (ContextElement)paramObject2;
      ContextKey key = element.getKey();
      ContextElement collectElement = collector.collectContext.get(key);
      // For the job element, the emitting job must match the collecting job once scoped coroutines
      // are skipped; any other mismatched element sets the count to MIN_VALUE, which callers can
      // check as a marker.
      if (key == JobKeyHolder.key)
      {
        CoroutineJob collectJob = (CoroutineJob)collectElement;
        CoroutineJob job = (CoroutineJob)element;
        Object emittingParent = null;
        // Skip scoped coroutines to find the job that really emits
        while (job != null)
        {
          if (job == collectJob || !(job instanceof ScopedCoroutine))
          {
            emittingParent = job;
            break;
          }
          ScopedCoroutine scoped = (ScopedCoroutine)job;
          ChildJobHandle parentHandle = (ChildJobHandle)UnsafeAccess.unsafe.getObjectVolatile(scoped, JobFields.parentHandleOffset);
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
        // The job counts toward the tally only when the collecting context has one.
        if (collectJob != null) {
          count++;
        }
      }
      else if (element != collectElement)
      {
        count = Integer.MIN_VALUE;
      }
      else
      {
        count++;
      }
      return count;
    }
    case 3:
    {
      TextCallback callback = (TextCallback)target;
      String text = (String)paramObject1;
      MainActivity mainActivity = SequencerActivity.mainActivity;
      callback.invoke(text);
      return Unit.INSTANCE;
    }
    case 4:
    {
      char[] chars = (char[])target;
      CharSequence sequence = (CharSequence)paramObject1;
      int startIndex = (Integer)paramObject2;
      // A match of any single char is returned as (index, 1), or null when none is found.
      int index = StringUtils.indexOfAny(sequence, chars, startIndex, false);
      if (index >= 0)
      {
        Integer foundIndex = index;
        Integer foundLength = 1;
        result = new Pair2(foundIndex, foundLength);
      }
      return result;
    }
    case 5:
    {
      List strings = (List)target;
      CharSequence sequence = (CharSequence)paramObject1;
      int startIndex = (Integer)paramObject2;
      Collection candidates = (Collection)strings;
      Pair2 match;
      search:
      {
        // A single candidate uses a plain substring search; with more candidates every position is
        // scanned from startIndex, and the first candidate in list order that matches there wins.
        if (candidates.size() == 1)
        {
          Object single;
          if (candidates instanceof List)
          {
            single = CollectionUtils.singleElement((List)candidates);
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
              Checks2.throwIllegalArgument("Collection has more than one element.");
              return result;
            }
          }
          String candidate = (String)single;
          int index = StringUtils.indexOf(sequence, candidate, startIndex, false, 4);
          if (index >= 0)
          {
            Integer foundIndex = index;
            match = new Pair2(foundIndex, candidate);
          }
          else
          {
            match = null;
          }
        }
        else
        {
          // A negative start is clamped to 0, so the scan never begins before the sequence.
          if (startIndex < 0) {
            startIndex = 0;
          }
          NumberProgression range = new NumberRange(startIndex, sequence.length(), 1);
          int step = range.step;
          int last = range.last;
          if (sequence instanceof String)
          {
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
                  match = new Pair2(foundIndex, found);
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
                if (StringUtils.regionMatches(candidate, 0, sequence, startIndex, candidate.length(), false))
                {
                  found = candidate;
                  break;
                }
              }
              if (found != null)
              {
                Integer foundIndex = startIndex;
                match = new Pair2(foundIndex, found);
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
      // The found string is turned into its length, so both cases return (index, length).
      if (match != null)
      {
        Object foundIndex = match.first;
        Integer foundLength = ((String)match.second).length();
        result = new Pair2(foundIndex, foundLength);
      }
      return result;
    }
    case 6:
    {
      Context context = (androidx.fragment.app.n)target;
      String text = (String)paramObject1;
      ContentSink sink = (ContentSink)paramObject2;
      // Blank input marks the field with an error and focuses it, returning false; any other text
      // returns true.
      if (StringUtils.isBlank(text))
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
    case 7:
    {
      Fragment fragment = (SequencerMissionsListFragment)target;
      Integer position = (Integer)paramObject1;
      int positionValue = position;
      String name = (String)paramObject2;
      Integer mode = 4;
      if (fragment.isAdded()) {
        // The launch is only attempted while the fragment is attached; the throttled event is sent
        // either way.
        AppUtils.launchWithDefaults(FragmentExtensions.scopeOf(fragment), null, null, new FragmentLaunchTask(fragment, name, mode, position, null, (byte)7), 3);
      }
      EventThrottler throttler = EventThrottler.instance;
      if (throttler != null) {
        // A null name is reported as "new".
        throttler.submit(new ThrottledEvent(name == null ? "new" : name, positionValue));
      }
      return Unit.INSTANCE;
    }
    case 8:
      return com.inmobi.media.cq.a((com.inmobi.media.cq)target, (String)paramObject1, (Map)paramObject2);
    default:
      return com.inmobi.media.ue.a((com.inmobi.media.ue)target, (String)paramObject1, (Map)paramObject2);
    }
  }
}
