/*
 * Stand-in for the native H.264 decoder library "vvediojni" that
 * com.bririrex.app.sdk.utils.decoder.H264Decoder loads. It hands the NAL units to
 * libavcodec's H.264 decoder and converts each decoded picture to RGB565 (little endian).
 */
#include <jni.h>
#include <string.h>
#include <libavcodec/avcodec.h>
#include <libavutil/frame.h>

static AVCodecContext *ctx;
static AVPacket *pkt;
static AVFrame *frame;
static int ready;

#define FN(name) Java_com_bririrex_app_sdk_utils_decoder_H264Decoder_##name

static void release(void) {
    if (ctx) avcodec_free_context(&ctx);
    if (pkt) av_packet_free(&pkt);
    if (frame) av_frame_free(&frame);
    ready = 0;
}

JNIEXPORT void JNICALL FN(nativeInit)(JNIEnv *env, jobject self, jint colorFormat) {
    release();
    const AVCodec *codec = avcodec_find_decoder(AV_CODEC_ID_H264);
    ctx = avcodec_alloc_context3(codec);
    ctx->thread_count = 1;
    ctx->flags |= AV_CODEC_FLAG_LOW_DELAY;
    avcodec_open2(ctx, codec, NULL);
    pkt = av_packet_alloc();
    frame = av_frame_alloc();
}

JNIEXPORT void JNICALL FN(nativeDestroy)(JNIEnv *env, jobject self) {
    release();
}

JNIEXPORT void JNICALL FN(nalUnitsFromDirectBuffer)(JNIEnv *env, jobject self, jobject buf,
        jint size, jlong timestamp) {
    if (!ctx || size <= 0) return;
    uint8_t *data = (*env)->GetDirectBufferAddress(env, buf);
    if (av_new_packet(pkt, size) < 0) return;
    memcpy(pkt->data, data, size);
    pkt->pts = timestamp;
    avcodec_send_packet(ctx, pkt);
    av_packet_unref(pkt);
    if (!ready && avcodec_receive_frame(ctx, frame) == 0) ready = 1;
}

JNIEXPORT jboolean JNICALL FN(isFrameReady)(JNIEnv *env, jobject self) {
    if (!ready && ctx && avcodec_receive_frame(ctx, frame) == 0) ready = 1;
    return ready ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL FN(getFrameWidth)(JNIEnv *env, jobject self) {
    return frame ? frame->width : 0;
}

JNIEXPORT jint JNICALL FN(getFrameHeight)(JNIEnv *env, jobject self) {
    return frame ? frame->height : 0;
}

JNIEXPORT jint JNICALL FN(getOutputByteSize)(JNIEnv *env, jobject self) {
    return frame ? frame->width * frame->height * 2 : 0;
}

static int clamp(int v) { return v < 0 ? 0 : v > 255 ? 255 : v; }

/* YUV 4:2:0 planar (BT.601) to RGB565; returns the byte count or -1 when no picture waits. */
JNIEXPORT jlong JNICALL FN(decodeFrameToDirectBuffer)(JNIEnv *env, jobject self, jobject buf) {
    if (!ready) return -1;
    uint16_t *out = (*env)->GetDirectBufferAddress(env, buf);
    int w = frame->width, h = frame->height;
    for (int y = 0; y < h; y++) {
        const uint8_t *py = frame->data[0] + y * frame->linesize[0];
        const uint8_t *pu = frame->data[1] + (y / 2) * frame->linesize[1];
        const uint8_t *pv = frame->data[2] + (y / 2) * frame->linesize[2];
        for (int x = 0; x < w; x++) {
            int c = py[x] - 16, d = pu[x / 2] - 128, e = pv[x / 2] - 128;
            int r = clamp((298 * c + 409 * e + 128) >> 8);
            int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
            int b = clamp((298 * c + 516 * d + 128) >> 8);
            out[y * w + x] = (uint16_t) (((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3));
        }
    }
    ready = 0;
    return (jlong) w * h * 2;
}
