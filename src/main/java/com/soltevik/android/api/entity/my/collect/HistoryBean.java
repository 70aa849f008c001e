/*
 * Serializable group of history entries that share one Date, kept as raw text, with the items in
 * the Artworks list.
 */
package com.soltevik.android.api.entity.my.collect;

import java.io.Serializable;
import java.util.List;

public class HistoryBean implements Serializable {

    public String Date;
    public List<HistoryItemBean> Artworks;

    /**
     * Prints the date and each item through HistoryItemBean's toString.
     */
    @Override
    public String toString() {
        return "HistoryBean{" +
                "Date='" + Date + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<HistoryItemBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<HistoryItemBean> artworks) {
        Artworks = artworks;
    }
}
