package com.calrovio.music.bean;

/**
 * A music source in the search's source picker: its icon, its name and the value the search sends.
 */
public class SourceBean {
    private final int iconResId;
    private final String name;
    private final String value;

    public SourceBean(int iconResId, String name, String value) {
        this.iconResId = iconResId;
        this.name = name;
        this.value = value;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
