// Stands in for a file-download library (download.FileDownloader, which can't be had here):
// downloads a URL with OkHttp into a public storage directory
// (Environment.getExternalStoragePublicDirectory(type)), naming the file after the URL's last path
// segment, and reports the saved path or the error on the main thread.
package download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloader {
    private interface OnSaved {
        void saved(File file);
    }

    private static FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FileDownloader() {
    }

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Saves into the public directory of directoryType (an Environment.DIRECTORY_* name), creating
     * it if createDirectory; an existing file of the same name is replaced if overwrite, otherwise
     * the new one gets a " (n)" suffix.
     */
    public void downloadFile(String url, String directoryType, boolean createDirectory, boolean overwrite,
                             DownloadCallback callback) {
        download(url, Environment.getExternalStoragePublicDirectory(directoryType), createDirectory, overwrite,
                callback, null);
    }

    /** Saves into the public directory of directoryType under a new name and has the media scanner index it. */
    public void saveToPublicDirectory(String url, Context context, String directoryType, DownloadCallback callback) {
        Context app = context.getApplicationContext();
        download(url, Environment.getExternalStoragePublicDirectory(directoryType), true, false, callback,
                file -> MediaScannerConnection.scanFile(app, new String[]{file.getAbsolutePath()}, null, null));
    }

    private void download(String url, File directory, boolean createDirectory, boolean overwrite,
                          DownloadCallback callback, OnSaved onSaved) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            mainHandler.post(() -> callback.error(new IllegalArgumentException("Not an http(s) URL: " + url)));
            return;
        }
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.error(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = null;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + httpUrl);
                    }
                    if (createDirectory && !directory.isDirectory() && !directory.mkdirs()) {
                        throw new IOException("Cannot create " + directory);
                    }
                    target = targetFile(directory, fileName(httpUrl), overwrite);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    File saved = target;
                    if (onSaved != null) {
                        onSaved.saved(saved);
                    }
                    mainHandler.post(() -> callback.onDownLoadFilePath(saved.getAbsolutePath()));
                } catch (IOException | RuntimeException e) {
                    if (target != null) {
                        target.delete();
                    }
                    mainHandler.post(() -> callback.error(e));
                }
            }
        });
    }

    private static String fileName(HttpUrl url) {
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download" : last;
    }

    private static File targetFile(File directory, String name, boolean overwrite) {
        File file = new File(directory, name);
        if (overwrite || !file.exists()) {
            return file;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            file = new File(directory, base + " (" + i + ")" + ext);
            if (!file.exists()) {
                return file;
            }
        }
    }
}
