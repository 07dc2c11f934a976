/*
 * Downloads an apk over HTTP into the xmaili directory on external storage and reports on it with
 * broadcasts limited to this app's package. Each ACTION_START command spawns a DownloadThread that
 * first asks for the content length, sizes the file to it, then reads the body through a second
 * request with a Range header. It broadcasts START, then UPDATE about once a second, then
 * FINISHED, or ERROR when the url is malformed, an I/O call fails or the second response is
 * neither 200 nor 206.
 */
package com.obraren.xmaili.business.download.apk;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载APK的服务
 */
public class XmailiDownloadApkService extends Service {

    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    public static final String ACTION_FINISHED = "ACTION_FINISHED";
    public static final String ACTION_CANCEL = "ACTION_CANCEL";
    public static final String ACTION_ERROR = "ACTION_ERROR";
    /**
     * Computed once when the class loads; the trailing slash lets file names be appended directly.
     */
    private static final String apkDirectory =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/xmaili/";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any other action starts nothing.
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            String url = intent.getStringExtra(ApkExtras.URL_EXTRA);
            String apkName = intent.getStringExtra(ApkExtras.APK_NAME_EXTRA);
            DownloadThread downloadThread = new DownloadThread(url, apkName);
            downloadThread.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下载线程
     */
    public class DownloadThread extends Thread {
        private String url;
        private String fileName;

        public DownloadThread(String url, String fileName) {
            this.url = url;
            // ".apk" is always appended, so a name already ending in ".apk" becomes "app.apk.apk".
            this.fileName = String.format("%s.apk", fileName);
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            HttpURLConnection connection2 = null;
            InputStream inputStream = null;
            RandomAccessFile accessFile = null;
            try {
                URL mUrl = new URL(url);
                connection = (HttpURLConnection) mUrl.openConnection();
                connection.setConnectTimeout(5000);
                connection.setRequestMethod("GET");
                // 获取Apk 总长度
                int length = -1;
                // Length stays -1 unless the first response is 200, and getContentLength also
                // returns -1 when the server sends no length.
                if (connection.getResponseCode() == 200) {
                    length = connection.getContentLength();
                }

                File apkDir = new File(apkDirectory);
                if (!apkDir.exists()) {
                    // Only the last directory level is created; if that fails, opening the file
                    // below throws an IOException and the ERROR broadcast is sent.
                    apkDir.mkdir();
                }

                //创建一个文件
                File file = new File(apkDir, fileName);

                // Mode "rwd" writes content updates straight to storage; setLength sizes the file
                // to the known length, or to zero when it is unknown, which also cuts down an
                // older file of the same name.
                accessFile = new RandomAccessFile(file, "rwd");
                accessFile.setLength(Math.max(length, 0));

                // 开始下载
                connection2 = (HttpURLConnection) mUrl.openConnection();
                connection2.setConnectTimeout(5000);
                connection2.setRequestMethod("GET");
                // Byte ranges are inclusive, so "bytes=0-5000" for a 5000-byte body asks for the
                // whole file.
                connection2.setRequestProperty("Range", "bytes=" + 0 + "-" + length);

                int responseCode = connection2.getResponseCode();
                // The same intent is reused for UPDATE and FINISHED, so those broadcasts still
                // carry the path extra set here.
                Intent intent = new Intent();
                intent.setAction(ACTION_START);
                intent.setPackage(getPackageName());
                intent.putExtra(ApkExtras.APK_PATH_EXTRA,
                        String.format("%s%s", apkDirectory, fileName));
                // START is sent once the second request has answered, before its code is checked.
                sendBroadcast(intent);
                // A server that ignores the Range header answers 200 with the whole file, which is written the same way.
                if (responseCode == 206 || responseCode == 200) {
                    inputStream = connection2.getInputStream();
                    int total = 0;   // 下载总长度
                    byte[] buffer = new byte[1024];
                    long time = System.currentTimeMillis();

                    int len = -1;
                    while ((len = inputStream.read(buffer)) != -1) {
                        accessFile.write(buffer, 0, len);
                        total += len;
                        // 每隔一秒广播一次进度
                        if (System.currentTimeMillis() - time > 1000) {
                            time = System.currentTimeMillis();
                            // With 2500 of 5000 bytes read, 2500 * 100 / 5000 gives 50;
                            // multiplying as long keeps files above about 21 MB from overflowing
                            // int.
                            int progress = (int) (total * 100L / length);
                            intent.setAction(ACTION_UPDATE);
                            intent.putExtra(ApkExtras.PROGRESS_EXTRA, progress);
                            intent.putExtra(ApkExtras.APK_LENGTH_EXTRA, length);
                            intent.putExtra(ApkExtras.APK_FINISH_LENGTH_EXTRA, total);
                            sendBroadcast(intent);
                        }
                    }
                } else {
                    // Nothing was written: an error, not a finished download.
                    throw new IOException("HTTP " + responseCode);
                }

                // 下载完成
                intent.setAction(ACTION_FINISHED);
                // Reached only when the read loop ends normally; any exception skips FINISHED and
                // goes to an ERROR broadcast.
                sendBroadcast(intent);
            } catch (MalformedURLException e) {
                // Error broadcasts carry no extras, only the action and the package.
                sendBroadcast(new Intent().setAction(ACTION_ERROR).setPackage(getPackageName()));
                e.printStackTrace();
            } catch (IOException e) {
                sendBroadcast(new Intent().setAction(ACTION_ERROR).setPackage(getPackageName()));
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, disconnecting both connections and closing
                // the stream and the file.
                if (connection != null) {
                    connection.disconnect();
                }
                if (connection2 != null) {
                    connection2.disconnect();
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (accessFile != null) {
                        accessFile.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            super.run();
        }
    }

}
