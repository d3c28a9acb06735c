package com.welretra.mine.model;

/**
 * One row of the ambassador's success cases: the member's picture, name and a description.
 */
public class SuccessCase {
    /**
     * Unlike ECert's int id, this id is a long. Fields are set only in the constructor.
     */
    private long id;
    private String image;
    private String name;
    private String description;

    public SuccessCase(long id, String image, String name, String description) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
