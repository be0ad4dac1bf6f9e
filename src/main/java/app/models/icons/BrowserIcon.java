package app.models.icons;

/**
 * A top site: the page it opens and the image shown for it.
 */
public class BrowserIcon {
    public String url;
    public String iconUrl;
}
