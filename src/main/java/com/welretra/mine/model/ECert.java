package com.welretra.mine.model;

/**
 * One e-certificate row of the list: the certificate image, its name, the competition it was
 * granted for, the granting host and the grant date.
 */
public class ECert {
    private int id;
    private String image;
    private String title;
    private String description;
    private String institution;
    private String time;

    /**
     * Fields are set only here and there are no setters, so a row never changes after it is built.
     * time is kept as a ready-made string.
     */
    public ECert(int id, String image, String title, String description, String institution, String time) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.description = description;
        this.institution = institution;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInstitution() {
        return institution;
    }

    public String getTime() {
        return time;
    }
}
