/*
 * Holds a title and link; the constructor's iconUrl argument is not kept.
 */
package app.news.model;

public class TitleLink {
    public String title;
    public String link;

    public TitleLink(String title, String link, String iconUrl) {
        this.title = title;
        this.link = link;
    }
}
