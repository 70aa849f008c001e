/*
 * Describes one artist inside a group: the group label, a head image URL and a name. The fields
 * are public and also have getters and setters, so fastjson can fill it when CangArtistBean's
 * Artists list is parsed. It is Serializable, and toString prints all three fields.
 */
package com.soltevik.android.api.entity.cangyishu;

import java.io.Serializable;

public class CangArtistGroup implements Serializable {

    public String Group;
    public String HeadImgUrl;
    public String Name;

    public String getGroup() {
        return Group;
    }

    public void setGroup(String Group) {
        this.Group = Group;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String HeadImgUrl) {
        this.HeadImgUrl = HeadImgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public String toString() {
        return "CangArtistGroup{" +
                "Group='" + Group + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }
}
