/*
 * Carries the answer of a login request with its own code and msg next to the user's id, token,
 * nickname, avatar, phone, status and end_date. Because code and msg sit in this object itself, a
 * caller reading it directly must check code before using the token.
 */
package com.calrovio.music.http.bean;

public class LoginBean {
    private int code;
    /**
     * A second int code beside code; both stay 0 when missing, so a 0 alone cannot show that the
     * key was sent.
     */
    private int active_code;
    private String msg;
    private String userid;
    private String token;
    private String nickname;
    private String avatar;
    private String phone;
    private String status;
    /**
     * Held as the server's text; nothing here parses it.
     */
    private String end_date;
    /**
     * A long, so numbers past 2147483647 parse without overflow; a missing key leaves 0.
     */
    private long request_time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getActive_code() {
        return active_code;
    }

    public void setActive_code(int active_code) {
        this.active_code = active_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public long getRequest_time() {
        return request_time;
    }

    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }
}
