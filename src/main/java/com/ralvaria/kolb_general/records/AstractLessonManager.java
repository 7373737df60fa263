/*
 * Runs a lesson read from a text asset in which each line holds a millisecond offset, a drum pad
 * or string number and, for strings, a fret, separated by semicolons. playLesson loads the lines
 * and lets the subclass load its kit and translate the lesson. A timed intro then plays the whole
 * lesson back on a background thread before showing the start prompt. The lesson itself walks the
 * lines step by step: each step highlights one key, or several keys that share an offset, and
 * playKeyLesson removes them as the player taps them, scoring each tap and advancing once the step
 * is empty. A line with pad or string 0 ends the lesson, and the final score opens in a separate
 * activity.
 */
package com.ralvaria.kolb_general.records;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.analytics.FirebaseHelper;
import com.ralvaria.kolb_general.lessonscore.LessonScore;
import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Subclasses pick the instrument through the constructor type and supply kit loading, lesson
 * translation and, for drums only, pad adjustment.
 */
public abstract class AstractLessonManager {

    /**
     * isListening keeps the playback thread looping and is cleared to end it early;
     * isPlayingLesson gates the intro, the start prompt and startLesson, so a stop between timer
     * ticks cancels what would follow.
     */
    public boolean isListening = false, isPlayingLesson = false;
    LessonScore lessonScore;
    /**
     * Keys of the current step not yet tapped; it is null until startLesson runs, which makes
     * playKeyLesson ignore taps before the lesson starts.
     */
    List<LessonKey> listLesson = null;
    public int actualLessonLine;
    public String mLessonFileName;
    public static final int TYPE_DRUMS=0, TYPE_STRINGS=1;
    protected LessonManagerDelegate mDelegate;
    private Sprite mSkip, mStart;
    private ActivityResultLauncher<Intent> mResult;
    /**
     * Offset of the previous step, used to turn absolute offsets into step durations.
     */
    private int lastTempoLesson;
    private Sprite mListen;
    protected LayoutGameActivity mActivity;

    private int mType;
    protected String[] fileContent;
    /**
     * Time and key of the first tap in a multi-key step, both reset at every new step.
     */
    private double lastTimeDoubleLessonKey = 0;
    private LessonKey lastDoubleLessonKey = null;

    public AstractLessonManager(int type) {
        mType=type;
    }

    public void playLesson(LayoutGameActivity activity, ActivityResultLauncher<Intent> result, LessonManagerDelegate delegate, String lessonFileName, Sprite skip, Sprite listen, Sprite start) {
        mActivity = activity;
        mDelegate = delegate;
        mResult = result;

        mLessonFileName = lessonFileName;
        mSkip = skip;
        mStart = start;
        mListen = listen;
        lastTempoLesson = 0;

        isPlayingLesson = true;
        Log.d("stringinstrument", "playLesson: "+mType);
        lessonScore = new LessonScore();
        lessonScore.setAStringInstruent(mType==TYPE_STRINGS);

        // The order matters: the subclass hooks run after fileContent is filled, and prepareLesson
        // starts the timed intro that reads it.
        extractFileContent();
        loadLessonKit();
        translateLesson();
        FirebaseHelper.INSTANCE.sendFirebaseEvent(mActivity, "play_lesson", true);
        prepareLesson();
    }

    protected abstract void loadLessonKit();
    protected abstract int adjustLesson(int lesson);

    protected abstract void translateLesson();

    private void prepareLesson() {
        mDelegate.refreshHeader(true);

        mListen.setVisible(true);
        mListen.setAlpha(0);

        // The handler resets itself on each 0.1 s tick, so i counts ticks: fades run at ticks 5
        // and 20, and at tick 23, about 2.3 s in, the skip button appears, playback starts and the
        // handler removes itself.
        mActivity.getEngine().registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
            int i = 0;

            @Override
            public void onTimePassed(TimerHandler _pTimerHandler) {
                if (i == 5) {
                    mDelegate.animateEntityFade(mListen, false);
                }
                if (i == 20) {
                    mDelegate.animateEntityFade(mListen, true);
                }
                if (i == 23) {
                    if (isPlayingLesson) {
                        mSkip.setVisible(true);
                        mSkip.setAlpha(0);
                        mDelegate.animateEntityFade(mSkip, false);

                        mActivity.runOnUiThread(() -> {
                            playListen();
                            mListen.setVisible(false);
                        });
                    }
                    mActivity.getEngine().unregisterUpdateHandler(_pTimerHandler);
                }
                i++;
                _pTimerHandler.reset();
            }
        }));
    }

    public void playListen() {
        try {
            isListening = true;
            // Playback runs on a new thread that polls the clock in a loop, so the engine and UI
            // threads stay free while it waits.
            mActivity.runOnUpdateThread(() -> {
                new Thread(() -> {
                    try {
                        long len = fileContent.length;
                        long tempo = getTempo(fileContent[1]);
                        int drumOrString = getDrumOrString(fileContent[1]);
                        int fret = 0;
                        if (mType==TYPE_STRINGS)
                            fret = getFret(fileContent[1]);
                        // Offsets count from one second after now, so a line with offset 500 plays
                        // about 1.5 s after this point.
                        long timeStart = currentMillis() + 1000;
                        int lessonIndex = 1;
                        while (isListening) {
                            if (currentMillis() - timeStart >= tempo) {
                                // Pad or string 0 marks the closing line, which is timed but not
                                // played.
                                if (drumOrString!=0)
                                {
                                    if (mType==TYPE_STRINGS)
                                        mDelegate.playLessonListen(new LessonKey(drumOrString, fret));
                                    else
                                        mDelegate.playLessonListen(new LessonKey(drumOrString));
                                }

                                lessonIndex++;
                                // lessonIndex is the array index of the next line, so the loop
                                // stops after the last line, fileContent[len - 1], has been read.
                                if (lessonIndex >= len) {
                                    isListening = false;
                                    continue;
                                }
                                tempo = getTempo(fileContent[lessonIndex]);
                                drumOrString = getDrumOrString(fileContent[lessonIndex]);
                                if (mType==TYPE_STRINGS)
                                fret = getFret(fileContent[lessonIndex]);
                            }
                        }
                        // Reached both after the last line and after skipLesson clears
                        // isListening, so skipping goes straight to the start prompt unless the
                        // lesson was stopped.
                        if (isPlayingLesson) {
                            showStartLesson();
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }).start();
            });
        } catch (Exception ignored) {}
    }

    public void showStartLesson() {
        mStart.setVisible(true);
        mStart.setAlpha(0);
        try {
            // Same self-resetting 0.1 s ticker: fade calls run at ticks 1 and 10, and at tick 13
            // the lesson starts on the UI thread if it is still playing.
            mActivity.getEngine().registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                int i = 0;

                @Override
                public void onTimePassed(TimerHandler _pTimerHandler) {
                    if (i == 1) {
                        mDelegate.animateEntityFade(mStart, false);
                        mDelegate.animateEntityFade(mSkip, true);
                    }
                    if (i == 10) {
                        mDelegate.animateEntityFade(mStart, true);
                        mDelegate.stopAllFadeOut(1f);
                    }
                    if (i == 13) {
                        mActivity.runOnUiThread(() -> {
                            if (isPlayingLesson) {
                                startLesson();
                            }
                            mStart.setVisible(false);
                        });
                        mActivity.getEngine().unregisterUpdateHandler(_pTimerHandler);
                    }
                    i++;
                    _pTimerHandler.reset();
                }
            }));
        } catch (Exception ignored) {}
    }

    private void startLesson() {
        LessonScore.lessonStarted();

        mDelegate.updateProgress(0f);

        actualLessonLine = 1;
        listLesson = new ArrayList<>();
        takeNextLessonPads();
    }

    private void takeNextLessonPads() {
        lastDoubleLessonKey = null;
        lastTimeDoubleLessonKey = 0;

        // Offsets are absolute, so a step's duration is its offset minus the previous step's: an
        // offset of 1500 after 1000 gives 500.
        long tempo = (getTempo(fileContent[actualLessonLine]));
        int drumOrString = getDrumOrString(fileContent[actualLessonLine]);

        int tempoLesson = (int) tempo;
        int duration = tempoLesson- lastTempoLesson;
        LessonKey k;

        if (mType==TYPE_STRINGS) {
            int fret = getFret(fileContent[actualLessonLine]);
            k =new LessonKey(drumOrString, fret);
            LessonScore.twoNotesCounter = 0;
        }
        else {
            // Only drum pads pass through adjustLesson; string keys keep the file's values.
            drumOrString = adjustLesson(drumOrString);
            k = new LessonKey(drumOrString);
        }
        k.setDuration(duration);

        // Progress is this offset over the last line's offset, so a step at 1500 in a lesson
        // ending at 6000 reports 0.25.
        float totalMs = (float) (tempo) / getTempo(fileContent[fileContent.length - 1]);
        mDelegate.updateProgress(totalMs);

        // Pad or string 0 ends the lesson: finishing is delayed by one second and nothing is added
        // to listLesson, so later taps match no key.
        if (k.getDrumOrString() == 0) {
            new Handler().postDelayed(this::lessonFinish, 1000);
        } else {
            listLesson.add(k);

            //setar lesson
            LessonKey finalK = k;
            // The highlight goes through an engine update handler that fires once after 0.1 s and
            // then unregisters itself.
            mActivity.getEngine().registerUpdateHandler(new TimerHandler(0.1f, (_pTimerHandler) -> {
                mDelegate.setKeyLesson(finalK);
                mActivity.getEngine().unregisterUpdateHandler(_pTimerHandler);
            }));

            if (mType==TYPE_STRINGS) {
                //setando valores anteriores ao da lição
                if (actualLessonLine - 1 > 0) {
                    LessonScore.setStringByLesson(getDrumOrString(fileContent[actualLessonLine - 1]));
                    LessonScore.setNoteByLesson(getFret(fileContent[actualLessonLine - 1]));
                }
            }
            else {
                LessonScore.setNoteByLesson(getDrumOrString(fileContent[actualLessonLine]));
            }

            actualLessonLine++;

            // Following lines with the same offset join this step as simultaneous keys. The scan
            // stops at the first line with a different offset, so it relies on such a line, like
            // the closing one, coming later in the file.
            boolean repeated = true;

            while (repeated) {
                long nextTempo = (getTempo(fileContent[actualLessonLine]));
                int nextDrumOrString = getDrumOrString(fileContent[actualLessonLine]);

                LessonKey nextK;
                if (mType==TYPE_STRINGS) {
                    int fret = getFret(fileContent[actualLessonLine]);
                    nextK= new LessonKey(nextDrumOrString, fret);
                } else {
                    nextDrumOrString = adjustLesson(nextDrumOrString);
                    nextK= new LessonKey(nextDrumOrString);
                }
                // Simultaneous keys reuse the first key's duration.
                nextK.setDuration(duration);

                if (nextTempo == tempo) {
                    LessonScore.twoSimultaneousNotesFlag = true;
                    LessonScore.actualStatus = 2;
                    if (mType==TYPE_STRINGS)
                        LessonScore.twoNotesCounter = 2;

                    listLesson.add(nextK);

                    //setar lesson
                    LessonKey finalK1 = nextK;
                    mActivity.getEngine().registerUpdateHandler(new TimerHandler(0.1f, (_pTimerHandler) -> {
                        mDelegate.setKeyLesson(finalK1);
                        mActivity.getEngine().unregisterUpdateHandler(_pTimerHandler);
                    }));

                    actualLessonLine++;
                } else {
                    repeated = false;
                }
            }
        }

        // Stored even for the closing line.
        lastTempoLesson = tempoLesson;
    }

    private void lessonFinish() {
        // Applause plays, then the final score strings plus the lesson file name go to
        // LessonScoreActivity through the launcher given to playLesson.
        MediaPlayer mp = MediaPlayer.create(mActivity, R.raw.claps);
        mp.start();

        if (mType==TYPE_DRUMS)
            LessonScore.twoSimultaneousNotesFlag = false;
        else {
            LessonScore.twoSimultaneousNotesFlag = true;
            LessonScore.twoNotesCounter = 2;
        }

        lessonScore.defineScore();
        ArrayList<String> information = lessonScore.getFinalInformation();
        information.add(mLessonFileName);
        Intent intent = new Intent(mActivity, LessonScoreActivity.class);
        intent.putExtra("PARAM_VALUES_EXTRA", information);
        mResult.launch(intent);

        mDelegate.stopAllFadeOut(1f);
    }

    /**
     * Returns the last matching index, or -1; matching uses pad or string and fret only, so equal
     * keys within a step are not told apart.
     */
    private int getListLessonIndex(LessonKey k) {
        int index = -1;
        for (int i = 0; i < listLesson.size(); i++) {
            if (listLesson.get(i).isEqual(k)) {
                index = i;
            }
        }
        return index;
    }

    //FUNCAO QUE EXECUTA SEMPRE QUE TOCO EM ALGUMA NOTA LIÇÃO
    public void playKeyLesson(LessonKey k) {
        if (listLesson == null) {
            return;
        }

        // A tap on a key outside the current step is ignored, with no score change.
        int index = getListLessonIndex(k);
        if (index > -1) {
            int size = listLesson.size();
            // A single-key step is cleared by one tap.
            if (size == 1) {
                listLesson.remove(index);

                mDelegate.resetKeyLesson(k);
            } else if (size >= 2) {
                // For a step of two or more keys the first tap is only remembered; a different key
                // within 150 ms clears that pair, while a slower second key or a repeat of the same
                // key counts as an error.
                if (lastDoubleLessonKey == null) {
                    lastDoubleLessonKey = k;
                    lastTimeDoubleLessonKey = currentMillis();
                }else if(!lastDoubleLessonKey.isEqual(k)){
                    double diffTime = currentMillis() - lastTimeDoubleLessonKey;
                    if(diffTime<150){
                        Log.d("temposDeErro", "1: ");
                        LessonScore.actualStatus = 1;
                        LessonScore.twoSimultaneousNotesFlag=false;
                        Log.d("pontos1", "SETOU STATUS");
                        Log.d("pontos1", "status: "+LessonScore.actualStatus);
                        Log.d("pontos1", "flag: "+LessonScore.twoSimultaneousNotesFlag);

                        index = getListLessonIndex(k);
                        listLesson.remove(index);
                        mDelegate.resetKeyLesson(k);

                        // Looked up after the first removal, since that shifts the later indexes.
                        index = getListLessonIndex(lastDoubleLessonKey);

                        listLesson.remove(index);
                        mDelegate.resetKeyLesson(lastDoubleLessonKey);
                        lastDoubleLessonKey = null;
                    } else {
                        Log.d("pontos1", "2: ");

                        LessonScore.errorCounter++;
                        LessonScore.actualStatus = 2;
                        lastDoubleLessonKey = k;
                        lastTimeDoubleLessonKey = currentMillis();
                    }
                }
                else{
                    if(lastDoubleLessonKey.isEqual(k)) {
                        LessonScore.errorCounter++;
                        LessonScore.actualStatus = 2;
                        Log.d("pontos1", "3: ");

                        lastTimeDoubleLessonKey = currentMillis();
                    }
                }
            }

            // Scoring runs only while actualLessonLine is between 2 and the last index, using the
            // offsets of the line at LessonScore's note index and the line before it.
            if (actualLessonLine >= 2 && actualLessonLine <= fileContent.length - 1) {
                Log.d("bugIndex", "playKeyLesson: "+ LessonScore.getNoteIndex());
                lessonScore.setNoteMsValue(
                        getTempo(fileContent[LessonScore.getNoteIndex() - 1]),
                        getTempo(fileContent[LessonScore.getNoteIndex()]),
                        actualLessonLine
                );

                lessonScore.addScorePerNote();
            }

            // Once every key of the step is cleared, the next step is loaded right away within
            // this tap's call.
            if (listLesson.size() == 0) {
                takeNextLessonPads();
            }

        }
    }

    public void skipLesson() {
        // Only ends the playback loop; the thread then shows the start prompt if the lesson is
        // still playing.
        isListening = false;
    }

    public void stop() {
        // Acts only when a lesson is playable or playing.
        if (LessonScore.isLessonPlayable || isPlayingLesson) {
            isListening = false;
            isPlayingLesson = false;
            mDelegate.refreshHeader(true);
            lessonScore.clearScores();

            LessonScore.errorCounter=0;
            LessonScore.lessonFinished();
        }
    }

    private void extractFileContent() {
        try {
            // Read from assets under examples/; if opening or reading fails, the exception is
            // swallowed and fileContent keeps its previous value.
            InputStream is = mActivity.getAssets().open("examples/"+ mLessonFileName);

            StringBuffer buffer = new StringBuffer("");

            int b;
            while ((b = is.read()) != -1) {
                // Each byte becomes one char, so the text is read as single-byte characters.
                buffer.append((char) b);
            }

            is.close();

            // Split on the platform line separator, so each array element is one lesson line.
            fileContent = buffer.toString().split(System.getProperty("line.separator"));
        } catch (Exception ignored) {
        }
    }

    /**
     * Wall-clock milliseconds, used both by the playback thread and for tap timing.
     */
    private synchronized long currentMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Field 0 of a line; a missing or non-numeric field throws, and the playback thread catches
     * that.
     */
    private long getTempo(String line) {
        String[] lineSplit = line.split(";");
        return Integer.parseInt(lineSplit[0]);
    }

    /**
     * Field 1, the pad or string number.
     */
    private int getDrumOrString(String line) {
        String[] lineSplit = line.split(";");
        return Integer.parseInt(lineSplit[1]);
    }

    /**
     * Field 2, read only for string lessons.
     */
    private int getFret(String line) {
        String[] lineSplit = line.split(";");
        return Integer.parseInt(lineSplit[2]);
    }

    public void resumeLesson(LayoutGameActivity activity, LessonManagerDelegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        mActivity.getEngine().clearUpdateHandlers();
        isPlayingLesson = true;
        mDelegate.refreshHeader(true);
        startLesson();
    }

    /**
     * Reads field 2 of the semicolon-separated lesson name; getLessonTitle reads field 0.
     */
    public String getYoutubeLink() {
        return mLessonFileName.split(";")[2];
    }

    public String getLessonTitle() {
        return mLessonFileName.split(";")[0];
    }
}
