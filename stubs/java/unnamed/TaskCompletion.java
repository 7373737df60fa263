// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kind 18 names:
// told when its task has run.
package unnamed;

public interface TaskCompletion {
    void complete();
}
