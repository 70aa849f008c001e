/*
 * Carries the ids of an artwork, edition, frame and padding plus an agent code. They are exposed
 * both as public fields and through getters and setters that read and write those same fields.
 */
package com.soltevik.android.api.entity.detail.comment;

public class DetailAddShopCartBean {

    /**
     * No constructor is declared, so the four ids start at 0 and AgentCode starts at null until
     * they are assigned.
     */
    public int ArtworkId;
    public int EditionId;
    public int FrameId;
    public int PaddingId;
    public String AgentCode;

    /**
     * Getters and setters pass values straight through, with no range or null checks, so 0 and
     * negative ids are kept as given.
     */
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

    public String getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(String agentCode) {
        AgentCode = agentCode;
    }

    /**
     * Lists all five fields, quoting AgentCode so that an empty code shows as '' rather than
     * vanishing.
     */
    @Override
    public String toString() {
        return "DetailAddShopCartBean{" +
                "ArtworkId=" + ArtworkId +
                ", EditionId=" + EditionId +
                ", FrameId=" + FrameId +
                ", PaddingId=" + PaddingId +
                ", AgentCode='" + AgentCode + '\'' +
                '}';
    }
}
