package com.soltevik.android.ui.model;

import java.util.List;

/**
 * The artist list as ArtistsPresenter reads it: Body is a list of groups, each with its name and
 * its artists.
 */
public class Artist {

    private List<BodyBean> Body;

    public List<BodyBean> getBody() {
        return Body;
    }

    public static class BodyBean {

        private String Group;
        private List<ArtistsBean> Artists;

        public String getGroup() {
            return Group;
        }

        public List<ArtistsBean> getArtists() {
            return Artists;
        }

        public static class ArtistsBean {

            private String Name;
            private String HeadImgUrl;

            public String getName() {
                return Name;
            }

            public String getHeadImgUrl() {
                return HeadImgUrl;
            }
        }
    }
}
