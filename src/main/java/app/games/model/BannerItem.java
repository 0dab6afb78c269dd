/*
 * Holds one banner's link and image; the constructor takes the link first, then the image.
 */
package app.games.model;

public class BannerItem {
    public final String image;
    public final String link;

    public BannerItem(String link, String image) {
        this.link = link;
        this.image = image;
    }
}
