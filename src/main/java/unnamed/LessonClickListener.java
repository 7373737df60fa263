package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * The clicks of a lesson row (LessonAdapter.onBindViewHolder), by kind. Kinds 0, 3 and 5 are a
 * row's edit button: the lesson opens in the sequencer (launchLesson). Kinds 2, 6 and 7 are a
 * row's play button or the row itself: the lesson is played (playLesson). Kinds 1 and 4 are the
 * tertiary button of a lesson the player made: in the list's edit mode (1) it deletes the lesson's
 * folder and the list is reloaded; otherwise (4) it shares the lesson's notes file, the JSON the
 * list's import (SequencerLessonUtils.importLessonJson) reads back.
 */
public final class LessonClickListener implements View.OnClickListener {
    public final LessonAdapter adapter;
    public final KitInfo lesson;
    public final byte kind;

    public LessonClickListener(LessonAdapter adapter, KitInfo lesson, byte kind) {
        this.adapter = adapter;
        this.lesson = lesson;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.adapter.activity;
        switch (this.kind) {
            case 0:
            case 3:
            case 5:
                this.adapter.launchLesson(this.lesson);
                return;
            case 1:
                FilesKt.deleteRecursively(new File(SequencerLessonUtils.getDownloadedLessonsDir(activity), String.valueOf(this.lesson.getId())));
                this.adapter.setLessons(KitRepository.instance.get(activity).getKits());
                return;
            case 4:
                String notesPath = this.lesson.getNotesPath();
                if (notesPath != null) {
                    MultiTypeProvider.shareFile(activity, new File(notesPath), this.lesson.getName());
                }
                return;
            default:
                this.adapter.playLesson(this.lesson);
                return;
        }
    }
}
