/*
 * Immutable site record of name, url, image, description and date; the constructor drops
 * configCode and takes url before image.
 */
package app.news.model;

public class SiteDetails {
    public final String name;
    public final String url;
    public final String image;
    public final String description;
    public final String date;

    public SiteDetails(String configCode, String name, String url, String image, String description, String date) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.description = description;
        this.date = date;
    }
}
