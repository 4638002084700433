// Stands in for a file-download library's callback (download.DownloadCallback, which can't be had
// here). FileDownloader calls onDownLoadFilePath or error on the main thread; it makes no
// onFileDownStatus progress reports.
package download;

public interface DownloadCallback {
    void onFileDownStatus(int state, Object o, int downLoadState, long currentProgress, long maxProgress);

    void onDownLoadFilePath(String downloadPath);

    void error(Exception e);
}
