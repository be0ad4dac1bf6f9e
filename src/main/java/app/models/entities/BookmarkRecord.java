package app.models.entities;

/**
 * One browser tab, stored as a row of the TabModel table.
 */
public class BookmarkRecord {
    public int id;
    public String title;
    public String url;
}
