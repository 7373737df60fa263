/*
 * Stand-in for the native `security` library (libsecurity.so) that App loads before its start
 * gate. It makes no checks and holds no keys: every native method of
 * com.ralvaria.security.SecurityHandler refuses by throwing java.lang.SecurityException, so the
 * gate exits the app and request signing ends in the callers' error paths.
 */
#include <jni.h>

static void refuse(JNIEnv *env, const char *what)
{
    jclass cls = (*env)->FindClass(env, "java/lang/SecurityException");
    if (cls != NULL)
        (*env)->ThrowNew(env, cls, what);
}

JNIEXPORT void JNICALL
Java_com_ralvaria_security_SecurityHandler_initSecurity(JNIEnv *env, jobject self, jobject context)
{
    refuse(env, "security: initSecurity refused");
}

JNIEXPORT jint JNICALL
Java_com_ralvaria_security_SecurityHandler_buildNonce(JNIEnv *env, jobject self, jint challenge)
{
    refuse(env, "security: buildNonce refused");
    return 0;
}

JNIEXPORT jstring JNICALL
Java_com_ralvaria_security_SecurityHandler_buildServerToken(JNIEnv *env, jobject self, jstring token,
                                                            jint challenge, jobject context)
{
    refuse(env, "security: buildServerToken refused");
    return NULL;
}
