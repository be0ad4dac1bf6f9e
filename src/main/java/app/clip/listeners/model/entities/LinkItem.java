package app.clip.listeners.model.entities;

/**
 * A website to open in the browser page.
 */
public class LinkItem {
    public String url;
}
