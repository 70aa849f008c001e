/*
 * Serializable holder for one named group of artists. fastjson fills it from the "Body" array of
 * the artist reply, and it is passed between screens in a Bundle; toString prints both fields for
 * logging.
 */
package com.soltevik.android.cangyishu;

import com.soltevik.android.api.entity.cangyishu.CangArtistGroup;
import java.io.Serializable;
import java.util.List;

public class CangArtistBean implements Serializable{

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
