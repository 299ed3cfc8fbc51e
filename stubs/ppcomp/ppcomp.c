/*
 * Stand-in for the terminal's native pinpad library (libppcomp), which the terminal brings and no
 * registry serves. A plain loopback pinpad: it keeps what it is given and hands it back, and
 * drives no hardware. The build compiles it into target/native for the tests; it is not shipped.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define NAME "PPCOMP STAND-IN"
#define VERSION NAME " 1.0"
#define SIZE 1050

enum { OK = 0, PROCESSING = 1, INV_CALL = 10, INV_PARAM = 11, CANCEL = 13, NOT_OPEN = 15,
       NOT_FOUND = 35 };

/* The operations that a Start call begins and a poll call finishes. */
enum { GET_KEY, GET_PIN, CHECK_EVENT, CHIP_DIRECT, REMOVE_CARD, GENERIC_CMD, GET_CARD, GO_ON_CHIP,
       OPERATIONS };

static int is_open, aborted;
static struct { int started, polled; char input[SIZE]; } ops[OPERATIONS];
static int table_started, table_ended;
static char table_input[SIZE], last_table[SIZE];
static jobject callbacks;

#define FN(type, name) JNIEXPORT type JNICALL Java_br_com_alvonia_ppcomp_PPCompNative_##name
#define ARGS JNIEnv *env, jclass cls
#define NEED_OPEN if (!is_open) return NOT_OPEN

/* Copies a Java string as UTF-8, cut to fit; "" for null. */
static void text(JNIEnv *env, jstring s, char *out) {
    out[0] = 0;
    if (s) {
        const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
        snprintf(out, SIZE, "%s", chars);
        (*env)->ReleaseStringUTFChars(env, s, chars);
    }
}

/* Writes s into a Java byte array, NUL-terminated and cut to fit. */
static void put(JNIEnv *env, jbyteArray array, const char *s) {
    jsize size = (*env)->GetArrayLength(env, array);
    if (size == 0) return;
    jsize n = (jsize) strlen(s) < size ? (jsize) strlen(s) : size - 1;
    (*env)->SetByteArrayRegion(env, array, 0, n, (const jbyte *) s);
    (*env)->SetByteArrayRegion(env, array, n, 1, (const jbyte *) "");
}

/* Characters from..to of a Java string as a NUL-terminated Latin-1 byte array. */
static jbyteArray latin1(JNIEnv *env, const jchar *chars, jsize from, jsize to) {
    jbyte bytes[to - from + 1];
    for (jsize i = from; i < to; i++) bytes[i - from] = chars[i] > 0xFF ? '?' : (jbyte) chars[i];
    bytes[to - from] = 0;
    jbyteArray array = (*env)->NewByteArray(env, to - from + 1);
    (*env)->SetByteArrayRegion(env, array, 0, to - from + 1, bytes);
    return array;
}

static int begin(int op, const char *input) {
    NEED_OPEN;
    snprintf(ops[op].input, SIZE, "%s", input);
    ops[op].started = 1;
    ops[op].polled = 0;
    aborted = 0; /* an abort cancels only what is running when it comes */
    return OK;
}

static int start(JNIEnv *env, int op, jstring input) {
    char s[SIZE];
    NEED_OPEN;
    text(env, input, s);
    return *s ? begin(op, s) : INV_PARAM;
}

/* 10 with no Start, 13 once after an abort, else the Start's input written back. */
static int poll(JNIEnv *env, int op, jbyteArray out) {
    NEED_OPEN;
    if (!ops[op].started) return INV_CALL;
    if (aborted) {
        aborted = 0;
        ops[op].started = 0;
        return CANCEL;
    }
    if (op == CHECK_EVENT && !ops[op].polled++) return PROCESSING;
    ops[op].started = 0;
    if (out) put(env, out, ops[op].input);
    return OK;
}

/* One-step calls write their first text back. */
static int echo(JNIEnv *env, jstring input, jbyteArray out) {
    char s[SIZE];
    NEED_OPEN;
    text(env, input, s);
    put(env, out, s);
    return OK;
}

/* Clear(), then Text(0, first 16 characters, the rest) as NUL-terminated Latin-1 bytes. */
static int display(JNIEnv *env, jstring message) {
    NEED_OPEN;
    if (!callbacks || !message) return OK;
    jclass cls = (*env)->GetObjectClass(env, callbacks);
    (*env)->CallVoidMethod(env, callbacks, (*env)->GetMethodID(env, cls, "Clear", "()V"));
    if ((*env)->ExceptionCheck(env)) return OK;

    jsize n = (*env)->GetStringLength(env, message), split = n < 16 ? n : 16;
    const jchar *chars = (*env)->GetStringChars(env, message, NULL);
    jbyteArray line1 = latin1(env, chars, 0, split), line2 = latin1(env, chars, split, n);
    (*env)->ReleaseStringChars(env, message, chars);
    (*env)->CallVoidMethod(env, callbacks, (*env)->GetMethodID(env, cls, "Text", "(J[B[B)V"),
                           (jlong) 0, line1, line2);
    return OK;
}

/* EPWP's native init: the real library prepares its kernels here; the stand-in has nothing
 * to do. */
JNIEXPORT void JNICALL Java_br_com_alvonia_epwp_Main_init(ARGS) {}

FN(void, PP_1InitLib)(ARGS) {
    is_open = aborted = table_started = table_ended = 0;
    memset(ops, 0, sizeof ops);
}

FN(jstring, GetVersion)(ARGS) { return (*env)->NewStringUTF(env, VERSION); }
FN(jint, PP_1SetDirectory)(ARGS, jstring dir) { return OK; }
FN(void, PP_1SelectLanguage)(ARGS, jint language) {}
FN(void, PP_1SetGPinTout)(ARGS, jint timeout) {}

FN(jint, PP_1DspCallbacks)(ARGS, jobject ppcomp) {
    if (callbacks) (*env)->DeleteGlobalRef(env, callbacks);
    callbacks = ppcomp ? (*env)->NewGlobalRef(env, ppcomp) : NULL;
    return OK;
}

FN(jint, PP_1Abort)(ARGS) {
    aborted = 1;
    return OK;
}

FN(jint, PP_1Open)(ARGS, jstring config) {
    if (is_open) return 14;
    is_open = 1;
    return OK;
}

FN(jint, PP_1Close)(ARGS, jstring idleMessage) {
    NEED_OPEN;
    is_open = 0;
    return OK;
}

FN(jint, PP_1GetInfo)(ARGS, jstring what, jbyteArray out) {
    char s[SIZE], info[SIZE + sizeof NAME];
    NEED_OPEN;
    text(env, what, s);
    snprintf(info, sizeof info, NAME " %s", s);
    put(env, out, info);
    return OK;
}

FN(jint, PP_1GetCtlsVersion)(ARGS, jbyteArray out) {
    NEED_OPEN;
    put(env, out, VERSION);
    return OK;
}

FN(jint, PP_1DefineWKPAN)(ARGS, jstring in, jbyteArray out) { return echo(env, in, out); }
FN(jint, PP_1EncryptBuffer)(ARGS, jstring in, jbyteArray out) { return echo(env, in, out); }
FN(jint, PP_1EncryptBufferEx)(ARGS, jstring in, jbyteArray out) { return echo(env, in, out); }
FN(jint, PP_1GetDUKPT)(ARGS, jstring in, jbyteArray out) { return echo(env, in, out); }
FN(jint, PP_1GetParameter)(ARGS, jstring in, jbyteArray out) { return echo(env, in, out); }
FN(void, PP_1SendCmd)(ARGS, jstring in, jbyteArray out) { echo(env, in, out); }

FN(jint, PP_1FinishChip)(ARGS, jstring data1, jstring data2, jbyteArray out) {
    return echo(env, data1, out);
}

FN(jint, PP_1Display)(ARGS, jstring message) { return display(env, message); }
FN(jint, PP_1DisplayEx)(ARGS, jstring message) { return display(env, message); }

FN(jint, PP_1StartGetKey)(ARGS) { return begin(GET_KEY, ""); }
FN(jint, PP_1GetKey)(ARGS) { return poll(env, GET_KEY, NULL); }
FN(jint, PP_1StartGetPIN)(ARGS, jstring in) { return start(env, GET_PIN, in); }
FN(jint, PP_1GetPIN)(ARGS, jbyteArray out, jbyteArray err) { return poll(env, GET_PIN, out); }
FN(jint, PP_1StartCheckEvent)(ARGS, jstring in) { return start(env, CHECK_EVENT, in); }
FN(jint, PP_1CheckEvent)(ARGS, jbyteArray out) { return poll(env, CHECK_EVENT, out); }
FN(jint, PP_1StartChipDirect)(ARGS, jstring in) { return start(env, CHIP_DIRECT, in); }
FN(jint, PP_1ChipDirect)(ARGS, jbyteArray out) { return poll(env, CHIP_DIRECT, out); }
FN(jint, PP_1StartRemoveCard)(ARGS, jstring in) { return start(env, REMOVE_CARD, in); }
FN(jint, PP_1RemoveCard)(ARGS, jbyteArray out) { return poll(env, REMOVE_CARD, out); }
FN(jint, PP_1StartGenericCmd)(ARGS, jstring in) { return start(env, GENERIC_CMD, in); }
FN(jint, PP_1GenericCmd)(ARGS, jbyteArray out, jbyteArray err) {
    return poll(env, GENERIC_CMD, out);
}

FN(jint, PP_1StartGetCard)(ARGS, jstring in) { return start(env, GET_CARD, in); }
FN(jint, PP_1GetCard)(ARGS, jbyteArray out, jbyteArray err) { return poll(env, GET_CARD, out); }

FN(jint, PP_1StartGoOnChip)(ARGS, jstring data1, jstring data2, jstring param) {
    return start(env, GO_ON_CHIP, data1);
}

FN(jint, PP_1GoOnChip)(ARGS, jbyteArray out, jbyteArray err) { return poll(env, GO_ON_CHIP, out); }

FN(jint, PP_1ResumeGetCard)(ARGS) { NEED_OPEN; return OK; }
FN(jint, PP_1ChangeParameter)(ARGS, jstring in) { NEED_OPEN; return OK; }

FN(jint, PP_1TableLoadInit)(ARGS, jstring in) {
    NEED_OPEN;
    text(env, in, table_input);
    table_started = 1;
    return OK;
}

FN(jint, PP_1TableLoadRec)(ARGS, jstring record) {
    NEED_OPEN;
    return table_started ? OK : INV_CALL;
}

FN(jint, PP_1TableLoadEnd)(ARGS) {
    NEED_OPEN;
    if (!table_started) return INV_CALL;
    memcpy(last_table, table_input, SIZE);
    table_started = 0;
    table_ended = 1;
    return OK;
}

/* The 10 characters that follow the 2-digit acquirer index in the last loaded table's Init. */
FN(jint, PP_1GetTimeStamp)(ARGS, jstring acquirer, jbyteArray out) {
    NEED_OPEN;
    if (!table_ended) return NOT_FOUND;
    size_t n = strlen(last_table) > 2 ? strlen(last_table) - 2 : 0;
    jsize size = (*env)->GetArrayLength(env, out);
    n = n < 10 ? n : 10;
    (*env)->SetByteArrayRegion(env, out, 0, (jsize) n < size ? (jsize) n : size,
                               (const jbyte *) last_table + 2);
    return OK;
}
