/*
 * Keeps a spinner pinned to its first item. Any selection other than position 0 raises the reset
 * flag and moves the spinner back to 0, unless the suppress flag was set; in that case that one
 * event is ignored and the flag is cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public final class SpinnerResetListener implements AdapterView.OnItemSelectedListener {
  public final FlagHolder2 suppressHolder;
  public final Spinner spinner;
  public final FlagHolder2 resetHolder;

  public SpinnerResetListener(FlagHolder2 suppressHolder, Spinner spinner, FlagHolder2 resetHolder) {
    this.suppressHolder = suppressHolder;
    this.spinner = spinner;
    this.resetHolder = resetHolder;
  }

  @Override
  public final void onItemSelected(AdapterView view, View view1, int i, long l) {
    view.getClass();
    FlagHolder2 suppress = suppressHolder;
    if (suppress.enabled) {
      suppress.enabled = false;
    } else if (spinner.getSelectedItemPosition() != 0) {
      resetHolder.enabled = true;
      spinner.setSelection(0, true);
    }
  }

  @Override
  public final void onNothingSelected(AdapterView view) {
    view.getClass();
  }
}
