/*
 * Names the fragment lifecycle stages, from attach through detach, in order.
 */
package com.soltevik.android.libs.rx;

public enum FragmentEvent {
  ATTACH,
  CREATE,
  CREATE_VIEW,
  START,
  RESUME,
  PAUSE,
  STOP,
  DESTORY_VIEW,
  DESTORY,
  DETACH
}
