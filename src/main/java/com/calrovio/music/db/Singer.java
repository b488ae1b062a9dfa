/*
 * Stores one singer as an ObjectBox entity. It has a public id that the generated cursor and id
 * getter use directly, and five string fields that SingerCursor reads only through their getters.
 * toString prints all six fields for display or logging.
 */
package com.calrovio.music.db;

import io.objectbox.annotation.Entity;

@Entity
public class Singer {

    /**
     * Left public because SingerCursor and Singer_.SingerIdGetter access it without a getter. It
     * stays 0 until a put stores the assigned id here.
     */
    public long id;

    /**
     * Reached only through getters and setters. Any of these may be null, and a null one is
     * skipped on put rather than stored.
     */
    private String singername;
    private String country;
    private String singer_mid;
    private String singer_pic;
    private String letter;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSingername() {
        return singername;
    }

    public void setSingername(String singername) {
        this.singername = singername;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSinger_mid() {
        return singer_mid;
    }

    public void setSinger_mid(String singer_mid) {
        this.singer_mid = singer_mid;
    }

    public String getSinger_pic() {
        return singer_pic;
    }

    public void setSinger_pic(String singer_pic) {
        this.singer_pic = singer_pic;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Null fields print as the text null inside the quotes. For example, an unset country shows as
     * country='null'.
     */
    @Override
    public String toString() {
        return "Singer{" +
                "id=" + id +
                ", singername='" + singername + '\'' +
                ", country='" + country + '\'' +
                ", singer_mid='" + singer_mid + '\'' +
                ", singer_pic='" + singer_pic + '\'' +
                ", letter='" + letter + '\'' +
                '}';
    }
}
