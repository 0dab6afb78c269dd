/*
 * Plain holder pairing a site name with its url.
 */
package app.news.model;

public class SiteLink {
    public String name;
    public String url;

    public SiteLink(String name, String url) {
        this.name = name;
        this.url = url;
    }

}
