// Stand-in for the Consent SDK's ConsentForm: load() has nothing to fetch and reports the form
// loaded; show() opens a plain AlertDialog with one button per enabled option ("Personalized ads"
// as the positive button, "Non-personalized ads" as the negative one) and reports the choice as
// closed with that status and no ad-free preference.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {

    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalizedAdsOption;
    private final boolean nonPersonalizedAdsOption;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.personalizedAdsOption = builder.personalizedAdsOption;
        this.nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
    }

    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    /**
     * Opens even without a prior load(), unlike the real form, which then reports
     * onConsentFormError instead.
     */
    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle("Ad consent");
        if (personalizedAdsOption) {
            dialog.setPositiveButton("Personalized ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    close(ConsentStatus.PERSONALIZED);
                }
            });
        }
        if (nonPersonalizedAdsOption) {
            dialog.setNegativeButton("Non-personalized ads", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    close(ConsentStatus.NON_PERSONALIZED);
                }
            });
        }
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    private void close(ConsentStatus status) {
        if (listener != null) {
            // The ad-free preference is always false here; the real form can offer an ad-free
            // option.
            listener.onConsentFormClosed(status, false);
        }
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;

        /**
         * The privacy policy URL is ignored here; the real form links to it.
         */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            this.nonPersonalizedAdsOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
