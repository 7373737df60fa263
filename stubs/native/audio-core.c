/*
 * Stand-in for the native "audio-core" library (the audio device driver behind OboeAudioCore,
 * OboePlayer, OboeRecorder and KolbAudioConverter). It makes no sound: it keeps the sounds loaded
 * from assets or file descriptors (WAV or MP3, whose length it reads from the file), answers the
 * play/pause/stop/is-playing/position calls from its own state and a monotonic clock, writes each
 * play (sound, rate, volumes) to a log that tests read through AudioDeviceLog, and writes the
 * files that the record and convert calls ask for: a recording is the silence this device played,
 * as a 48 kHz mono WAV of the recorded length, and the MP3 it converts to holds silent MPEG-1
 * Layer III frames of the same length (there is no encoder here).
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define MAX_SOUNDS 1024
#define REC_RATE 48000

typedef struct {
    int used, loop, sfx, state; /* state: 0 stopped, 1 playing, 2 paused */
    char name[512];
    double lengthMs, startMs, endMs, offsetMs, positionMs, startedAt;
    float rate, left, right;
} Sound;

static Sound sounds[MAX_SOUNDS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jobject assets;
static char *playLog;
static size_t playLogSize;
static int recording;
static double recordStart;
static char recordPath[1024];

static double now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000.0 + t.tv_nsec / 1e6;
}

static uint32_t le32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }

/* WAV: sample rate and frame count from the fmt and data chunks. */
static int wav_info(const unsigned char *b, size_t n, int *rate, double *frames) {
    int channels = 0, bits = 0;
    if (n < 12 || memcmp(b, "RIFF", 4) || memcmp(b + 8, "WAVE", 4)) return 0;
    for (size_t i = 12; i + 8 <= n;) {
        uint32_t size = le32(b + i + 4);
        if (!memcmp(b + i, "fmt ", 4) && i + 24 <= n) {
            channels = b[i + 10] | b[i + 11] << 8;
            *rate = (int) le32(b + i + 12);
            bits = b[i + 22] | b[i + 23] << 8;
        } else if (!memcmp(b + i, "data", 4) && channels && bits && *rate) {
            if (size > n - i - 8) size = (uint32_t) (n - i - 8);
            *frames = (double) size / (channels * (bits / 8));
            return 1;
        }
        i += 8 + size + (size & 1);
    }
    return 0;
}

/* MP3: counts the Layer III frames after an ID3v2 tag. */
static int mp3_info(const unsigned char *b, size_t n, int *rate, double *frames) {
    static const int br1[] = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    static const int br2[] = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    static const int sr[] = {44100, 48000, 32000};
    size_t i = 0;
    int count = 0, spf = 0;
    if (n > 10 && !memcmp(b, "ID3", 3))
        i = 10 + ((b[6] & 127) << 21 | (b[7] & 127) << 14 | (b[8] & 127) << 7 | (b[9] & 127));
    while (i + 4 <= n && b[i] == 0xFF && (b[i + 1] & 0xE0) == 0xE0) {
        int version = (b[i + 1] >> 3) & 3, layer = (b[i + 1] >> 1) & 3;
        int bri = b[i + 2] >> 4, sri = (b[i + 2] >> 2) & 3, pad = (b[i + 2] >> 1) & 1;
        if (layer != 1 || version == 1 || bri == 0 || bri == 15 || sri == 3) break;
        int mpeg1 = version == 3;
        *rate = sr[sri] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        spf = mpeg1 ? 1152 : 576;
        i += (mpeg1 ? 144 * br1[bri] * 1000 : 72 * br2[bri] * 1000) / *rate + pad;
        count++;
    }
    *frames = (double) count * spf;
    return count > 0;
}

static char *read_all_fd(int fd, long length, long offset) {
    char *data = malloc(length > 0 ? length : 1);
    long got = 0;
    while (data && got < length) {
        ssize_t r = pread(fd, data + got, length - got, offset + got);
        if (r <= 0) break;
        got += r;
    }
    if (got < length) { free(data); return NULL; }
    return data;
}

static jint add_sound(const char *name, const unsigned char *data, size_t n, jboolean loop) {
    int rate = 0;
    double frames = 0;
    if (!wav_info(data, n, &rate, &frames) && !mp3_info(data, n, &rate, &frames)) return -1;
    pthread_mutex_lock(&lock);
    int id = 1;
    while (id < MAX_SOUNDS && sounds[id].used) id++;
    if (id < MAX_SOUNDS) {
        Sound *s = &sounds[id];
        memset(s, 0, sizeof *s);
        s->used = 1;
        s->loop = loop;
        snprintf(s->name, sizeof s->name, "%s", name);
        s->lengthMs = s->endMs = frames * 1000.0 / rate;
        s->rate = s->left = s->right = 1.0f;
    } else {
        id = -1;
    }
    pthread_mutex_unlock(&lock);
    return id;
}

/* Position now, in ms; a sound that reached its end stops (or wraps when looping). */
static double position(Sound *s) {
    if (s->state == 1) {
        double p = s->offsetMs + (now_ms() - s->startedAt) * s->rate;
        if (p >= s->endMs) {
            if (s->loop && s->endMs > s->startMs) {
                p = s->startMs + fmod(p - s->startMs, s->endMs - s->startMs);
            } else {
                s->state = 0;
                p = s->startMs;
            }
        }
        s->positionMs = p;
    }
    return s->positionMs;
}

static Sound *find(jint id) {
    return id > 0 && id < MAX_SOUNDS && sounds[id].used ? &sounds[id] : NULL;
}

static void start(Sound *s) {
    if (s->state == 1) s->positionMs = s->startMs; /* a hit while playing restarts; else play goes on from the kept position */
    s->offsetMs = s->positionMs;
    s->startedAt = now_ms();
    s->state = 1;
    char line[700];
    int len = snprintf(line, sizeof line, "sound=%s rate=%.4f left=%.4f right=%.4f\n", s->name, s->rate, s->left, s->right);
    char *grown = realloc(playLog, playLogSize + len + 1);
    if (!grown) return;
    playLog = grown;
    memcpy(playLog + playLogSize, line, len + 1);
    playLogSize += len;
}

/* ---- OboeAudioCore ---- */

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_core_OboeAudioCore_initAudioCore(
        JNIEnv *env, jobject self, jstring apkPath, jstring appName, jint sampleRate, jint bufferSize,
        jint poolSize, jobject assetManager, jboolean compress) {
    if (assets) (*env)->DeleteGlobalRef(env, assets);
    assets = (*env)->NewGlobalRef(env, assetManager);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_core_OboeAudioCore_releaseAllSounds(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    memset(sounds, 0, sizeof sounds);
    pthread_mutex_unlock(&lock);
}

/* There is no output stream or audio thread to reset or resume. */
JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_core_OboeAudioCore_resumeTheAudioThread(JNIEnv *env, jclass c) {}
JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_core_OboeAudioCore_resetTheAudioStream(JNIEnv *env, jclass c) {}

/* ---- OboePlayer ---- */

JNIEXPORT jint JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_isSoundReady(JNIEnv *env, jobject self, jobject context) {
    return 1;
}

JNIEXPORT jint JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_loadSoundFromAsset(
        JNIEnv *env, jobject self, jstring path, jboolean loop, jboolean usePool) {
    if (!assets) return -1;
    jclass amClass = (*env)->GetObjectClass(env, assets);
    jmethodID open = (*env)->GetMethodID(env, amClass, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
    jobject in = (*env)->CallObjectMethod(env, assets, open, path);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return -1; }
    jclass inClass = (*env)->GetObjectClass(env, in);
    jmethodID read = (*env)->GetMethodID(env, inClass, "read", "([B)I");
    jbyteArray buffer = (*env)->NewByteArray(env, 8192);
    unsigned char *data = NULL;
    size_t n = 0;
    for (;;) {
        jint r = (*env)->CallIntMethod(env, in, read, buffer);
        if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); r = -1; }
        if (r <= 0) break;
        unsigned char *grown = realloc(data, n + r);
        if (!grown) break;
        data = grown;
        (*env)->GetByteArrayRegion(env, buffer, 0, r, (jbyte *) data + n);
        n += r;
    }
    (*env)->CallVoidMethod(env, in, (*env)->GetMethodID(env, inClass, "close", "()V"));
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    jint id = data ? add_sound(name, data, n, loop) : -1;
    (*env)->ReleaseStringUTFChars(env, path, name);
    free(data);
    return id;
}

JNIEXPORT jint JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_loadSoundFromFileDescriptor(
        JNIEnv *env, jobject self, jint fd, jint length, jint offset, jboolean loop, jboolean usePool) {
    char link[64], name[512];
    snprintf(link, sizeof link, "/proc/self/fd/%d", fd);
    ssize_t len = readlink(link, name, sizeof name - 1);
    if (len < 0) snprintf(name, sizeof name, "fd:%d", fd);
    else name[len] = 0;
    char *data = read_all_fd(fd, length, offset);
    if (!data) return -1;
    jint id = add_sound(name, (unsigned char *) data, length, loop);
    free(data);
    return id;
}

JNIEXPORT jdouble JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_getCurrentPercent(JNIEnv *env, jobject self, jint id) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    double p = s && s->lengthMs > 0 ? position(s) / s->lengthMs : 0;
    pthread_mutex_unlock(&lock);
    return p;
}

/* type: 0 start, 1 end, 2 current position, 3 length */
JNIEXPORT jint JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_getMillisecond(JNIEnv *env, jobject self, jint id, jint type) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    double v = !s ? 0 : type == 0 ? s->startMs : type == 1 ? s->endMs : type == 2 ? position(s) : s->lengthMs;
    pthread_mutex_unlock(&lock);
    return (jint) v;
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_setMillisecond(JNIEnv *env, jobject self, jint id, jint type, jint value) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s && type == 0) s->startMs = value;
    if (s && type == 1) s->endMs = value;
    if (s && type == 2) {
        s->positionMs = s->offsetMs = value;
        s->startedAt = now_ms();
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_playSound(
        JNIEnv *env, jobject self, jint id, jint feed, jint channel, jfloat channelS, jboolean pike, jint legato) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s) start(s);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_playSoundWithParams(
        JNIEnv *env, jobject self, jint id, jfloat rate, jfloat left, jfloat right) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s) {
        s->rate = rate;
        s->left = left;
        s->right = right;
        start(s);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_stopSound(JNIEnv *env, jobject self, jint id, jfloat fade) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s) {
        s->state = 0;
        s->positionMs = s->startMs;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_pauseSound(JNIEnv *env, jobject self, jint id) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s && s->state == 1) {
        position(s);
        if (s->state == 1) s->state = 2;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_releaseSound(JNIEnv *env, jobject self, jint id) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s) s->used = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_isPlayingSound(JNIEnv *env, jobject self, jint id) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s) position(s);
    jboolean playing = s && s->state == 1;
    pthread_mutex_unlock(&lock);
    return playing;
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_player_OboePlayer_setSfxSound(JNIEnv *env, jobject self, jint id, jboolean sfx) {
    pthread_mutex_lock(&lock);
    Sound *s = find(id);
    if (s) s->sfx = sfx;
    pthread_mutex_unlock(&lock);
}

/* ---- files: the recording (a WAV) and its MP3 ---- */

static int write_silent_wav(const char *path, uint32_t frames) {
    FILE *f = fopen(path, "wb");
    if (!f) return 0;
    uint32_t data = frames * 2, v;
    fwrite("RIFF", 1, 4, f); v = 36 + data; fwrite(&v, 4, 1, f);
    fwrite("WAVEfmt ", 1, 8, f);
    uint32_t fmt[] = {16, 1 | 1 << 16, REC_RATE, REC_RATE * 2, 2 | 16 << 16};
    fwrite(fmt, 4, 5, f);
    fwrite("data", 1, 4, f); fwrite(&data, 4, 1, f);
    for (uint32_t i = 0; i < frames; i++) fputc(0, f), fputc(0, f);
    return fclose(f) == 0;
}

/* Mono 32 kbit/s MPEG-1 Layer III frames with empty side information, which decode to silence. */
static int write_silent_mp3(const char *path, int rate, double frames) {
    int sri = rate == 48000 ? 1 : rate == 32000 ? 2 : 0;
    int sampleRate = sri == 1 ? 48000 : sri == 2 ? 32000 : 44100;
    long count = (long) ((frames * sampleRate / rate + 1151) / 1152);
    int size = 144 * 32000 / sampleRate;
    unsigned char frame[144] = {0xFF, 0xFB, (unsigned char) (1 << 4 | sri << 2), 0xC0};
    FILE *f = fopen(path, "wb");
    if (!f) return 0;
    for (long i = 0; i < count; i++) fwrite(frame, 1, size, f);
    return fclose(f) == 0;
}

/* ---- OboeRecorder ---- */

JNIEXPORT jboolean JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_isRecordingSound(JNIEnv *env, jobject self) {
    return recording;
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_startRecordingSound(
        JNIEnv *env, jobject self, jstring tmpDir, jstring destDir, jstring fileName, jboolean silenced) {
    const char *dir = (*env)->GetStringUTFChars(env, destDir, NULL);
    const char *name = (*env)->GetStringUTFChars(env, fileName, NULL);
    snprintf(recordPath, sizeof recordPath, "%s%s", dir, name);
    (*env)->ReleaseStringUTFChars(env, destDir, dir);
    (*env)->ReleaseStringUTFChars(env, fileName, name);
    recordStart = now_ms();
    recording = 1;
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_forceStopRecording(JNIEnv *env, jobject self) {
    recording = 0;
}

JNIEXPORT jboolean JNICALL Java_ralvaria_com_kolbaudiolib_recorder_core_OboeRecorder_stopRecordingSound(JNIEnv *env, jobject self) {
    if (!recording) return JNI_FALSE;
    char wav[1100], mp3[1100];
    double frames = (now_ms() - recordStart) * REC_RATE / 1000.0;
    snprintf(wav, sizeof wav, "%s.wav", recordPath);
    snprintf(mp3, sizeof mp3, "%s.mp3", recordPath);
    int ok = write_silent_wav(wav, (uint32_t) frames) && write_silent_mp3(mp3, REC_RATE, frames);
    recording = 0;
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* ---- KolbAudioConverter ---- */

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_converter_KolbAudioConverter_convertWaveToMp3(
        JNIEnv *env, jobject self, jint fd, jint length, jint offset, jstring destPath) {
    char *data = read_all_fd(fd, length, offset);
    int rate = 0;
    double frames = 0;
    const char *dest = (*env)->GetStringUTFChars(env, destPath, NULL);
    int ok = data && wav_info((unsigned char *) data, length, &rate, &frames) && write_silent_mp3(dest, rate, frames);
    (*env)->ReleaseStringUTFChars(env, destPath, dest);
    free(data);
    if (!ok) (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), "not a WAV file, or the MP3 could not be written");
}

/* ---- read by the tests (AudioDeviceLog) ---- */

JNIEXPORT jstring JNICALL Java_ralvaria_com_kolbaudiolib_AudioDeviceLog_plays(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    jstring s = (*env)->NewStringUTF(env, playLog ? playLog : "");
    pthread_mutex_unlock(&lock);
    return s;
}

JNIEXPORT void JNICALL Java_ralvaria_com_kolbaudiolib_AudioDeviceLog_clear(JNIEnv *env, jclass c) {
    pthread_mutex_lock(&lock);
    playLogSize = 0;
    if (playLog) playLog[0] = 0;
    pthread_mutex_unlock(&lock);
}
