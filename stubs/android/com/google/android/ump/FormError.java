// Stand-in for the error type of Google's User Messaging Platform (see UserMessagingPlatform).
package com.google.android.ump;

public class FormError {
  /**
   * Drops both arguments; the real FormError returns them from getErrorCode and getMessage.
   */
  public FormError(int errorCode, String message) {}
}
