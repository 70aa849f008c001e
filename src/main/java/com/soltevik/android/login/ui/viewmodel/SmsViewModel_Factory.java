/*
 * Creates SmsViewModel instances from one SMS repository provider. get() takes a value from the
 * provider on each call, and newInstance wraps it in a new view model, which it can also do for a
 * repository supplied directly.
 */
package com.soltevik.android.login.ui.viewmodel;

import com.soltevik.android.core.feature.sms.SmsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsViewModel_Factory implements Factory<SmsViewModel> {
  private final Provider<SmsRepository> smsRepositionProvider;

  public SmsViewModel_Factory(Provider<SmsRepository> smsRepositionProvider) {
    this.smsRepositionProvider = smsRepositionProvider;
  }

  @Override
  public SmsViewModel get() {
    return newInstance(smsRepositionProvider.get());
  }

  public static SmsViewModel_Factory create(Provider<SmsRepository> smsRepositionProvider) {
    return new SmsViewModel_Factory(smsRepositionProvider);
  }

  public static SmsViewModel newInstance(SmsRepository smsReposition) {
    return new SmsViewModel(smsReposition);
  }
}
