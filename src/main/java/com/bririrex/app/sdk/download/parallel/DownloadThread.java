/*
 * Downloads one block of a file over HTTP on its own thread and writes it into the shared local
 * file at that block's offset. ParallelDownloader creates one thread per block, passing the
 * 1-based block index and how many bytes of that block are already done. It then polls the public
 * finished and stopped flags and getPosition. A position of -1 means the attempt failed, and the
 * parent may start a new thread from its saved progress. Each chunk written is reported back
 * through updatePosition and addDownloaded, so the parent's map holds resumable progress.
 */
package com.bririrex.app.sdk.download.parallel;

import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {

    private ParallelDownloader parent;
    private File file;
    /** 线程ID */
    private int threadIndex = -1;
    /** 开始位置 */
    private long position;
    /** 块大小 */
    private long blockSize;
    /** 需要下载的URL */
    private URL url;
    /** 下载完成标记 */
    public volatile boolean finished = false;

    /**
     * Set when the thread exits after stopDownload, so the parent reports a stop rather than
     * success.
     */
    public volatile boolean stopped = false;

    /**
     * Written by stopDownload from another thread and checked after each chunk read, hence
     * volatile.
     */
    private volatile boolean stopRequested = false;

    /**
     * 构造函数
     */
    public DownloadThread(ParallelDownloader parent, URL url, File file, long blockSize, long position, int threadIndex) {
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;
        this.parent = parent;
        this.threadIndex = threadIndex;
        this.position = position;
    }

    /**
     * The thread exits at the next chunk boundary, or through the catch block if the interrupted
     * read fails.
     */
    public void stopDownload() {
        stopRequested = true;
        interrupt();
    }

    public boolean isFinished() {
        return finished;
    }

    public long getPosition() {
        return position;
    }

    @Override
    public void run() {
        // A block that is already complete (position equal to blockSize) makes the thread end at
        // once without setting finished.
        if(position < blockSize) {
            HttpURLConnection con = null;
            RandomAccessFile file = null;
            InputStream is = null;
            try {
                con = (HttpURLConnection) this.url.openConnection();
                con.setConnectTimeout(60000);
                con.setReadTimeout(60000);
                con.setRequestMethod("GET");
                con.setRequestProperty("Accept", "*/*");
                con.setRequestProperty("Referer", url.toString());
                con.setRequestProperty("Charset", "UTF-8");
                // Block k covers bytes blockSize*(k-1) through blockSize*k-1, and the request
                // resumes past the bytes already done; for example, blockSize 100, threadIndex 2
                // and position 30 give bytes=130-199.
                long startPos = blockSize * (threadIndex - 1) + position;
                long endPos = blockSize * threadIndex -1;
                con.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
                con.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
                con.setRequestProperty("Connection", "Keep-Alive");
                is = con.getInputStream();
                // A 200 instead of 206 means the server ignored Range and sent the file from byte
                // 0, so the stream is advanced to startPos by hand; when skip returns 0, one byte
                // is read to make progress or to detect the end of the stream.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    long skipped = 0;
                    while (skipped < startPos) {
                        long n = is.skip(startPos - skipped);
                        if (n <= 0) {
                            if (is.read() == -1) break;
                            n = 1;
                        }
                        skipped += n;
                    }
                }
                byte[] buf = new byte[1024];
                Logger.log("ParallelDownloadThread", "Thread " +threadIndex+ " start download from position " + startPos + ",end:"+endPos);
                file = new RandomAccessFile(this.file, "rw");
                file.seek(startPos);
                while (this.position < blockSize) {
                    // Never reads past the block end, so this thread cannot overwrite the next
                    // block even when the server sent the whole file.
                    int len = is.read(buf, 0, (int) Math.min(buf.length, blockSize - this.position));
                    // End of stream also ends the loop; this is how the last block stops, since
                    // its range may extend past the content length.
                    if (len == -1 || stopRequested) {
                        break;
                    }
                    file.write(buf, 0, len);
                    this.position += len;
                    this.parent.updatePosition(this.threadIndex, this.position);
                    this.parent.addDownloaded(len);
                }
                // Leaving the loop without a stop request counts as finished, whether the block
                // filled up or the stream ended.
                if(stopRequested){
                    stopped = true;
                }else {
                    this.finished = true;
                }
            } catch (Exception e) {
                if(stopRequested){
                    stopped = true;
                }
                // The value -1 tells the parent's monitor loop to restart this block from the last
                // position saved in the parent's positions map.
                this.position = -1;
                Logger.log("ParallelDownloadThread", e);
            } finally {
                IoUtils.close(file);
                IoUtils.close(is);
                if (con != null)
                    con.disconnect();

            }
        }

    }
}
