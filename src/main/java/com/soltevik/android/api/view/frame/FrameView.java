/*
 * Callbacks for the frame screen: the presenter supplies the frame list, updated fee details,
 * messages and a success signal, and can ask the screen to close its bottom sheet.
 */
package com.soltevik.android.api.view.frame;

import com.soltevik.android.api.view.View;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangFeeBean;

import java.util.List;

public interface FrameView extends View {

    void setupFrameData(List<HuaKuangBodyBean> frameList);

    void dismissBottomSheet();

    void updateFrameFee(HuaKuangFeeBean feeMsg);

    void showMessage(String message);

    void updateSuccess();
}
