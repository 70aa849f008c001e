/*
 * Adds a list of Ads to BaseBean's fields; MulOriginal wraps an instance as an ITEM_TOPICS row.
 */
package com.soltevik.android.api.entity.find.original;

import java.io.Serializable;
import java.util.List;

public class Topics extends BaseBean implements Serializable {

  private List<Ads> Ads;

  public List<Ads> getAds() {
    return Ads;
  }

  public void setAds(List<Ads> ads) {
    Ads = ads;
  }


}
