/*
 * Stand-in for the EasyPermissions 1.x library (pub.devrel.easypermissions.AppSettingsDialog),
 * written from the app's calls: a dialog (android.app.AlertDialog built in code) explaining why
 * permissions are needed; its positive button opens the app's page in the system settings
 * (Settings.ACTION_APPLICATION_DETAILS_SETTINGS) through the fragment's startActivityForResult
 * with the request code set on the Builder.
 */
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    private final Fragment fragment;
    private final String rationale;
    private final String title;
    private final String positiveButton;
    private final String negativeButton;
    private final DialogInterface.OnClickListener negativeListener;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        fragment = builder.fragment;
        rationale = builder.rationale;
        title = builder.title;
        positiveButton = builder.positiveButton;
        negativeButton = builder.negativeButton;
        negativeListener = builder.negativeListener;
        requestCode = builder.requestCode;
    }

    public void show() {
        final Context context = fragment.getActivity();
        // A null title shows no title here, and the rationale is used as given; the library falls
        // back to default strings for both.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton != null ? positiveButton : context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.getPackageName(), null));
                                fragment.startActivityForResult(intent, requestCode);
                            }
                        })
                .setNegativeButton(negativeButton != null ? negativeButton : context.getString(android.R.string.cancel),
                        negativeListener)
                .show();
    }

    public static class Builder {
        private final Fragment fragment;
        private final String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Without setRequestCode this stays -1, so the fragment starts the settings page with no
         * result coming back. The library uses a default request code of its own and does report
         * the return.
         */
        private int requestCode = -1;

        public Builder(Fragment fragment, String rationale) {
            this.fragment = fragment;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButton = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
