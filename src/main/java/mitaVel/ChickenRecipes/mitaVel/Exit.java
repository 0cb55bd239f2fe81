/*
 * Shows a full-screen web page when the user reaches the exit screen, and asks on back press
 * whether to rate the app. The WebView loads a page with caching off and JavaScript on. Its client
 * hands market: links to another app, and falls back to a Play Store web address inside the
 * WebView when no app can take them. Back opens a three-button dialog: Yes opens the store
 * listing, Exit Now! finishes the activity, and No just closes the dialog.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Exit extends Activity{
	Context context = this;
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this call must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.exit);
		WebView webview=(WebView) findViewById(R.id.webview);
	    // With the app cache off and LOAD_NO_CACHE set, every visit fetches the page from the
	    // network again.
	    webview.getSettings().setAppCacheEnabled(false);
	    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webview.getSettings().setLoadsImagesAutomatically(true);
	    webview.getSettings().setJavaScriptEnabled(true);
	    webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	    // The address is the PrefsStore secondary URL with the package name appended, so each package
	    // gets its own page.
	    webview.loadUrl(PrefsStore.getSecondaryUrl(context)+context.getPackageName()); 
	    
	    webview.setWebViewClient(new WebViewClient() {
			   
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                boolean stay = false;
 
                // Returning true tells the WebView that the app handled the URL itself, and false
                // lets the WebView load it. Only market: URLs can set true, so http and other
                // schemes load normally in place.
                if (uri.getScheme().equals("market")) {
                    try {
                        stay = true;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        // The cast relies on the WebView having been inflated by this activity's
                        // setContentView, so its context is the activity.
                        Activity host = (Activity) view.getContext();
                        host.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        stay = false;
                        uri = Uri.parse(url);
                        view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                    }
                }
                return stay;
            }
        });
	
	}
	/**
	 * Super is not called, so pressing back alone never closes this screen; only the "Exit Now!"
	 * button calls finish.
	 */
	@Override
	public void onBackPressed() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(getResources().getString(R.string.app_name));
		dialog.setMessage("Would you Like to Rate This App??");
		dialog.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The market: scheme opens the store app on this package's listing. If no app
				// handles it, a toast is shown instead of a crash.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(Exit.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
				}
			}
		});
		dialog .setButton2("Exit Now!", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				dialog.dismiss();
				finish();
			}
		});
		// "No" only closes the dialog and leaves the user on this screen.
		dialog .setButton3("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				dialog.dismiss();
		
			}
		});

		dialog.show();
		
	}
}
