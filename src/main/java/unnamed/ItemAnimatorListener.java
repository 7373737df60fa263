/*
 * Tracks one item-move animation of a RecyclerView holder and reports back to the ListItemAnimator
 * that started it. Cancel zeroes the translation only on the axes that actually moved. End
 * completes the move bookkeeping in the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
  public final ListItemAnimator each;
  public final RecyclerView.ViewHolder holder;
  public final int deltaX;
  public final View itemView;
  public final int deltaY;
  public final ViewPropertyAnimator animator;

  public ItemAnimatorListener(
      final ListItemAnimator itemAnimator, final RecyclerView.ViewHolder viewHolder,
      final int dx, final View view, final int dy, final ViewPropertyAnimator animation) {
    each = itemAnimator;
    holder = viewHolder;
    deltaX = dx;
    itemView = view;
    deltaY = dy;
    animator = animation;
  }

  @Override
  public void onAnimationCancel(final Animator animator) {
    if (deltaX != 0) {
      itemView.setTranslationX(0.0f);
    }
    if (deltaY != 0) {
      itemView.setTranslationY(0.0f);
    }
  }

  @Override
  public void onAnimationEnd(final Animator animator) {
    // The listener is detached first because a view's ViewPropertyAnimator is reused, and later
    // animations on it would otherwise still call this object. Then the move is reported finished,
    // the holder is dropped from moveAnimations, and the animator checks whether all of its work
    // is done.
    this.animator.setListener(null);
    each.dispatchMoveFinished(holder);
    each.moveAnimations.remove(holder);
    each.dispatchFinishedWhenDone();
  }

  @Override
  public void onAnimationStart(final Animator animator) {
    each.getClass();
  }
}
