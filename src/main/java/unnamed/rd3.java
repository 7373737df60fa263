/*
 * Keeps a goal row as a list of variables, each carrying nine strength values, plus the inherited
 * constant, with a shared cursor pointing at whichever variable is being examined. pickVariable
 * returns the unchecked variable ranked lowest by its strengths, compared from index 8 down.
 * mergeRow folds another row into this one by substituting that row's basic variable. addVariable
 * and removeVariable maintain the array and each variable's inRow flag, which mergeRow reads to
 * choose between adding and updating.
 */
package unnamed;

import java.util.Arrays;

public final class rd3 extends SolverRow {
  public RowVariable[] variables;
  public RowVariable[] sortedVariables;
  public GoalCursor cursor;
  public int size;

  /**
   * Returns null when no unchecked variable qualifies.
   */
  @Override
  public final RowVariable pickVariable(boolean[] checked) {
    // n holds the index of the best candidate so far; -1 means none yet.
    int n = -1;
    outer:
    for (int i = 0; i < size; i++) {
      RowVariable[] variables = this.variables;
      RowVariable candidate = variables[i];
      // checked is indexed by variable id, so it must be longer than the largest id in the row.
      if (!checked[candidate.id]) {
        GoalCursor cursor = this.cursor;
        cursor.variable = candidate;
        // Strengths are compared from the most significant index 8 down to 0. Example: a first
        // pick qualifies if index 8 is -2, or if index 8 is 0 and index 7 is -1; a variable with
        // all strengths zero is skipped.
        int k = 8;
        select:
        {
          if (n == -1) {
            // the first pick needs a negative leading strength
            for (; k >= 0; k--) {
              float strength = ((RowVariable) cursor.variable).strengths[k];
              if (strength > 0.0F) {
                break;
              }
              if (strength < 0.0F) {
                break select;
              }
            }
            continue;
          }
          // later picks must be weaker than the current one at the first differing level
          RowVariable best = variables[n];
          while (true) {
            if (k >= 0) {
              float bestStrength = best.strengths[k];
              float strength = ((RowVariable) cursor.variable).strengths[k];
              if (strength == bestStrength) {
                k--;
                continue;
              }
              if (strength < bestStrength) {
                break;
              }
            }
            // Reached when the candidate is stronger at the first differing index or equal at
            // every index, so ties keep the earlier variable.
            continue outer;
          }
        }
        n = i;
      }
    }

    return n == -1 ? null : this.variables[n];
  }

  @Override
  public final boolean isEmpty() {
    return size == 0;
  }

  /**
   * For each entry of row with coefficient value, adds value times the basic variable's strengths
   * into the entry's strengths, then drops the basic variable. Returns at once when row has no
   * basic variable.
   */
  @Override
  public final void mergeRow(Solver system, SolverRow row, boolean simplify) {
    RowVariable variable = row.basicVariable;
    if (variable == null) {
      return;
    }
    float[] definition = variable.strengths;
    RowEntries entries = row.entries;
    int count = entries.count();

    for (int i = 0; i < count; i++) {
      RowVariable entry = entries.variableAt(i);
      float value = entries.valueAt(i);
      GoalCursor cursor = this.cursor;
      cursor.variable = entry;
      // An entry already in this row is updated in place; one not in it gets fresh strengths and
      // is appended.
      if (entry.inRow) {
        boolean allZero = true;

        for (int k = 0; k < 9; k++) {
          float[] strengths = ((RowVariable) cursor.variable).strengths;
          float previous = strengths[k];
          // Sums under 0.0001 in magnitude are snapped to exact zero; e.g. definition 2, value 0.5
          // and previous -1 give 0.
          if (Math.abs(strengths[k] = definition[k] * value + previous) < 0.0001F) {
            ((RowVariable) cursor.variable).strengths[k] = 0.0F;
          } else {
            allZero = false;
          }
        }

        // A variable whose nine strengths all cancel is removed from the cursor's row.
        if (allZero) {
          ((rd3) cursor.row).removeVariable((RowVariable) cursor.variable);
        }
      } else {
        // Fresh strengths are definition times value, with zero definitions and tiny products
        // written as exact zero, so no earlier values survive.
        for (int k = 0; k < 9; k++) {
          float strength = definition[k];
          if (strength != 0.0F) {
            float scaled = strength * value;
            if (Math.abs(scaled) < 0.0001F) {
              scaled = 0.0F;
            }

            ((RowVariable) cursor.variable).strengths[k] = scaled;
          } else {
            ((RowVariable) cursor.variable).strengths[k] = 0.0F;
          }
        }

        addVariable(entry);
      }
      float constant = this.constant;
      this.constant = row.constant * value + constant;
    }

    // The substituted basic variable is removed last; removeVariable does nothing if it is not in
    // the row.
    removeVariable(variable);
  }

  /**
   * Appends the variable, doubling the array when full, then marks it inRow and attaches this row
   * to it. No duplicate check is made, so a variable added twice is stored twice.
   */
  public final void addVariable(RowVariable variable) {
    int i = size + 1;
    RowVariable[] current = variables;
    if (i > current.length) {
      RowVariable[] grown = Arrays.copyOf(current, current.length * 2);
      variables = grown;
      sortedVariables = Arrays.copyOf(grown, grown.length * 2);
    }

    RowVariable[] array = variables;
    int index = size;
    array[index] = variable;
    if ((size = index + 1) > 1 && array[index].id > variable.id) {
      for (int k = 0; k < size; ++k) {
        this.sortedVariables[k] = this.variables[k];
      }

      Arrays.sort(this.sortedVariables, 0, size, new VariableOrder((byte) 28));

      for (int k = 0; k < size; ++k) {
        this.variables[k] = this.sortedVariables[k];
      }
    }

    // mergeRow reads inRow to tell existing entries from new ones, so it must be set here.
    variable.inRow = true;
    variable.attach(this);
  }

  /**
   * Finds the variable by identity, shifts later entries left to keep their order and clears
   * inRow; an absent variable leaves the row untouched. Example: removing b from [a, b, c] gives
   * [a, c] with size 2.
   */
  public final void removeVariable(RowVariable variable) {
    for (int i = 0; i < size; i++) {
      if (variables[i] == variable) {
        while (i < size - 1) {
          variables[i] = variables[i + 1];
          i++;
        }

        --size;
        variable.inRow = false;
        return;
      }
    }
  }

  /**
   * Lists the constant and then each variable as printed through the cursor, which is left
   * pointing at the last variable.
   */
  @Override
  public final String toString() {
    String text = " goal -> (" + constant + ") : ";

    for (int i = 0; i < size; ++i) {
      cursor.variable = variables[i];
      text = text + cursor + " ";
    }

    return text;
  }

  public rd3(ResourceHolder statistics) {
    super(statistics);
  }
}
