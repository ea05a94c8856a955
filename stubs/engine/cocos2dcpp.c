/*
 * Stand-in for the Cocos2d-x engine's native side (libcocos2dcpp.so), which is not rebuilt.
 * It implements every native method declared in com.bf.sysfunc.SysFunc: each call prints its
 * name and arguments on one line to standard output (and appends the same line to the file
 * named by the environment variable ENGINE_LOG, when set) and returns a plain value.
 * Built by the pom with gcc against the JDK's JNI headers into target/native; AppActivity
 * loads it with System.loadLibrary("cocos2dcpp").
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

static void say(const char *fmt, ...)
{
    char line[2048];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(line, sizeof line, fmt, ap);
    va_end(ap);
    printf("engine: %s\n", line);
    fflush(stdout);
    const char *path = getenv("ENGINE_LOG");
    FILE *f = path ? fopen(path, "a") : NULL;
    if (f) {
        fprintf(f, "%s\n", line);
        fclose(f);
    }
}

/* a Java string as UTF-8 in buf ("null" for null) */
static const char *utf(JNIEnv *env, jstring s, char *buf, size_t size)
{
    if (s == NULL) {
        snprintf(buf, size, "null");
        return buf;
    }
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return buf;
}

#define FN(name) JNICALL Java_com_bf_sysfunc_SysFunc_##name

JNIEXPORT jint FN(nativeInitPaySDK)(JNIEnv *env, jclass c, jint paytype)
{
    say("nativeInitPaySDK(%d)", paytype);
    return 0;
}

JNIEXPORT jint FN(nativeInitTTSDK)(JNIEnv *env, jclass c)
{
    say("nativeInitTTSDK()");
    return 0;
}

JNIEXPORT void FN(sendHeartBeat)(JNIEnv *env, jclass c)
{
    say("sendHeartBeat()");
}

JNIEXPORT void FN(shareBackTTSDK)(JNIEnv *env, jclass c, jboolean ok, jint shareType)
{
    say("shareBackTTSDK(%d, %d)", ok, shareType);
}

JNIEXPORT void FN(errorBackTTSDK)(JNIEnv *env, jclass c, jint errorCode)
{
    say("errorBackTTSDK(%d)", errorCode);
}

JNIEXPORT void FN(do360SdkLoginGame)(JNIEnv *env, jclass c, jstring user, jstring token)
{
    char a[512], b[512];
    say("do360SdkLoginGame(%s, %s)", utf(env, user, a, sizeof a), utf(env, token, b, sizeof b));
}

JNIEXPORT void FN(haveBytes)(JNIEnv *env, jclass c, jint bytes)
{
    say("haveBytes(%d)", bytes);
}

JNIEXPORT void FN(ButtonClickReturn)(JNIEnv *env, jclass c, jint notify, jint button)
{
    say("ButtonClickReturn(%d, %d)", notify, button);
}

JNIEXPORT void FN(onSmsReceive)(JNIEnv *env, jclass c, jstring sender, jstring content)
{
    char a[512], b[512];
    say("onSmsReceive(%s, %s)", utf(env, sender, a, sizeof a), utf(env, content, b, sizeof b));
}

JNIEXPORT void FN(onPayResult)(JNIEnv *env, jclass c, jboolean ok, jint error)
{
    say("onPayResult(%d, %d)", ok, error);
}

JNIEXPORT void FN(getImageFromPhotoAblumCallBack)(JNIEnv *env, jclass c, jboolean ok, jstring path)
{
    char a[1024];
    say("getImageFromPhotoAblumCallBack(%d, %s)", ok, utf(env, path, a, sizeof a));
}

JNIEXPORT void FN(PhotoImageReturn)(JNIEnv *env, jclass c, jboolean ok, jstring path)
{
    char a[1024];
    say("PhotoImageReturn(%d, %s)", ok, utf(env, path, a, sizeof a));
}

JNIEXPORT void FN(BundleLoginData)(JNIEnv *env, jclass c, jint areaID, jstring user, jbyteArray session)
{
    char a[512];
    jsize n = session ? (*env)->GetArrayLength(env, session) : 0;
    say("BundleLoginData(%d, %s, %d bytes)", areaID, utf(env, user, a, sizeof a), n);
}

JNIEXPORT void FN(BundleRoomData)(JNIEnv *env, jclass c, jstring roomName, jint roomID, jstring ip,
        jint port, jint maxPlayer, jint tableCnt, jint chairCnt, jint tableStyle, jint playType,
        jint roomMode, jstring roomRule)
{
    char a[512], b[256], r[512];
    say("BundleRoomData(%s, %d, %s, %d, %d, %d, %d, %d, %d, %d, %s)", utf(env, roomName, a, sizeof a),
            roomID, utf(env, ip, b, sizeof b), port, maxPlayer, tableCnt, chairCnt, tableStyle,
            playType, roomMode, utf(env, roomRule, r, sizeof r));
}

JNIEXPORT void FN(Register)(JNIEnv *env, jobject self)
{
    say("Register()");
}
