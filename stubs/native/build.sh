#!/bin/sh
# Builds the stand-in native decoder libvvediojni.so and the stand-in camera's live test clip
# into $1 (default: target/native). Needs gcc and libavcodec-dev.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=${1:-target/native}
mkdir -p "$OUT"
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -O2 -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libvvediojni.so" \
    "$HERE/vvediojni.c" -lavcodec -lavutil
gcc -O2 -o "$OUT/mkclip" "$HERE/mkclip.c" -lavcodec -lavutil
"$OUT/mkclip" "$OUT/live_clip.h264" 60
