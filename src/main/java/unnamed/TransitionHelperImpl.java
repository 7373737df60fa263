/*
 * Implements the transition helper operations over framework android.transition objects, which the
 * base TransitionImpl passes as Object. Target edits walk TransitionSets recursively. They change
 * only leaf transitions that have no target ids, names or types, so transitions already aimed by
 * those means are left alone. mergeTransitions combines up to three transitions into nested sets,
 * and the listener method wraps its arguments in a TransitionCallback.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class TransitionHelperImpl extends TransitionImpl {
    /**
     * True when the transition has target ids, names or types set. Only transitions with none of
     * these take view targets in this class.
     */
    public static boolean hasSimpleTarget(Transition transition) {
        if (TransitionImpl.isNullOrEmpty(transition.getTargetIds()) && TransitionImpl.isNullOrEmpty(transition.getTargetNames())) {
            return !TransitionImpl.isNullOrEmpty(transition.getTargetTypes());
        }
        return true;
    }

    /**
     * On each qualifying leaf, swaps the views in arrayList for those in arrayList2, but only when
     * the leaf's current targets match arrayList in size and contents. New targets are added
     * before the old ones are removed, and a null arrayList2 only removes.
     */
    public final void replaceTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            for (int i = 0; i < transitionCount; i++) {
                replaceTargets(transitionSet.getTransitionAt(i), arrayList, arrayList2);
            }
        } else if (!hasSimpleTarget(transition)) {
            List<View> targets = transition.getTargets();
            if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                int i = 0;
                int size = arrayList2 == null ? 0 : arrayList2.size();
                while (i < size) {
                    transition.addTarget((View) arrayList2.get(i));
                    i++;
                }
                for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                    transition.removeTarget((View) arrayList.get(size2));
                }
            }
        }
    }

    /**
     * A null transition is ignored. A leaf gets the views only when it has no simple target and no
     * views yet, so existing targets are never overwritten.
     */
    @Override
    public final void addTargets(Object obj, ArrayList arrayList) {
        Transition transition = (Transition) obj;
        if (transition != null) {
            int i = 0;
            if (transition instanceof TransitionSet) {
                TransitionSet transitionSet = (TransitionSet) transition;
                int transitionCount = transitionSet.getTransitionCount();
                while (i < transitionCount) {
                    addTargets(transitionSet.getTransitionAt(i), arrayList);
                    i++;
                }
            } else if (!hasSimpleTarget(transition) && TransitionImpl.isNullOrEmpty(transition.getTargets())) {
                int size = arrayList.size();
                while (i < size) {
                    transition.addTarget((View) arrayList.get(i));
                    i++;
                }
            }
        }
    }

    /**
     * Ordering 1 is sequential, so obj runs before obj2, and if one of them is null the other is
     * used alone. A non-null obj3 is then placed beside that result in a new set, which plays both
     * together. For example, a, b and c give a set of sequential {a, b} plus c, while only c gives
     * a set holding just c.
     */
    @Override
    public final Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        if (transition != null && transition2 != null) {
            transition = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
        } else if (transition == null) {
            transition = transition2 != null ? transition2 : null;
        }
        if (transition3 == null) {
            return transition;
        }
        TransitionSet transitionSet = new TransitionSet();
        if (transition != null) {
            transitionSet.addTransition(transition);
        }
        transitionSet.addTransition(transition3);
        return transitionSet;
    }

    @Override
    public final void addTransitionListener(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((Transition) obj).addListener(new TransitionCallback(this, obj2, arrayList, obj3, arrayList2));
    }

    /**
     * obj must be a TransitionSet. Its own target list is rebuilt from the shared elements plus
     * view. view is also appended to the caller's arrayList, which is then pushed down to child
     * transitions that have no targets.
     */
    @Override
    public final void setSharedElementTargets(Object obj, View view, ArrayList arrayList) {
        Transition transition = (TransitionSet) obj;
        List<View> targets = transition.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TransitionImpl.addToList(targets, (View) arrayList.get(i));
        }
        targets.add(view);
        arrayList.add(view);
        addTargets(transition, arrayList);
    }

    /**
     * obj must be a TransitionSet, and a null obj is skipped. The set's own targets become
     * arrayList2, then replaceTargets recurses into its children.
     */
    @Override
    public final void setTargetsAndReplace(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        Transition transition = (TransitionSet) obj;
        if (transition != null) {
            transition.getTargets().clear();
            transition.getTargets().addAll(arrayList2);
            replaceTargets(transition, arrayList, arrayList2);
        }
    }
}
