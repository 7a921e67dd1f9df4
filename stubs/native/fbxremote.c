/*
 * Stand-in for the native 'fbxremote' library that fr.evlevel.fbxremote.FbxRemote loads (the player's
 * HID-over-UDP remote client, not served by any registry): a small JNI library with exactly
 * FbxRemote's external functions, built by tools/native.sh with the machine's C compiler.
 *
 * connect(address, port) opens a UDP socket to that address and port; each key report is then sent
 * as one datagram of plain ASCII text:
 *
 *     "<reportId> <keyCode> press"   or   "<reportId> <keyCode> release"
 *
 * (decimal numbers, single spaces, no line end). sendKeyCode sends a press report, followed by its
 * release report when autoRelease is true; sendKeyRelease sends the release report of the last key
 * pressed in that report id (key code 0 if none). stop() closes the socket. One connection is held
 * for the process: a connect() replaces the previous one.
 */
#include <jni.h>
#include <arpa/inet.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int sock = -1;
static int last_code[256];

static void send_report(int report_id, int code, const char *state) {
    char buf[64];
    int len = snprintf(buf, sizeof buf, "%d %d %s", report_id, code, state);
    if (sock >= 0) {
        send(sock, buf, (size_t) len, 0);
    }
}

JNIEXPORT void JNICALL Java_fr_evlevel_fbxremote_FbxRemote_connect(JNIEnv *env, jobject self, jstring address, jint port) {
    const char *host = (*env)->GetStringUTFChars(env, address, NULL);
    char service[16];
    struct addrinfo hints, *res = NULL;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_DGRAM;
    snprintf(service, sizeof service, "%d", (int) port);
    int err = getaddrinfo(host, service, &hints, &res);
    (*env)->ReleaseStringUTFChars(env, address, host);
    if (err != 0) {
        jclass io = (*env)->FindClass(env, "java/io/IOException");
        (*env)->ThrowNew(env, io, gai_strerror(err));
        return;
    }
    int fd = socket(res->ai_family, res->ai_socktype, res->ai_protocol);
    if (fd >= 0 && connect(fd, res->ai_addr, res->ai_addrlen) != 0) {
        close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    if (fd < 0) {
        jclass io = (*env)->FindClass(env, "java/io/IOException");
        (*env)->ThrowNew(env, io, "cannot open the remote socket");
        return;
    }
    pthread_mutex_lock(&lock);
    if (sock >= 0) {
        close(sock);
    }
    sock = fd;
    memset(last_code, 0, sizeof last_code);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_fr_evlevel_fbxremote_FbxRemote_stop(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (sock >= 0) {
        close(sock);
        sock = -1;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_fr_evlevel_fbxremote_FbxRemote_sendKeyCode(JNIEnv *env, jobject self, jint code, jint report_id, jboolean auto_release) {
    pthread_mutex_lock(&lock);
    last_code[report_id & 0xff] = code;
    send_report(report_id, code, "press");
    if (auto_release) {
        send_report(report_id, code, "release");
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_fr_evlevel_fbxremote_FbxRemote_sendKeyRelease(JNIEnv *env, jobject self, jint report_id) {
    pthread_mutex_lock(&lock);
    send_report(report_id, last_code[report_id & 0xff], "release");
    pthread_mutex_unlock(&lock);
}
