/*
 * Callbacks through which a presenter delivers artwork detail results to the screen: scene, frame
 * and detail responses, like and unlike outcomes, cart count, add-to-cart result and share URL,
 * plus error messages.
 */
package com.soltevik.android.api.view.detail.comment;

import com.soltevik.android.api.view.View;
import com.soltevik.android.detail.bean.DetailBodyResponse;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.detail.bean.LifeSceneResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;

public interface DetailView extends View {

    void onDetailScen(LifeSceneResponse scen);

    void onFrameInfo(HuaKuangResponse response);

    void onDetailInfo(DetailBodyResponse bean);

    void onDetailError(String msg);

    void want(boolean suc);

    void unWant(boolean suc);

    void cartCount(int count);

    void onViPop(boolean isLikeBespokeShop);

    void onAddToShopcart(SubBaseStringResponse bodyResponse);

    void onShareURL(String url);
}
