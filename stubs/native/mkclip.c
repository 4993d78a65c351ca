/*
 * Test-data maker for the stand-in camera: encodes a short moving test pattern with libavcodec
 * (libx264) and writes it in the camera's live-stream framing: per frame an 8-byte header
 * (0x0A 0x0B 0x0C, tag 0 = I-frame / 1 = other, payload length big endian) and the frame's NAL
 * units, each behind a 4-byte start code.  Usage: mkclip OUT [frames]
 */
#include <stdio.h>
#include <stdlib.h>
#include <libavcodec/avcodec.h>
#include <libavutil/opt.h>

static void put_frame(FILE *out, const uint8_t *d, int n, int key) {
    static uint8_t buf[1 << 20];
    int len = 0, i = 0;
    while (i + 3 <= n) {                      /* copy NALs, widening start codes to 4 bytes */
        int sc = (d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1) ? 3
               : (i + 4 <= n && d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 0 && d[i + 3] == 1) ? 4 : 0;
        if (sc) {
            buf[len++] = 0; buf[len++] = 0; buf[len++] = 0; buf[len++] = 1;
            i += sc;
        } else {
            buf[len++] = d[i++];
        }
    }
    while (i < n) buf[len++] = d[i++];
    uint8_t head[8] = {0x0A, 0x0B, 0x0C, key ? 0 : 1,
                       len >> 24, (len >> 16) & 255, (len >> 8) & 255, len & 255};
    fwrite(head, 1, 8, out);
    fwrite(buf, 1, len, out);
}

int main(int argc, char **argv) {
    int frames = argc > 2 ? atoi(argv[2]) : 60;
    const AVCodec *codec = avcodec_find_encoder_by_name("libx264");
    if (!codec) { fprintf(stderr, "no libx264 encoder\n"); return 1; }
    AVCodecContext *c = avcodec_alloc_context3(codec);
    c->width = 160; c->height = 96;
    c->time_base = (AVRational) {1, 30};
    c->pix_fmt = AV_PIX_FMT_YUV420P;
    c->gop_size = 15; c->max_b_frames = 0;
    av_opt_set(c->priv_data, "preset", "ultrafast", 0);
    av_opt_set(c->priv_data, "tune", "zerolatency", 0);
    av_opt_set(c->priv_data, "x264-params", "aud=1", 0);
    if (avcodec_open2(c, codec, NULL) < 0) return 1;
    FILE *out = fopen(argv[1], "wb");
    AVFrame *f = av_frame_alloc();
    f->format = c->pix_fmt; f->width = c->width; f->height = c->height;
    av_frame_get_buffer(f, 0);
    AVPacket *p = av_packet_alloc();
    for (int n = 0; n <= frames; n++) {
        AVFrame *in = NULL;
        if (n < frames) {
            av_frame_make_writable(f);
            for (int y = 0; y < c->height; y++)       /* a bar moving right over a gradient */
                for (int x = 0; x < c->width; x++)
                    f->data[0][y * f->linesize[0] + x] = ((x + 4 * n) % 160 < 20) ? 235 : 16 + y;
            for (int y = 0; y < c->height / 2; y++)
                for (int x = 0; x < c->width / 2; x++) {
                    f->data[1][y * f->linesize[1] + x] = 64 + x;
                    f->data[2][y * f->linesize[2] + x] = 192 - y;
                }
            f->pts = n;
            in = f;
        }
        avcodec_send_frame(c, in);
        while (avcodec_receive_packet(c, p) == 0) {
            put_frame(out, p->data, p->size, p->flags & AV_PKT_FLAG_KEY);
            av_packet_unref(p);
        }
    }
    fclose(out);
    return 0;
}
