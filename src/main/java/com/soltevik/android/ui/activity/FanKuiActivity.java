/*
 * Feedback form screen: the user enters a message and an optional contact, and tapping the submit
 * view sends both through a FanKuiPresenter. Results come back through the FanKuiView callbacks,
 * and only onSuccess acts on them. It closes the screen when a submission is accepted and
 * otherwise shows the server's message.
 */
package com.soltevik.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.FanKuiBean;
import com.soltevik.android.api.presenter.find.FanKuiPresenter;
import com.soltevik.android.api.view.find.FanKuiView;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.StringUtil;

public class FanKuiActivity extends BaseActivity implements FanKuiView {

  @BindView(R.id.header_iv_back)
  ImageView header_iv_back;
  @BindView(R.id.header_tv_title)
  TextView header_tv_title;
  @BindView(R.id.y_find_fankui_et)
  EditText y_find_fankui_et;
  @BindView(R.id.y_find_fankui_et_contact)
  EditText y_find_fankui_et_contact;
  @BindView(R.id.y_find_fankui_tv)
  TextView y_find_fankui_tv;

  FanKuiPresenter presenter;

  @Override
  public void setContentLayout() {
    setContentView(R.layout.y_find_fankui);
    ButterKnife.bind(this);
  }

  @Override
  public void dealLogicBeforeInitView() {
  }

  @Override
  public void initView() {
    header_iv_back.setOnClickListener(this);
    header_iv_back.setVisibility(View.VISIBLE);
    y_find_fankui_tv.setOnClickListener(this);
    header_tv_title.setText("意见反馈");
  }

  @Override
  public void dealLogicAfterInitView() {
  }

  @Override
  public void onClickEvent(View v) {
    switch (v.getId()) {
      // Back closes the soft keyboard first, then finishes the activity.
      case R.id.header_iv_back:
        KeyBoardUtils.closeKeyBoard(this);
        finish();
        break;
      case R.id.y_find_fankui_tv:
        // A submission needs non-blank text. The message is then sent untrimmed while the contact
        // is trimmed, e.g. "  ok " passes the check and is sent with its spaces.
        if (StringUtil.isNotNull(y_find_fankui_et.getText().toString().trim())) {
          String body = y_find_fankui_et.getText().toString();
          String contact = y_find_fankui_et_contact.getText().toString().trim();
          // A new presenter is built for each submission, and onCreate is called before getData.
          presenter = new FanKuiPresenter(this);
          presenter.onCreate(this);
          presenter.getData(body, contact);
        } else {
          showToast("请填写您的反馈意见");
        }
        // The keyboard closes after every tap on submit, whether or not the text was valid.
        KeyBoardUtils.closeKeyBoard(this);
        break;
    }
  }

  @Override
  public void onSuccess(FanKuiBean fanKuiBean) {
    // A null result is ignored and leaves the form open.
    if (fanKuiBean == null) {
      return;
    }
    if (fanKuiBean.isSucceed()) {
      showToast("您的反馈已提交");
      finish();
    } else {
      showToast(fanKuiBean.getMsg());
    }
  }

  @Override
  public void onError(String error) {
  }

  @Override
  public void onOrdered(FanKuiBean fanKuiBean) {
  }
}
