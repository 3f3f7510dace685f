/*
 * Offers static helpers: a null-safe emptiness test, openInCustomTab, which sends a URL to a
 * Chrome custom tab tinted with colorPrimary, and setupWebRows, which shows or hides the
 * web-button rows and attaches a listener to each button. The Privacy, Terms, Help and Contact
 * listeners that setupWebRows creates call openInCustomTab with OfflineFragment URLs, using the
 * same activity passed in here. Visibility depends on two flag arguments plus OfflineFragment
 * string flags.
 */
package app.webrow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.dralebex.lightning.R;

import ads.host.ContactLinkListener;
import ads.host.FifthActionListener;
import ads.host.FirstActionListener;
import ads.host.FourthActionListener;
import ads.host.HelpLinkListener;
import ads.host.OfflineFragment;
import ads.host.PrivacyLinkListener;
import ads.host.SecondActionListener;
import ads.host.TermsLinkListener;
import ads.host.ThirdActionListener;

public final class WebRowHelper {
    /**
     * Public static Context slot; the annotation only silences lint's warning about keeping a
     * Context in a static field, and it does not stop that Context from being retained.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    // Null-safe empty check, like TextUtils.isEmpty
    public static boolean isEmpty(CharSequence s) {
        // Checks null first, so isEmpty(null) and isEmpty("") are both true and length() is never
        // called on null.
        return s == null || s.length() == 0;
    }

    public static void openInCustomTab(String url, Activity activity) {
        // Open the URL in a Chrome Custom Tab tinted with the primary color
        c.d.a.c_2.a_2 builder = new c.d.a.c_2.a_2(null);
        int colorPrimary = c.i.c.a_2.a(activity, R.color.colorPrimary);
        builder.a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", colorPrimary);
        c.d.a.c_2 customTabsIntent = builder.a();
        // setPackage pins the intent to com.android.chrome, so startActivity throws
        // ActivityNotFoundException when that package cannot handle it, rather than offering
        // another browser.
        customTabsIntent.a.setPackage("com.android.chrome");
        // Uri.parse does not validate the string, so the url is used exactly as the caller passes
        // it, such as an OfflineFragment field.
        Uri uriUrl = Uri.parse(url);
        customTabsIntent.a.setData(uriUrl);
        // The null second argument means no launch options bundle.
        activity.startActivity(customTabsIntent.a, null);
    }

    /**
     * Rows show only when both webRowsEnabled and screenWebRowsEnabled equal "1"; any other value
     * hides all three rows and buttons 8 and 9. A null flag throws NullPointerException. Each row
     * then follows its own OfflineFragment flag, where only "1" means visible.
     */
    public static void setupWebRows(Activity activity, View view, String webRowsEnabled,
                                    String screenWebRowsEnabled) {
        // Setup WebButton Rows and OnClickListeners
        final LinearLayout webRow1 = view.findViewById(R.id.webrow1);
        final LinearLayout webRow2 = view.findViewById(R.id.webrow2);
        final LinearLayout webRow3 = view.findViewById(R.id.webrow3);
        final LinearLayout webBtn8 = view.findViewById(R.id.webbtn8);
        final LinearLayout webBtn9 = view.findViewById(R.id.webbtn9);
        // Only the exact string "1" passes; values such as "true" or " 1" take the hide-all branch
        // below.
        if (webRowsEnabled.equals("1")) {
            if (screenWebRowsEnabled.equals("1")) {
                // Each row flag is read once at setup, so changing it later has no effect until
                // setupWebRows runs again.
                if (OfflineFragment.webRow1Visible.equals("1")) {
                    webRow1.setVisibility(View.VISIBLE);
                } else {
                    webRow1.setVisibility(View.GONE);
                }
                // Buttons 1 to 3 get their listeners whatever webRow1's visibility is, so a later
                // visibility change needs no rewiring.
                final LinearLayout webBtn1 = view.findViewById(R.id.webbtn1);
                webBtn1.setOnClickListener(new FirstActionListener(activity));
                final LinearLayout webBtn2 = view.findViewById(R.id.webbtn2);
                webBtn2.setOnClickListener(new SecondActionListener(activity));
                final LinearLayout webBtn3 = view.findViewById(R.id.webbtn3);
                webBtn3.setOnClickListener(new ThirdActionListener(activity));
                if (OfflineFragment.webRow2Visible.equals("1")) {
                    webRow2.setVisibility(View.VISIBLE);
                } else {
                    webRow2.setVisibility(View.GONE);
                }
                final LinearLayout webBtn4 = view.findViewById(R.id.webbtn4);
                webBtn4.setOnClickListener(new FourthActionListener(activity));
                if (OfflineFragment.webRow3Visible.equals("1")) {
                    webRow3.setVisibility(View.VISIBLE);
                } else {
                    webRow3.setVisibility(View.GONE);
                }
                final LinearLayout webBtn5 = view.findViewById(R.id.webbtn5);
                webBtn5.setOnClickListener(new FifthActionListener(activity));
                final LinearLayout webBtn6 = view.findViewById(R.id.webbtn6);
                webBtn6.setOnClickListener(new PrivacyLinkListener(activity));
                final LinearLayout webBtn7 = view.findViewById(R.id.webbtn7);
                webBtn7.setOnClickListener(new TermsLinkListener(activity));
                // Button 8 follows the same pattern: its visibility comes from webButton8Visible,
                // but HelpLinkListener is attached either way, as ContactLinkListener is for
                // button 9.
                if (OfflineFragment.webButton8Visible.equals("1")) {
                    webBtn8.setVisibility(View.VISIBLE);
                } else {
                    webBtn8.setVisibility(View.GONE);
                }
                webBtn8.setOnClickListener(new HelpLinkListener(activity));
                if (OfflineFragment.webButton9Visible.equals("1")) {
                    webBtn9.setVisibility(View.VISIBLE);
                } else {
                    webBtn9.setVisibility(View.GONE);
                }
                webBtn9.setOnClickListener(new ContactLinkListener(activity));
            } else {
                // screenWebRowsEnabled is not "1": everything is hidden and no listener is attached.
                webRow1.setVisibility(View.GONE);
                webRow2.setVisibility(View.GONE);
                webRow3.setVisibility(View.GONE);
                webBtn8.setVisibility(View.GONE);
                webBtn9.setVisibility(View.GONE);
            }
        } else {
            // Same full hide when webRowsEnabled is not "1".
            webRow1.setVisibility(View.GONE);
            webRow2.setVisibility(View.GONE);
            webRow3.setVisibility(View.GONE);
            webBtn8.setVisibility(View.GONE);
            webBtn9.setVisibility(View.GONE);
        }
    }
}
