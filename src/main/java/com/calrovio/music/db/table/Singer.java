/*
 * Holds one SINGER row as six plain fields with matching getters and setters, none of which check
 * or change the value passing through.
 */
package com.calrovio.music.db.table;

/**
 * Row of the SINGER table, as SingerDao reads and writes it.
 */
public class Singer {
    /**
     * Boxed, so it is null on an object made with the no-argument constructor; the other five
     * fields are Strings and start null too, so every getter can return null.
     */
    private Long id;
    private String singername;
    private String country;
    private String singer_mid;
    private String singer_pic;
    private String letter;

    public Singer() {
    }

    /**
     * Takes the five Strings in field order; mixing two of them up compiles and stores each in the
     * wrong field.
     */
    public Singer(Long id, String singername, String country, String singer_mid, String singer_pic, String letter) {
        this.id = id;
        this.singername = singername;
        this.country = country;
        this.singer_mid = singer_mid;
        this.singer_pic = singer_pic;
        this.letter = letter;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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
}
