package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class ProgressTracker implements ResultCallback3 {
    public final MainActivity activity;
    public final DoneFlag doneFlag;
    public int index;
    public final float volume;
    public final TrackData track;

    public ProgressTracker(TrackData track, MainActivity activity, float volume, DoneFlag doneFlag) {
        this.track = track;
        this.activity = activity;
        this.volume = volume;
        this.doneFlag = doneFlag;
        this.index = -2;
    }

    @Override
    public final void onResult(ScrollListener listener) {
        int current = this.index;
        TrackData trackData = this.track;
        int count = trackData.count;
        DoneFlag flag = this.doneFlag;
        float currentVolume = this.volume;
        MainActivity mainActivity = this.activity;
        if (current < count) {
            if (current > -1) {
                mainActivity.getCommonSprites().getTrackPlayer().paused = true;
                mainActivity.getCommonSprites().getTrackPlayer().setVolume(1.0f);
                SoundRegistry registry = NodeProcessorFactory.instance;
                registry.getClass();
                SoundHandle handle = registry.find(LessonStatus.STICK);
                if (handle != null) {
                    ((OboePlayer) handle).play();
                }
                mainActivity.getCommonSprites().getTrackPlayer().playTrack(this.index);
            }
            listener.complete();
            int next = this.index + 1;
            this.index = next;
            if (next == this.track.count && this.volume > 0.0f) {
                LifecycleScope lifecycleScope = FragmentExtensions.lifecycleScope(this.activity);
                CoroutineLauncher.launch(lifecycleScope, null, null, new DelayedStartCoroutine(this.volume, this.doneFlag, this.activity, this.track, null), 3);
                return;
            }
        } else {
            MainActivity.setEffectEnabled(mainActivity.getCommonSprites().getTrackPlayer(), true);
            mainActivity.getCommonSprites().getTrackPlayer().listeners.remove(listener);
            if (currentVolume != 0.0f || !MainContract2.enabled) {
                return;
            }
            MainActivity delegate = MainContract2.activity;
            if (delegate != null) {
                NodeProcessorFactory.instance.reset();
                delegate.recordKitHit(99);
                if (!flag.done) {
                    flag.done = true;
                    UiThread.post(new TrackFinishedTask(mainActivity, trackData, (byte) 0));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("delegate");
            throw null;
        }
    }
}
