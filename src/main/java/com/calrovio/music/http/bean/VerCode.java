/*
 * Holds one String, ver_seq, which is stored and read as is and stays null until it is set.
 */
package com.calrovio.music.http.bean;

public class VerCode {
    private String ver_seq;

    public String getVer_seq() {
        return ver_seq;
    }

    public void setVer_seq(String ver_seq) {
        this.ver_seq = ver_seq;
    }
}
