/*
 * Downloads one URL into a local file with several DownloadThread workers, each fetching an equal
 * contiguous block by HTTP range, and can resume from saved per-block progress. The constructor
 * probes the URL for its length and sizes the blocks. download then prepares the file, starts a
 * worker for each unfinished block and polls the workers every second. While polling it restarts
 * failed workers and reports progress to a DownloadListener until every worker is done, stopped or
 * given up. Workers call back into addDownloaded and updatePosition; getProgressArrays turns the
 * positions map into two comma strings that parseProgress reads back for a later resume.
 */
package com.bririrex.app.sdk.download.parallel;

import android.annotation.SuppressLint;

import com.bririrex.app.sdk.net.error.DownloadError;
import com.bririrex.app.sdk.net.callback.DownloadListener;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.Logger;
import com.bririrex.app.sdk.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ParallelDownloader {

    private DownloadThread[] threads;
    /**
     * Set true by notifyResult only after a successful finish.
     */
    public boolean stopped;
    /** 已下载字节大小 */
    private long downloadedBytes = 0;
    private File file;
    /**
     * Keys are 1-based block indexes as Integer, values are bytes done within that block as Long.
     */
    public Map positions;
    private String urlString;
    private long contentLength = 0;
    private long blockSize;
    /**
     * Restarts counted across all blocks of one run; once the count reaches 20, the download is
     * treated as failed.
     */
    private int retryCount;

    /**
     * Synchronized because every worker thread calls it after each chunk.
     */
    protected synchronized void addDownloaded(int size) {
        this.downloadedBytes += size;
    }

    protected synchronized void updatePosition(int threadIndex, long position) {
        this.positions.put(threadIndex, position);
    }

    /**
     * Makes one GET only to read the status and Content-Length; the body is never read, and the
     * connection is closed in finally.
     */
    public ParallelDownloader(String urlString, Map positions, File file, int threadNum) throws DownloadException {

        //创建目录
        FileUtils.mkdirs(file.getParent());
        HttpURLConnection con = null;

        try {
            URL url;
            this.urlString = urlString;
            url = new URL(this.urlString);
            this.file = file;
            //根据URL和本地文件初始化各个线程类
            this.threads = new DownloadThread[threadNum];
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(60000);
            con.setReadTimeout(60000);
            con.setRequestMethod("GET");
            con.setRequestProperty("Accept", "*/*");
            con.setRequestProperty("Referer", this.urlString);
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.connect();
            logHeaders(con);
            // These throws sit inside the try, so the catch below rewraps them, and callers
            // receive code 4099 with the original exception as its cause.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new DownloadException(4099);
            }
            // 获得文件长度
            this.contentLength = con.getContentLength();
            if (contentLength <= 0) {
                throw new DownloadException(4098);
            }
            this.positions = positions;
            // Ceiling division so the blocks cover every byte; for example, 1000 bytes over 3
            // threads gives 334, and the last block's range then ends at byte 1001.
            blockSize = (int) (contentLength % this.threads.length == 0 ? contentLength / this.threads.length : contentLength / this.threads.length +1);
            // Saved progress counts only when it has one entry per thread; its sum becomes the
            // starting downloadedBytes, so listener progress resumes from there.
            if (this.positions != null && this.positions.size() == this.threads.length) {
                for (int i = 0; i < this.threads.length; i++) {
                    this.downloadedBytes += (Long) this.positions.get(i+1);
                }
                Logger.log("ParallelDownloader", "has downlod size:"+downloadedBytes);
            }
        } catch (Exception e) {
            throw new DownloadException(4099, e);
        } finally {
            if (con != null)
                con.disconnect();
        }
    }

    public ParallelDownloader(String urlString, String downloadPosition, String downloadSize, File file, int threadNum) throws DownloadException {
         this(urlString, parseProgress(downloadPosition,downloadSize), file, threadNum);
    }

    /**
     * Pairs the two comma lists by index into a map from block index to bytes done, e.g. "1,2,3"
     * and "100,0,50" give {1=100, 2=0, 3=50}; an empty string returns null, which makes download
     * start from scratch.
     */
    @SuppressLint("UseSparseArrays")
    private static Map parseProgress(String downloadPosition, String downloadSize){
        if(StringUtils.isEmpty(downloadPosition) || StringUtils.isEmpty(downloadSize))
            return null;
        Logger.log("ParallelDownloader", "download info:"+downloadPosition+","+downloadSize);
        Map map = new HashMap();
        String[] positions = downloadPosition.split(",");
        String[] sizes = downloadSize.split(",");
        for (int i = 0; i < sizes.length; i++) {
            int threadIndex = Integer.valueOf(positions[i]);
            map.put(threadIndex, Long.valueOf(sizes[i]));
        }
        return map;
    }

    /**
     * 读取http头
     */
    public static Map readHeaders(HttpURLConnection con) {
        Map map = new LinkedHashMap();
        String value = "";
        // Header index 0 holds the status line, whose key is null, which is why logHeaders prints
        // a value without a key prefix.
        for (int i = 0; (value = con.getHeaderField(i)) != null; i++) {
            map.put(con.getHeaderFieldKey(i), value);
        }
        return map;
    }

    /**
     * 输出信息
     */
    private static void logMessage(String msg) {
        Logger.log("ParallelDownloader", msg);
    }

    public static void logHeaders(HttpURLConnection con) {
        Map<String,String> map = readHeaders(con);
        for (Map.Entry entry : map.entrySet()) {
            logMessage((entry.getKey() != null ? (String) entry.getKey() + ":" : "") + (String) entry.getValue());
        }
    }

    /**
     * An error takes precedence over a stop, and a stop over success; nothing is reported when
     * none of them applies.
     */
    private void notifyResult(boolean stopped, boolean finished, boolean err, DownloadListener listener){
        if(err){
            if(listener != null)
                listener.onError(new DownloadError(4099));
        }else {
            if(stopped){
                if(listener != null)
                    listener.onStopped(FileUtils.getFileName(this.urlString));
            }else if(finished){
                this.stopped = true;
                if(listener != null)
                    listener.onSuccess(FileUtils.getFileName(this.urlString));
            }
        }
    }

    public long getContentLength() {
        return this.contentLength;
    }

    @SuppressLint("UseSparseArrays")
    public long download(DownloadListener listener) throws IOException, InterruptedException {
        Logger.log("ParallelDownloader", "Start to parallel download file:"+this.urlString);
        URL url = new URL(this.urlString);
        // With no saved progress the download is fresh, so any old file is deleted and every block
        // starts at 0.
        if (this.positions == null) {
            if(this.file.exists())
                this.file.delete();
            this.positions = new HashMap();
            for (int i = 0; i < this.threads.length; i++){
                this.positions.put(i+1, 0L);
            }
        }else {
            // A progress map sized for a different thread count cannot be applied to these blocks,
            // so it is reset; the constructor also left it out of downloadedBytes.
            if(this.positions.size() != this.threads.length) {
                this.positions.clear();
                for (int i = 0; i < this.threads.length; i++){
                    this.positions.put(i+1, 0L);
                }
            }
        }
        RandomAccessFile file = null;
        try {
            //构建本地临时文件
            file = new RandomAccessFile(this.file, "rw");
            // Preallocating the full length lets each worker seek to its own offset and write
            // independently.
            if (this.contentLength > 0)
                file.setLength(this.contentLength);
        }finally {
            IoUtils.close(file);
        }
        if(listener != null)
            listener.onStart(contentLength);
        //启动每一个线程
        for (int i = 0; i < this.threads.length; i++) {
            // Complete blocks get no worker, and none start if downloadedBytes already reaches
            // contentLength; null slots are skipped below, so the loop then ends after its first
            // pass.
            if((long)this.positions.get(i+1) < blockSize && this.downloadedBytes < contentLength) {
                this.threads[i] = new DownloadThread(this, url, this.file, blockSize, (Long) this.positions.get(i + 1), i + 1);
                this.threads[i].setPriority(5);
                this.threads[i].setName("download_thread_" + i);
                this.threads[i].start();
            }else {
                threads[i] = null;
            }
        }
        boolean finished = false;
        boolean isStopped = false;
        boolean isErr = false;
        // Each pass assumes the run is finished and clears that only for a worker still running or
        // restarted; isStopped is also recomputed on every pass.
        while (!finished) {
            Thread.sleep(1000);
            finished = true;
            isStopped = false;
            for (int i = 0; i < this.threads.length; i++) {
                if (this.threads[i] != null && !this.threads[i].finished && !this.threads[i].stopped) {
                    // A failed worker is replaced by one resuming from its last reported position;
                    // retryCount is shared, so 20 restarts in total end all retries.
                    if (this.threads[i].getPosition() == -1 && retryCount < 20) {
                        this.threads[i] = new DownloadThread(this, url, this.file, blockSize, (Long) this.positions.get(i + 1), i + 1);
                        this.threads[i].setPriority(5);
                        this.threads[i].start();
                        retryCount++;
                    }
                    // After the error stop, a worker left at -1 no longer keeps the loop open, so
                    // the loop ends once every live worker has finished, stopped or failed.
                    if (this.threads[i].getPosition() != -1 || !isErr)
                        finished = false;
                } else if (this.threads[i] != null && this.threads[i].stopped) {
                    isStopped = true;
                }
            }
            // Out of retries with work left, every worker is asked to stop once and the run is
            // marked failed; polling continues until the workers exit.
            if(!finished && retryCount >= 20 && !isErr){
                for(DownloadThread thread : threads){
                    if(thread != null)
                        thread.stopDownload();
                }
                isErr = true;
            }
            if(listener != null)
                listener.onProgress(downloadedBytes);
        }
        notifyResult(isStopped, finished, isErr, listener);
        Logger.log("ParallelDownloader", "End to parallel download file:"+this.urlString+",download isStopped:"+isStopped+",is err:"+isErr);
        // The total includes bytes counted from resumed progress.
        return this.downloadedBytes;
    }

    /**
     * Inverse of parseProgress: block indexes and byte counts in the map's iteration order, e.g.
     * {1=100, 2=0} gives "1,2" and "100,0"; the two strings pair by position, so they need not be
     * sorted.
     */
    public String[] getProgressArrays() {
        String[] pos = new String[]{"", ""};
        boolean bt = true;
        for (Integer threadID : (Set<Integer>) this.positions.keySet()) {
            if (bt) {
                pos[0] = (pos[0] + threadID);
                pos[1] = (pos[1] + (Long) this.positions.get(threadID));
                bt = false;
            } else {
                pos[0] = (pos[0] + "," + threadID);
                pos[1] = (pos[1] + "," + this.positions.get(threadID));
            }
        }
        return pos;
    }

    /**
     * Only sends stop requests; download's loop sees the workers' stopped flags on its next pass
     * and reports onStopped.
     */
    public void stopThreads(){
        for (int i = 0; i < this.threads.length; i++) {
            if(this.threads[i] != null && !this.threads[i].isFinished()){
                this.threads[i].stopDownload();
            }
        }
    }
}
