package app.models.entities;

import java.io.Serializable;

/**
 * One video found on a page, offered in the download sheet.
 */
public class VideoOption implements Serializable {
    public String url;
    public String fileName;
    public String size;
    public boolean selected;
}
