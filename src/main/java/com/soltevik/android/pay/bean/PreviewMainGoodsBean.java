/*
 * Identifies the main goods of an order preview by four ids: artwork, edition, padding and frame.
 * It is Serializable without an explicit serialVersionUID, so the JVM computes one from the class
 * shape, and changing the class changes that value. Its toString lists FrameId before PaddingId,
 * unlike the field order.
 */
package com.soltevik.android.pay.bean;

import java.io.Serializable;

public class PreviewMainGoodsBean implements Serializable{

    /**
     * An int field, so an unset id reads as 0 rather than null.
     */
    public int ArtworkId;
    public int EditionId;
    public int PaddingId;
    public int FrameId;

    @Override
    public String toString() {
        return "PreviewMainGoodsBean{" +
                "ArtworkId=" + ArtworkId +
                ", EditionId=" + EditionId +
                ", FrameId=" + FrameId +
                ", PaddingId=" + PaddingId +
                '}';
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public int getEditionId() {
        return EditionId;
    }

    public void setEditionId(int editionId) {
        EditionId = editionId;
    }

    public int getFrameId() {
        return FrameId;
    }

    public void setFrameId(int frameId) {
        FrameId = frameId;
    }

    public int getPaddingId() {
        return PaddingId;
    }

    public void setPaddingId(int paddingId) {
        PaddingId = paddingId;
    }
}
