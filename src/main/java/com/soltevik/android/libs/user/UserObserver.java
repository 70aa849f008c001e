/*
 * Callback for user-state notifications; the signed-in state passes the unread-message flag as a
 * Boolean.
 */
package com.soltevik.android.libs.user;

public interface UserObserver {

  void update(Object object);

}
