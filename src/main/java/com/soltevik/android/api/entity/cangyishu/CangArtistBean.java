/*
 * Holds one artist group from the artist list reply: a group label and the artists filed under it.
 * CangArtistCallback builds these with fastjson from each element of the Body array, and the JSON
 * keys match the capitalised public field names.
 */
package com.soltevik.android.api.entity.cangyishu;

import java.io.Serializable;
import java.util.List;

public class CangArtistBean implements Serializable {

    public String Group;
    public List<CangArtistGroup> Artists;

    @Override
    public String toString() {
        return "CangArtistBean{" +
                "Group='" + Group + '\'' +
                ", Artists=" + Artists +
                '}';
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String Group) {
        this.Group = Group;
    }

    public List<CangArtistGroup> getArtists() {
        return Artists;
    }

    public void setArtists(List<CangArtistGroup> Artists) {
        this.Artists = Artists;
    }

}
