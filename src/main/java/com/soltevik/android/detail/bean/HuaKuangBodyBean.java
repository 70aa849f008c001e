/*
 * Groups one frame entry with a list of padding entries, both of type HuaKuangPaddingBean, as
 * public fields that also have plain accessors. It implements Serializable without a
 * serialVersionUID, so Java computes one from the class shape, and any field change alters it.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;
import java.util.List;

public class HuaKuangBodyBean implements Serializable {

    public HuaKuangPaddingBean ArtworkFrame;
    public List<HuaKuangPaddingBean> Paddings;

    @Override
    public String toString() {
        return "HuaKuangBodyBean{" +
                "ArtworkFrame=" + ArtworkFrame +
                ", Paddings=" + Paddings +
                '}';
    }

    public HuaKuangPaddingBean getArtworkFrame() {
        return ArtworkFrame;
    }

    public void setArtworkFrame(HuaKuangPaddingBean artworkFrame) {
        ArtworkFrame = artworkFrame;
    }

    public List<HuaKuangPaddingBean> getPaddings() {
        return Paddings;
    }

    public void setPaddings(List<HuaKuangPaddingBean> paddings) {
        Paddings = paddings;
    }
}
