/*
 * Turns a framed byte stream into RGB_565 bitmaps through a native H.264 decoder. Producers call
 * add2buffer to append bytes to a staging buffer and block while it is full. The decoding thread
 * calls decode, which moves staged bytes into an assembly buffer, finds 8-byte headers and hands
 * each complete payload to the native side. Decoded pictures fill a fixed pool of cache slots with
 * synthetic microsecond timestamps and are reported to the frame listener. The lock object guards
 * the staging buffer shared by both sides, and most buffers and the slot pool are static, so every
 * instance shares them.
 */
package com.bririrex.app.sdk.utils.decoder;

import android.graphics.Bitmap;

import com.bririrex.app.sdk.playback.thumb.FrameListener;
import com.bririrex.app.sdk.utils.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class H264Decoder {
  private static final String TAG = "H264Decoder";

  /**
   * Upper bound for an accepted frame length and for how far getBufferSize grows the buffers.
   */
  private static int MAX_BUFFER =  5*1024*1024;
  /**
   * Drop threshold in bytes: when this many unprocessed bytes remain after a non-I frame, the next
   * droppable frame is skipped; getBufferSize raises it to the size of an oversized frame and
   * initData resets it.
   */
  public int iframeMaxSize = 32 * 1024;
  /**
   * Direct buffers are used because the native methods read and write them; nalBuffer and
   * frameBuffer are replaced by larger ones when an input unit or output picture does not fit.
   */
  private static ByteBuffer nalBuffer = ByteBuffer.allocateDirect(102040);
  private static ByteBuffer frameBuffer = ByteBuffer.allocateDirect(40 * 1024); // 40k buffer
  /**
   * tmpBuf assembles frames across calls and keeps a leftover partial frame at its front, tmpPos
   * bytes long; sectmpBuf holds bytes from add2buffer, sectmpPos bytes long, until decodeBytes
   * takes them.
   */
  private static byte[] tmpBuf = new byte[128*1024];
  private static byte[] sectmpBuf = new byte[64 * 1024];
  public static final int CACHE_SIZE = 5;

  /**
   * Header layout: three marker bytes, a tag byte, then a four-byte big-endian payload length
   * starting at offset 4.
   */
  public static final int HEAD_LENGTH = 8;
  public static final int HEAD_DATA_LEGTH_OFFSET = 4;
  private int cdata;
  private int tmpPos = 0;
  private  volatile int sectmpPos = 0;
  private boolean isNeedDrop = false;
  private boolean isSureDrop = false;
  private Object lock = new Object();
  private static CacheBitmap cacheBitmap = null;
  
  public FrameListener imgListener;

  public static CacheBitmap[] cacheBitmapArray = new CacheBitmap[CACHE_SIZE];
  private boolean getFistIframe = false;
  private long baseDTS = 0;
  private long dropNum = 0;
  int frame_length = 0;

  public static final int FRAME_DATE = 33333; // 1000000us /(1000 ms/30fps)
  /**
   * Added to every output timestamp, in microseconds.
   */
  public static final int DTS_DELAY = 50000;

  public static final int COLOR_FORMAT_YUV420 = 0;
  public static final int COLOR_FORMAT_RGB565LE = 1;
  public static final int COLOR_FORMAT_BGR32 = 2;

  public boolean isInited = false;
  private int dropFrameStatic = 0;

  public static H264Decoder h264Decoder = new H264Decoder();

  /**
   * A failure to load the native library is only logged; init still runs and calls the native
   * methods.
   */
  public H264Decoder() {
      try {
          System.loadLibrary("vvediojni");
      } catch (Throwable e) {
          Logger.e(TAG, e);
      }
    init();
  }

  /**
   * Copies bytes [offset, posi) into the direct nalBuffer and passes them to the native decoder
   * with timestamp 0.
   */
  private void decNalUnits(byte[] nalByte, int offset, int posi) {
    int nal_length = posi - offset;
    if (nal_length > nalBuffer.capacity()) {
      nalBuffer = ByteBuffer.allocateDirect(nal_length);
    }

    ((Buffer) nalBuffer).rewind();
    nalBuffer.put(nalByte, offset, nal_length);
    nalUnitsFromDirectBuffer(nalBuffer, nal_length, 0);
  }
  
  /**
   * Doubles bufSize until it reaches iframeMaxSize, stopping early once four times the size would
   * reach MAX_BUFFER; for a need of 100008 bytes, 32768 becomes 65536 and then 131072. The need is
   * also stored as the new drop threshold.
   */
  private int getBufferSize(int iframeMaxSize, int bufSize) {
      this.iframeMaxSize = iframeMaxSize;
      int size = bufSize;
      while (size < iframeMaxSize) {
          if (size * 4 < MAX_BUFFER) {
              size <<= 1;
          } else {
              break;
          }
      }
      return size;
  }

  /**
   * Splits an I-frame payload at 00 00 00 01 start codes and decodes each unit separately,
   * converting after each one; after the fourth start code the rest of the payload is sent as a
   * single unit. Bytes before the first start code, if any, form the first unit.
   */
  private void handleIFrame(byte[] inBytes, int start, int end) {
    int i = start;
    int offset = start;
    int posi = start;
    int nal_count = 0;
    while (i < end) {
      if (nal_count < 4 && inBytes[i] == 0 && inBytes[i + 1] == 0 && inBytes[i + 2] == 0
          && inBytes[i + 3] == 1) {
        nal_count++;
        posi = i;
        if (posi == start) {
          offset = i;
          i += 4;
          if (i >= inBytes.length)
            break;
          int type = inBytes[i] & 0x1F;

        } else {
          decNalUnits(inBytes, offset, posi);
          notifyRecFramImg(toImg());
          offset = posi;
          i += 4;
          if (i >= inBytes.length)
            break;
          int type = inBytes[i] & 0x1F;
        }
      } else if (nal_count >= 4) {
        decNalUnits(inBytes, offset, end);
        notifyRecFramImg(toImg());
        break;
      } else {
        i++;
      }
    }
    // Sends the last unit when fewer than four start codes were found; with none found, nothing is
    // decoded.
    if (nal_count > 0 && nal_count < 4 && offset < end) {
      decNalUnits(inBytes, offset, end);
      notifyRecFramImg(toImg());
    }

  }
  
  /**
   * Non-I frames are passed to the native decoder whole.
   */
  private void handleNormalIFrame(byte[] inBytes, int start, int end) {
      decNalUnits(inBytes, start, end);
      notifyRecFramImg(toImg());
  }
  
  private void notifyRecFramImg(CacheBitmap cacheBitmap){
      if(cacheBitmap!=null&&imgListener!=null){
          imgListener.onFrameDecoded(0, cacheBitmap);
      }
  }

  /**
   * Returns null when the native side has no picture, the conversion fails or no cache slot is
   * free.
   */
  private CacheBitmap toImg() {
    CacheBitmap cacheBitmap = null;
    if (!isFrameReady()) {
      return null;
    }

    int size = getOutputByteSize();
    if (size > frameBuffer.capacity()) {
      frameBuffer = ByteBuffer.allocateDirect(size);
    }

    ((Buffer) frameBuffer).rewind();
    long outputBufferSize = decodeFrameToDirectBuffer(frameBuffer);
    if (-1 == outputBufferSize || getFrameWidth() <= 0 || getFrameHeight() <= 0) {
      return null;
    }

    // The first decoded picture seeds the clock from wall time and later pictures step by
    // FRAME_DATE, so with a start at t ms the first slot gets t*1000+50000 and the next
    // t*1000+83333.
    if (0 == baseDTS) // ms -> us
    {
      baseDTS = System.currentTimeMillis() * 1000;
    }

    cacheBitmap = getFreeCacheBitmap();

    if (null != cacheBitmap) {
      if (null == cacheBitmap.bitmap || cacheBitmap.bitmap.getWidth() != getFrameWidth()
          || cacheBitmap.bitmap.getHeight() != getFrameHeight()) {
        cacheBitmap.bitmap = Bitmap.createBitmap(getFrameWidth(), getFrameHeight(),
            Bitmap.Config.RGB_565);
      }
      // The native side was set up for RGB_565 output in init, matching this bitmap config, so the
      // pixel bytes copy directly.
      cacheBitmap.bitmap.copyPixelsFromBuffer(frameBuffer);
      cacheBitmap.free = false;
      cacheBitmap.timestamp = baseDTS + DTS_DELAY;
    }
    // The clock advances even when no slot was free, so a dropped picture still uses up its time
    // step.
    baseDTS += FRAME_DATE;
    return cacheBitmap;
  }

  /**
   * Blocks while the new bytes would fill the staging buffer until decodeBytes or destory calls
   * notify; isNeedDrop asks the decoder to skip the next droppable frame.
   */
  public void add2buffer(byte[] buf, int length) {
      synchronized (lock) {
          if (sectmpPos + length >= sectmpBuf.length) {
              // buffer full: wait until the decoder has drained it
              try {
                  isNeedDrop = true;
                  lock.wait();
              } catch (InterruptedException e) {
              }
          }
          System.arraycopy(buf, 0, sectmpBuf, sectmpPos, length);
          sectmpPos += length;
      }
  }
  
  /**
   * Called in a loop by the decoding thread; the null listener keeps the current imgListener.
   */
  public void decode(){
      if(sectmpPos>0)
          decodeBytes(sectmpBuf, sectmpPos, null);
  }


  public synchronized void decodeBytes(byte[] inBytes, int size, FrameListener frameListener) {
      if (frameListener != null) {
          imgListener = frameListener;
      }
      synchronized (lock) {
          // If leftover plus staged bytes do not fit in tmpBuf, both are discarded and the
          // producer is released, so decoding resumes at the next header found.
          if (tmpPos + sectmpPos > tmpBuf.length) {
              tmpPos = 0;
              sectmpPos = 0;
              lock.notify();
              return;
          }
          System.arraycopy(sectmpBuf, 0, tmpBuf, tmpPos, sectmpPos);
          size = tmpPos + sectmpPos;
          sectmpPos = 0;
          lock.notify();
      }

      // frame_length still holds the length of a partial frame left by the previous call, so
      // scanning waits until that frame can be complete; after a complete frame it is 0.
      if (size >= frame_length + HEAD_LENGTH) {
          int i = 0;
          int offset = 0;
          for (i = 0; i < size - HEAD_LENGTH; i++) {
              if (tmpBuf[i] == 10 && tmpBuf[i + 1] == 11 && tmpBuf[i + 2] == 12) {
                  // Big-endian length from the four bytes after the tag; 00 00 04 00 gives 1024.
                  frame_length = (0xFF000000 & tmpBuf[i + HEAD_DATA_LEGTH_OFFSET] << 24)
                          | (0xFF0000) & (tmpBuf[i + HEAD_DATA_LEGTH_OFFSET + 1] << 16)
                          | (0xFF00) & (tmpBuf[i + HEAD_DATA_LEGTH_OFFSET + 2] << 8)
                          | (0xFF) & tmpBuf[i + HEAD_DATA_LEGTH_OFFSET + 3];
                  // A negative or oversized length is treated as a false marker match and scanning
                  // resumes at the next byte.
                  if (frame_length < 0 || frame_length > MAX_BUFFER - HEAD_LENGTH) {
                      // not a valid frame header: keep scanning for the next one
                      frame_length = 0;
                      continue;
                  }
                  int tag = tmpBuf[i + 3] & 0xFF;
                  // Incomplete frame: stop so the bytes from offset on are kept for the next call.
                  // If the frame could never fit in the staging buffer, staging grows to twice and
                  // assembly to four times the getBufferSize result, with contents copied and the
                  // staging swap done under lock.
                  if (i + HEAD_LENGTH + frame_length > size) {
                      if (frame_length + HEAD_LENGTH > sectmpBuf.length) {
                          int bufSize = getBufferSize(frame_length+HEAD_LENGTH, 32*1024);
                          byte[] tmp = new byte[bufSize*2];
                          byte[] tmpT = new byte[bufSize*4];
                          System.arraycopy(tmpBuf, 0, tmpT, 0, tmpBuf.length);
                          synchronized (lock) {
                              System.arraycopy(sectmpBuf, 0, tmp, 0, sectmpBuf.length);
                              tmpBuf = tmpT;
                              sectmpBuf = tmp;
                          }
                      }
                      break;
                  }

                  if (tag == 0) { // i frame
                      handleIFrame(tmpBuf, i + HEAD_LENGTH, i + HEAD_LENGTH + frame_length);
                  } else {
                      // Under back-pressure, one frame whose tag has bit 0x02 set is skipped,
                      // which clears the request.
                      if (isNeedDrop && ((tag & 0x02) != 0)) {
                          isNeedDrop = false;
                      } else {
                          handleNormalIFrame(tmpBuf, i + HEAD_LENGTH, i + HEAD_LENGTH + frame_length);
                          // Bytes still waiting beyond iframeMaxSize, counting those after this
                          // frame in tmpBuf plus newly staged ones, mark the decoder as behind, so
                          // the next droppable frame is skipped.
                          if (sectmpPos + size - HEAD_LENGTH - i - frame_length > iframeMaxSize) {
                              isNeedDrop = true;
                          }
                      }
                  }

                  // Moves past the consumed frame; the decrement offsets the loop's increment so
                  // the next header check starts right after it.
                  i += HEAD_LENGTH;
                  i += frame_length;
                  offset = i;
                  frame_length = 0;
                  i--;
              }
          }
          // Unconsumed bytes from offset on are moved to the front to be completed by the next
          // call.
          tmpPos = size - offset;
          if (offset != 0) {
              System.arraycopy(tmpBuf, offset, tmpBuf, 0, size - offset);
          }

      } else {
          tmpPos = size;
      }
  }

  /**
   * Resets counters and marks every slot free under lock, waking any producer waiting in
   * add2buffer, then frees the native decoder and recycles the bitmaps; later calls do nothing
   * until init runs again.
   */
  public synchronized void destory() {
      if (isInited) {
          Logger.i(TAG, "need img drop statis:" + dropFrameStatic);
          synchronized (lock) {
              initData();
              lock.notifyAll();
          }
          imgListener = null;
          nativeDestroy();
          if (cacheBitmap != null && cacheBitmap.bitmap != null) {
              cacheBitmap.bitmap.recycle();
              cacheBitmap = null;
          }
          for (int i = 0; i < cacheBitmapArray.length; i++) {
              if (cacheBitmapArray[i].bitmap != null) {
                  cacheBitmapArray[i].bitmap.recycle();
                  cacheBitmapArray[i].bitmap = null;
              }
          }
          isInited = false;
      }
  }
  @Override
  protected void finalize() throws Throwable {
      destory();
      super.finalize();
  }

  // JNI prepare function
  private native void nativeInit(int outColorFormat);

  private native void nativeDestroy();

  public native long decodeFrameToDirectBuffer(ByteBuffer nBuffer);

  public native void nalUnitsFromDirectBuffer(ByteBuffer dBuffer, int bufSize,
      long timestamp);

  public native boolean isFrameReady();

  public native int getOutputByteSize();

  public native int getFrameWidth();

  public native int getFrameHeight();

  /**
   * Returns the first slot not holding an undisplayed picture; with none, requests a frame drop.
   */
  public CacheBitmap getFreeCacheBitmap() {
    for (int i = 0; i < CACHE_SIZE; i++) {
      if (cacheBitmapArray[i].free) {
        return cacheBitmapArray[i];
      }
    }
    isNeedDrop = true;
    return null;

  }

  /**
   * Returns the in-use slot with the smallest timestamp, which is the earliest decoded picture, or
   * null with a drop request if none is in use. Within this class, slots become free again only in
   * initData.
   */
  public CacheBitmap getShowCacheBitmap() {
    CacheBitmap cacheBitmap = null;
    for (int i = 0; i < CACHE_SIZE; i++) {
      if (!cacheBitmapArray[i].free) {
        if (cacheBitmap == null) {
          cacheBitmap = cacheBitmapArray[i];
        } else if (cacheBitmapArray[i].timestamp < cacheBitmap.timestamp) {
          cacheBitmap = cacheBitmapArray[i];
        }
      }
    }
    if(cacheBitmap == null){
        isNeedDrop = true;
    }
    return cacheBitmap;
  }

  /**
   * Sets up the native decoder for RGB_565 output and replaces the static slot pool; the isInited
   * guard makes repeated calls do nothing.
   */
  public synchronized void init() {
      if (!isInited) {
          nativeInit(COLOR_FORMAT_RGB565LE);
          for (int i = 0; i < CACHE_SIZE; i++) {
              CacheBitmap bitmap = new CacheBitmap();
              cacheBitmapArray[i] = bitmap;
          }
          cacheBitmap = new CacheBitmap();
          isInited = true;
      }
  }
  
  public void initData(){
      tmpPos = 0;
      sectmpPos = 0;
      isNeedDrop = false;
      isSureDrop = false;
      getFistIframe = false;
      baseDTS = 0;
      dropNum = 0;
      frame_length = 0;
      dropFrameStatic = 0;
      iframeMaxSize = 32*1024;
      for(int i=0;i<CACHE_SIZE;i++){
          cacheBitmapArray[i].free = true;
      }
      cacheBitmap.free = true;
  }

}
