// Stand-in for the consent state of Google's User Messaging Platform (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
  public @interface ConsentStatus {
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }

  private final SharedPreferences prefs;

  public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
  }

  ConsentInformation(Context context) {
    prefs = context.getSharedPreferences(UserMessagingPlatform.PREFS, Context.MODE_PRIVATE);
  }

  public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
    int status = params.isTagForUnderAgeOfConsent() ? ConsentStatus.NOT_REQUIRED
        : getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
    prefs.edit().putInt("status", status).apply();
    // The failure listener is never called, unlike the real platform, which asks a server and can
    // fail.
    UserMessagingPlatform.MAIN.post(success::onConsentInfoUpdateSuccess);
  }

  /** 0 until a request was made, then 1 not required, 2 required or 3 obtained. */
  public int getConsentStatus() {
    return prefs.getInt("status", 0);
  }

  public boolean isConsentFormAvailable() {
    return getConsentStatus() != 0;
  }

  void obtained() {
    prefs.edit().putInt("status", ConsentStatus.OBTAINED).apply();
  }
}
