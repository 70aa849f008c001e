/*
 * Holds a picture entry that is read-only after construction: the constructor sets an extra
 * picture string, an index, a title, a link and a summary, and only getters follow, so changing a
 * value means building a new instance.
 */
package com.soltevik.android.api.entity.find.original;

import java.io.Serializable;

public class Pictures implements Serializable {

  /**
   * Declared ahead of the fields it prints, which Java allows because member order does not
   * matter; null strings show as 'null'.
   */
  @Override public String toString() {
    return "Pictures{"
        + "ElsePicture='"
        + ElsePicture
        + '\''
        + ", Index="
        + Index
        + ", Title='"
        + Title
        + '\''
        + ", Url='"
        + Url
        + '\''
        + ", Summary='"
        + Summary
        + '\''
        + '}';
  }

  private String ElsePicture;
  private int Index;
  private String Title;
  private String Url;
  private String Summary;

  public Pictures(String elsePicture, int index, String title, String url, String summary) {
    ElsePicture = elsePicture;
    Index = index;
    Title = title;
    Url = url;
    Summary = summary;
  }

  public String getElsePicture() {
    return ElsePicture;
  }

  public int getIndex() {
    return Index;
  }

  public String getTitle() {
    return Title;
  }

  public String getUrl() {
    return Url;
  }

  public String getSummary() {
    return Summary;
  }
}
