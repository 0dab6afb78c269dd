/*
 * Holds a site's name, image and link; the constructor's iconUrl argument is not kept.
 */
package app.news.model;

public class SiteBrief {
    public String name;
    public String image;
    public String link;

    public SiteBrief(String name, String image, String link, String iconUrl) {
        this.name = name;
        this.image = image;
        this.link = link;
    }
}
