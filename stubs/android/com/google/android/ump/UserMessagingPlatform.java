// Stand-in for Google's User Messaging Platform (consent), which no registry here serves and which
// is not rebuilt: it keeps the consent state in the app's own preferences. Consent is required
// until a form has been shown, and not required for a request tagged under the age of consent.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  static final String PREFS = "ump_stand_in";
  static final Handler MAIN = new Handler(Looper.getMainLooper());

  private UserMessagingPlatform() {}

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
  }

  public static ConsentInformation getConsentInformation(Context context) {
    return new ConsentInformation(context.getApplicationContext());
  }

  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
      OnConsentFormLoadFailureListener failure) {
    // The failure listener is never called; the real platform loads the form over the network and
    // can fail.
    MAIN.post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
  }
}
