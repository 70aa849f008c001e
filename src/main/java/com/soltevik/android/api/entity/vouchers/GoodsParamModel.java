/*
 * Groups the four integer ids that identify one configured product: artwork, edition, frame and
 * padding. It is built in one constructor call, changeable through setters, and Java-serializable.
 */
package com.soltevik.android.api.entity.vouchers;

import java.io.Serializable;

/**
 * 产品模型
 */

public class GoodsParamModel implements Serializable {
    /**
     * Pinned so that serialized copies still load after the class changes. A mismatched id makes
     * deserialization throw InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    private int ArtworkId;//作品ID
    private int EditionId;//版本ID
    private int FrameId;//画框ID
    private int PaddingId;//边距ID

    /**
     * All four parameters are ints in the order artwork, edition, frame, padding, so a swapped
     * argument compiles without complaint.
     */
    public GoodsParamModel(int ArtworkId, int EditionId, int FrameId, int PaddingId) {
        this.ArtworkId = ArtworkId;
        this.EditionId = EditionId;
        this.FrameId = FrameId;
        this.PaddingId = PaddingId;
    }

    @Override
    public String toString() {
        return "GoodsParamModel{" +
                "ArtworkId=" + ArtworkId +
                ", EditionId=" + EditionId +
                ", FrameId=" + FrameId +
                ", PaddingId=" + PaddingId +
                '}';
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int ArtworkId) {
        this.ArtworkId = ArtworkId;
    }

    public int getEditionId() {
        return EditionId;
    }

    public void setEditionId(int EditionId) {
        this.EditionId = EditionId;
    }

    public int getFrameId() {
        return FrameId;
    }

    public void setFrameId(int FrameId) {
        this.FrameId = FrameId;
    }

    public int getPaddingId() {
        return PaddingId;
    }

    public void setPaddingId(int PaddingId) {
        this.PaddingId = PaddingId;
    }
}
