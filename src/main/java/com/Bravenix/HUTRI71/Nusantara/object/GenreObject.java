package com.Bravenix.HUTRI71.Nusantara.object;

/**
 * A music genre, as the genre files under assets/genres hold it.
 */
public class GenreObject {
    private String id;
    private String name;

    /**
     * The fields are set only here. There are no setters.
     */
    public GenreObject(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
