package app.models.entities;

/**
 * A history or bookmark entry, kept in SharedPreferences as JSON.
 */
public class BookmarkEntity {
    public String title;
    public String url;
}
