package app.model.entity;

import java.io.Serializable;

/**
 * One running download, sent in the "model" list of the progress broadcasts.
 */
public class DownloadItem implements Serializable {
    public int id;
    public String url;
    public int size;
    public String title;
    public int progress;
    public String thumbnail;
    public long downloadedSize;
    public long totalSize;

    public String getTitle() {
        return title;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
