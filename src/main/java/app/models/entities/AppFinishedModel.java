package app.models.entities;

/**
 * One finished download, stored as a row of the AppFinishedModel table.
 */
public class AppFinishedModel {
    public int id;
    public String savepath;
    public String size;
    public String thumbnail;
    public String title;
    public String url;
    public String website;
}
