package app.news.model;

public class NewsItem {
    public String title;
    public String description;
    public String imageUrl;
    public String category;

    /**
     * Only title, description, imageUrl and category are stored. pubDate, source and link are
     * dropped.
     */
    public NewsItem(String title, String description, String imageUrl, String pubDate, String source, String link, String category) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.category = category;
    }
}
