// Stand-in for the consent form of Google's User Messaging Platform (see UserMessagingPlatform):
// showing it counts as consent given, and it is dismissed at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
  public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError error);
  }

  public void show(Activity activity, OnConsentFormDismissedListener dismissed) {
    new ConsentInformation(activity.getApplicationContext()).obtained();
    UserMessagingPlatform.MAIN.post(() -> dismissed.onConsentFormDismissed(null));
  }
}
