/*
 * Shows the recipe records from MainActivity in a swipeable pager, starting at the position given
 * in the launching intent. Previous and next buttons, a copy button and a share menu item all act
 * on the page the pager shows. Each page selection advances two counters. Every tenth selection
 * calls showAdAfterPageChange, which shows a loaded AdMob interstitial or else a StartApp ad or
 * rewarded video. Every sixth selection loads and shows a StartApp ad directly. Counts stored
 * through CounterStore (interstitial, reward and ad counts) pick the branch. Leaving by back or
 * home shows an interstitial if one is loaded, otherwise a StartApp ad.
 */
package mitaVel.ChickenRecipes.mitaVel;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FullInfoOfPosition extends android.support.v7.a.b implements View.OnClickListener {


	/**
	 * This is assigned the same list object as MainActivity.records, so it shares that list rather
	 * than holding a copy.
	 */
	ArrayList<DataRecord> items;
	ViewPager pager;
	Button previousButton, copyButton;
	Button nextButton;
	/**
	 * The index the buttons work from. The page listener and the button handlers both keep it in
	 * step with the pager.
	 */
	int currentPosition;
	Preferences prefs;
	InterstitialAd interstitialAd;
	
	int pageChanges = 0; //page changes counter
    int pageChangesPerInterstitial = 10; //show an ad every 10th page change
    int adLoadCount = 0; //page changes counter for StartApp ads
    int adLoadInterval = 6; //load a StartApp ad every 6th page change
	Context context = this;
	/**
	 * Compared with the stored interstitial count in showAdAfterPageChange to decide when that
	 * count returns to zero.
	 */
	int interstitialCycle = 3; //interstitials shown before the counter resets
    int rewardedCycle = 6; //StartApp ads shown before a rewarded video
    int rewardCycleCount = 3;
    
    /**
     * A shared instance used by the page listener, home and back. The rewarded-video branch
     * creates its own.
     */
    StartAppAd startAppAd = new StartAppAd(FullInfoOfPosition.this);
    
    private StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAdDetails = null;
    private ImageView nativeAdImage = null;
    private TextView nativeAdTitle = null;
    private AdEventListener nativeAdListener = new AdEventListener(){
        @Override
        public void onReceiveAd(Ad ad) {
            // Only the first native ad is used. If the list is empty, nativeAdDetails keeps
            // whatever value it held before.
            ArrayList<NativeAdDetails> nativeAds = nativeAd.getNativeAds();
            if (nativeAds.size() > 0)
            {
                nativeAdDetails = nativeAds.get(0);
            }
            if (nativeAdDetails != null)
            {
                // The impression is reported whenever details exist. The image and title are
                // filled only when both views are present.
                nativeAdDetails.sendImpression(FullInfoOfPosition.this);
                if (nativeAdImage != null && nativeAdTitle != null)
                {
                    nativeAdImage.setEnabled(true);
                    nativeAdTitle.setEnabled(true);
                    nativeAdImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                    nativeAdTitle.setText(nativeAdDetails.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (nativeAdTitle != null)
            {
                nativeAdTitle.setText("Error while loading Native Ad");
            }
        }

    };
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets up the StartApp SDK before any StartApp ad in this activity is loaded.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_full_info_position);
		prefs = new Preferences(getBaseContext());
		StartAppAd.disableSplash();
		// This is where interstitialAd is first assigned, and back, home and showAdAfterPageChange
		// all call isLoaded on it.
		loadInterstitial();
		android.support.v7.a.a actionBar = a.b();
		actionBar.a(true);
		actionBar.b(true);
		
			actionBar.a(getResources().getDrawable(
					R.drawable.header));
		
		// tint the home/up arrow white
		int id = getResources().getIdentifier("up", "id", "android");
		// getIdentifier returns 0 when the platform has no "up" id, so the tint is applied only
		// when a match exists.
		if (id > 0){
		    ImageView img = (ImageView) findViewById(id);
		    img.getDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
		}

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras with "POSITION", otherwise getInt is called on
		// null.
		int position = extras.getInt("POSITION");

		// records loaded by MainActivity
		items = MainActivity.records;
		
	
		pager = (ViewPager) findViewById(R.id.view_pager);
		android.support.v4.a.g fragmentManager = getSupportFragmentManager();
		RecipePagerAdapter adapter = new RecipePagerAdapter(fragmentManager, items);
		pager.setAdapter(adapter);
		pager.setCurrentItem(position);

		previousButton = (Button) findViewById(R.id.btnPrevious);
		copyButton = (Button) findViewById(R.id.btnCopy);
		nextButton = (Button) findViewById(R.id.btnNext);
		

		previousButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	
			currentPosition = position;
			// With 5 items, a start position of 4 hides next and a start position of 0 hides
			// previous.
			if (position >= items.size() - 1) {
				nextButton.setVisibility(View.INVISIBLE);
			}
			if (position <= 0) {
				previousButton.setVisibility(View.INVISIBLE);
			}
			
			pager.setOnPageChangeListener(new ViewPager.f() {

				// called when a page becomes selected
				@Override
				public void a(int selectedPage) {
					
					// ViewPager reports a selection whenever the page changes, including after the
					// buttons call setCurrentItem, so button presses also count toward ads.
					pageChanges++;
					adLoadCount++;
					// This fires on the 10th, 20th, 30th selection and so on, and the counter goes
					// back to 0 each time.
					if (pageChanges == pageChangesPerInterstitial) {
	                    pageChanges = 0;
	                    showAdAfterPageChange();
	                }
					
					// This fires on the 6th, 12th selection and so on. On the 30th selection both
					// blocks fire, so two ads are requested.
					if (adLoadCount == adLoadInterval) {
						adLoadCount =0;
						startAppAd.loadAd(new AdEventListener() {
							@Override
							public void onReceiveAd(Ad ad) {
								startAppAd.showAd();
								// Each StartApp ad shown raises the reward count. Once that count
								// reaches 6, showAdAfterPageChange switches to a rewarded video.
								CounterStore.setRewardCount(context, CounterStore.getRewardCount(context) + 1);
								CounterStore.setAdCount(context, CounterStore.getAdCount(context) + 1);
						}

						@Override
						public void onFailedToReceiveAd(Ad ad) {
						}
						});
					}

					currentPosition = selectedPage;
					// Check if next button can be visible or not
					if (currentPosition >= items.size() - 1) {
						nextButton.setVisibility(View.INVISIBLE);
					} else {
						nextButton.setVisibility(View.VISIBLE);
					}
					// Check if previous button can be visible or not
					if (currentPosition <= 0) {
						pager.setCurrentItem(0);
						previousButton.setVisibility(View.INVISIBLE);
					} else {
						previousButton.setVisibility(View.VISIBLE);
					}
					
				}
			});
		

		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = new MenuInflater(this);
		menuInflater.inflate(R.menu.list_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case R.id.action_share:
			
			// The shared image is decoded from the assets, written out by DialogHelper.saveBitmap
			// under the name "bridge.png", and attached as a file Uri.
			AssetManager manager = getAssets();
			Bitmap bitmap;
			try {
				// The image asset is the record's name plus ".PNG"; if it cannot be opened
				// the IOException branch shares text only.
				InputStream image = manager.open(items.get(pager.getCurrentItem()).name.trim() + ".PNG");
				bitmap = BitmapFactory.decodeStream(image);
				image.close();
				Uri uri = Uri.fromFile(DialogHelper.saveBitmap("bridge.png", bitmap, FullInfoOfPosition.this));

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("image/*");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				// The text is the name, a blank line, the description, then a store link built
				// from this package's name.
				sendIntent.putExtra(Intent.EXTRA_TEXT, items.get(pager.getCurrentItem()).name.trim() + "\n\n" + items.get(pager.getCurrentItem()).description.trim() +"\n\n\n" +"Find App From Here \n https://play.google.com/store/apps/details?id="+getPackageName());
				sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
				
				startActivity(Intent.createChooser(sendIntent, "Share Via"));
			} catch (IOException e) {
				e.printStackTrace();
				Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
				txtIntent.setType("text/plain");
				txtIntent
						.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						items.get(pager.getCurrentItem()).name.trim() + "\n\n" + items.get(pager.getCurrentItem()).description.trim()+"\n\n\n" +"Find App From Here \n https://play.google.com/store/apps/details?id="+getPackageName());
				startActivity(Intent.createChooser(txtIntent, "Share Via"));
			}
			

			return true;

		// The activity finishes first, then an ad is shown. Unlike showAdAfterPageChange, this
		// path does not reload the interstitial.
		case android.R.id.home:
			finish();
			if (interstitialAd.isLoaded()) {
        		interstitialAd.show();
        	}
        	else{
        		startAppAd.loadAd(new AdEventListener() {
					
					@Override
					public void onReceiveAd(Ad ad) {
						startAppAd.showAd();
						CounterStore.setRewardCount(context, CounterStore.getRewardCount(context) + 1);
						CounterStore.setAdCount(context, CounterStore.getAdCount(context) + 1);
				}
				
				@Override
				public void onFailedToReceiveAd(Ad ad) {
				}
				});
        	}
			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	public void onClick(View view) {
		// Going forward always leaves a page behind, so previous becomes visible. On the last page
		// the pager is kept there and next is hidden. For example, with 5 items, 3 goes to 4 and
		// next is hidden.
		if (view == nextButton) {
			Animation waveScale1 = AnimationUtils.loadAnimation(
					FullInfoOfPosition.this, R.anim.wave_scale1);
			nextButton.startAnimation(waveScale1);
			previousButton.setVisibility(View.VISIBLE);

			if (currentPosition >= items.size() - 1) {
				pager.setCurrentItem(items.size() - 1);
				nextButton.setVisibility(View.INVISIBLE);
			} else {
				currentPosition++;
				pager.setCurrentItem(currentPosition);
				if (currentPosition >= items.size() - 1) {
					nextButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		// This mirrors next: next becomes visible, and moving back from 1 to 0 hides previous.
		if (view == previousButton) {
			Animation waveScale1 = AnimationUtils.loadAnimation(
					FullInfoOfPosition.this, R.anim.wave_scale1);
			previousButton.startAnimation(waveScale1);
			nextButton.setVisibility(View.VISIBLE);

			if (currentPosition <= 0) {
				pager.setCurrentItem(0);
				previousButton.setVisibility(View.INVISIBLE);
			} else {
				currentPosition--;
				pager.setCurrentItem(currentPosition);
				if (currentPosition <= 0) {
					previousButton.setVisibility(View.INVISIBLE);
				}
			}
		}
		if (view == copyButton) {
			Animation waveScale1 = AnimationUtils.loadAnimation(
					FullInfoOfPosition.this, R.anim.wave_scale1);
			copyButton.startAnimation(waveScale1);

			ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

			// The text comes from pager.getCurrentItem, not currentPosition, so it always matches
			// the page on screen.
			clipboardManager
					.setText(items.get(pager.getCurrentItem()).name
							.trim()
							+ "\n\n"
							+ items.get(pager.getCurrentItem()).description
									.trim());
			Toast.makeText(this, R.string._data_copied_sucessfully,
					Toast.LENGTH_SHORT).show();

		}

	}



	@Override
	public void onBackPressed() {
		// The activity is finished by super first. The ad choice then follows the same rule as the
		// home button.
		super.onBackPressed();
		if (interstitialAd.isLoaded()) {
    		interstitialAd.show();
    	}
    	else{
    		startAppAd.loadAd(new AdEventListener() {
				
				@Override
				public void onReceiveAd(Ad ad) {
					startAppAd.showAd();
					CounterStore.setRewardCount(context, CounterStore.getRewardCount(context) + 1);
					CounterStore.setAdCount(context, CounterStore.getAdCount(context) + 1);
			}
			
			@Override
			public void onFailedToReceiveAd(Ad ad) {
			}
			});
		}
		
	}

	/**
	 * Traced from an interstitial count of 0, loaded interstitials take the count to 1, then 2,
	 * then 3. The fourth one sees 3 and resets the count to 0. The else path also resets the ad
	 * count to 0. After each show a new interstitial is requested, because an AdMob interstitial
	 * can be shown only once.
	 */
	private void showAdAfterPageChange() {
        
        // AdMob interstitial if loaded, otherwise a StartApp ad
        if (interstitialAd.isLoaded()) {
            if (CounterStore.getInterstitialCount(context) == interstitialCycle ) {
                 interstitialAd.show();
                 CounterStore.setInterstitialCount(context, 0);
                loadInterstitial();
                return;
            }
            else{
            	interstitialAd.show();
                CounterStore.setAdCount(context, 0);
                CounterStore.setInterstitialCount(context, CounterStore.getInterstitialCount(context)+1);
                loadInterstitial();
            }
        }
        else{
            // With no interstitial ready, a reward count of 6 or more loads a rewarded video, and
            // showing it resets the count to 0. Below 6, a normal StartApp ad is shown and both
            // the reward and ad counts go up by one.
            if (CounterStore.getRewardCount(context) >= rewardedCycle) {
                // This local instance hides the field, so the rewarded video has its own ad
                // object.
                final StartAppAd startAppAd = new StartAppAd(FullInfoOfPosition.this);
                        startAppAd.setVideoListener(new VideoListener() {
                            @Override
                            public void onVideoCompleted() {
                            }
                        });
                        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO,new AdEventListener()
                        {

                            @Override
                            public void onReceiveAd(Ad ad) {
                                startAppAd.showAd();
                                CounterStore.setRewardCount(context, 0);
                            }

                            @Override
                            public void onFailedToReceiveAd(Ad ad) {
                            }

                        });
                
                return;

            }
            else{
  				
				startAppAd.loadAd(new AdEventListener() {

		            @Override
		            public void onReceiveAd(Ad ad) {
		                startAppAd.showAd();
		                CounterStore.setRewardCount(context, CounterStore.getRewardCount(context) + 1);
		                CounterStore.setAdCount(context, CounterStore.getAdCount(context) + 1);
		                
		            }

		            @Override
		            public void onFailedToReceiveAd(Ad ad) {
		            }

		        });
					
     }
        }
        
    }
	
	@SuppressWarnings("deprecation")
	private void loadInterstitial() {
		// Each call replaces interstitialAd with a new object whose ad unit id comes from the
		// "inter" string resource. Any exception here is swallowed. The listener methods are
		// empty, so callers check isLoaded instead.
		try {
			
			AdRequest adRequest = new AdRequest.Builder().build();
        	interstitialAd = new InterstitialAd(this);
    		interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
    		interstitialAd.loadAd(adRequest);
    		
    		interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                   
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    

                }

                });
        	
        }
        catch (Exception e) {
		} 
        
	}
	
	/**
	 * This is public and takes a View, as an android:onClick handler does. It reports a click only
	 * after a native ad has been received.
	 */
	public void freeAppClick(View view)
    {
        if (nativeAdDetails != null)
        {
            nativeAdDetails.sendClick(FullInfoOfPosition.this);
        }
    }
	
}
