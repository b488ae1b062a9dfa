package com.calrovio.music.http.bean;

/**
 * Named by its api call; the app reads none of its fields.
 */
public class QiniuToken {
}
