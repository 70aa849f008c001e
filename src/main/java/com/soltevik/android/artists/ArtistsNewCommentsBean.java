/*
 * One comment, made up of the sender's name and the text, from an artist's home page; toString
 * prints both fields for logging.
 */
package com.soltevik.android.artists;

import java.io.Serializable;

/**
 * 艺术家首页的一条评论（弹幕）: who wrote it and what.
 */

public class ArtistsNewCommentsBean implements Serializable {
    public String FromUserName;
    public String Content;

    @Override
    public String toString() {
        return "ArtistsNewCommentsBean{" +
                "FromUserName='" + FromUserName + '\'' +
                ", Content='" + Content + '\'' +
                '}';
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public String getContent() {
        return Content;
    }
}
