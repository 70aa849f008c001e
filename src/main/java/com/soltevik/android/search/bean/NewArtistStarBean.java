/*
 * A plain serializable record of one artist: numeric id, code, name and head image URL. Each value
 * is reachable both as a public field and through a getter and setter pair.
 */
package com.soltevik.android.search.bean;

import java.io.Serializable;

public class NewArtistStarBean implements Serializable {
        public int Id;
        public String Code;
        public String Name;
        public String HeadImgUrl;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null value prints as 'null' rather than
        // being left out.
        return "NewArtistStarBean{" +
                "Id=" + Id +
                ", Code='" + Code + '\'' +
                ", Name='" + Name + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                '}';
    }

    /**
     * Leaves Id at 0 and every String at null until a setter is called or the fields are filled
     * directly.
     */
    public NewArtistStarBean() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }
}
