package com.soltevik.android.cangyishu.sidebar;

import android.icu.text.Transliterator;

import java.io.Serializable;

/**
 * One artist row of the lists with a letter side bar: name, head image, the first letter of the
 * name's pinyin ("#" when it is no letter, e.g. the leading space of the hot artists) and the
 * selection. Sorts by pinyin, so the space-prefixed hot artists come first.
 */
public class User implements Serializable, Comparable<User> {
    private static Transliterator sToLatin;

    private String name;
    private String img_url;
    private String pinyin;
    private String firstLetter;
    private boolean select;

    public User(String name, String img_url) {
        this.name = name;
        this.img_url = img_url;
        pinyin = toLatin().transliterate(name == null ? "" : name).toUpperCase();
        firstLetter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    private static synchronized Transliterator toLatin() {
        if (sToLatin == null) {
            sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sToLatin;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int compareTo(User another) {
        return pinyin.compareTo(another.pinyin);
    }
}
