/*
 * Mutable holder for one game's fields, set by a constructor that copies its arguments without
 * checks, so any object field may be null.
 */
package app.games.data.model;

public class GameItem {
    public String code, url, name, description, imageUrl, color, colorDefault;
    public boolean isPortrait;
    /**
     * Boxed, so a rating can be absent; unboxing a null one into a double would throw.
     */
    public Double rating;
    public int gamePlays;
    public GameItem(String code, String url, String name, String description, boolean isPortrait, String square,
                    String color, String colorDefault, Double rating, int gamePlays) {
        this.code = code;
        this.url = url;
        this.name = name;
        this.description = description;
        this.isPortrait = isPortrait;
        this.imageUrl = square;
        this.color = color;
        this.colorDefault = colorDefault;
        this.rating = rating;
        this.gamePlays = gamePlays;
    }
}
