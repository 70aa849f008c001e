/*
 * Models an artist listing response read with Gson, as the SerializedName annotations show.
 * Results nest three levels: Body holds a list of groups (BodyBean.ArtistsBean), and each group
 * has a Group label and a list of Artist.ArtistsBean entries carrying group, head image URL and
 * name. The top-level Group and Artists fields repeat the shape of one group beside Succeed, Msg
 * and ResultCode. Every accessor reads or writes its field directly with no checks.
 */
package com.soltevik.android.api.entity.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Artist {

    private String Group;
    private List<ArtistsBean> Artists;
    private BodyBean Body;
    private String ResultCode;
    private boolean Succeed;
    private String Msg;

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public List<ArtistsBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<ArtistsBean> artists) {
        Artists = artists;
    }

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean body) {
        Body = body;
    }

    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean succeed) {
        Succeed = succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    /**
     * Index, DisplayName, Name and ValueType describe the section itself; only ArtistsX carries
     * the artist groups.
     */
    public static class BodyBean {

        private int Index;
        private String DisplayName;
        private String Name;
        private String ValueType;
        /**
         * SerializedName binds the JSON key Artists to this field. Inside BodyBean the bare name
         * ArtistsBean resolves to the nested BodyBean.ArtistsBean, so this list holds groups, not
         * single artists, and renaming the field leaves the key unchanged.
         */
        @SerializedName("Artists")
        private List<ArtistsBean> ArtistsX;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String displayName) {
            DisplayName = displayName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getValueType() {
            return ValueType;
        }

        public void setValueType(String valueType) {
            ValueType = valueType;
        }

        public List<ArtistsBean> getArtistsX() {
            return ArtistsX;
        }

        public void setArtistsX(List<ArtistsBean> artistsX) {
            ArtistsX = artistsX;
        }

        public static class ArtistsBean {
            /**
             * Gson matches the keys Group and Artists through these annotations, so the fields can
             * carry the X suffix; removing an annotation would make Gson look for a key named
             * GroupX or ArtistsX instead.
             */
            @SerializedName("Group")
            private String GroupX;
            /**
             * The qualified Artist.ArtistsBean matters: the bare name here would mean this group
             * class itself, so each entry would be parsed as another group.
             */
            @SerializedName("Artists")
            private List<Artist.ArtistsBean> ArtistsX;

            public String getGroupX() {
                return GroupX;
            }

            public void setGroupX(String groupX) {
                GroupX = groupX;
            }

            public List<Artist.ArtistsBean> getArtistsX() {
                return ArtistsX;
            }

            public void setArtistsX(List<Artist.ArtistsBean> artistsX) {
                ArtistsX = artistsX;
            }

        }
    }

    /**
     * A single artist entry; Group repeats the group label on each artist, and no field is checked
     * for null.
     */
    public static class ArtistsBean {

        private String Group;
        private String HeadImgUrl;
        private String Name;

        public String getGroup() {
            return Group;
        }

        public void setGroup(String group) {
            Group = group;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            HeadImgUrl = headImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

    }
}
