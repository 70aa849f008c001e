/*
 * Gives a MessageListActivity its MessageListViewModel. injectMembers asks the stored provider for
 * an instance each time it runs and passes it to injectViewModel. A component may call
 * injectViewModel itself with an instance built some other way, leaving the provider unused.
 */
package com.soltevik.android.mine.ui.activity;

import com.soltevik.android.mine.ui.viewmodel.MessageListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<MessageListViewModel> viewModelProvider;

  public MessageListActivity_MembersInjector(
      Provider<MessageListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessageListActivity> create(
      Provider<MessageListViewModel> viewModelProvider) {
    return new MessageListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MessageListActivity instance,
      MessageListViewModel viewModel) {
    // Writes the field directly, so it must stay non-private within the package; a second call
    // overwrites the first value.
    instance.viewModel = viewModel;
  }
}
