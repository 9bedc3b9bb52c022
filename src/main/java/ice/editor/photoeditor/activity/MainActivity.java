/*
 * Home screen of the editor. It builds the toolbar and a side drawer with a profile header, offers
 * two ways to reach the frame creator and the photo gallery (drawer items and on-screen buttons),
 * and keeps an interstitial ad loaded. onCreate sets up the drawer, logs the app's signing key
 * hash and sends the first ad request; each time the ad is closed, a fresh one is requested.
 * onStart and onStop add and remove a repeating handler task, and the drawer and header state go
 * into the instance bundle so they can be restored.
 */
package ice.editor.photoeditor.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import ice.editor.photoeditor.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends BaseActivity {

    /**
     * Both are set in initSlideMenu and used again by onSaveInstanceState and onBackPressed.
     */
    private AccountHeader headerResult = null;
    private Drawer result = null;
    InterstitialAd mInterstitialAd;

    /**
     * The handler is recreated in each onStart, and onStop removes the pending task from it, so
     * the task runs only while the screen is started.
     */
    Handler handler;
    Runnable adRefreshTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved bundle is passed on so the drawer and header can restore the state written in
        // onSaveInstanceState.
        initSlideMenu(savedInstanceState);

        // Log the signing key hash
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "ice.editor.photoeditor",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is made for each signature, and its SHA result is Base64 encoded
                // and logged, one line per signing certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

        }
        // Prepare the interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Requesting a new ad after each close means another ad starts loading after every
        // display.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // Build the ad request.
        requestNewInterstitial();

    }

    @Override
    protected void onStart() {
        super.onStart();
        handler = new Handler();
        adRefreshTask = new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                }
                // The task first runs 5 seconds after onStart and then reposts itself every 60
                // seconds until onStop removes it.
                handler.postDelayed(this, 60000);
            }
        };
        handler.postDelayed(adRefreshTask, 5000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(adRefreshTask);
    }

    private void requestNewInterstitial() {
        // Every load, the first one and each one after a close, uses a request built here with one
        // device marked as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("8627D4218320955C208475A71789D72")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void initSlideMenu(Bundle savedInstanceState) {
        //init toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //slide menu header
        IProfile profile = new ProfileDrawerItem().withName(getString(R.string.slide_profile_name))
                .withEmail(getString(R.string.slide_profile_mail)).withIcon("https://example.net")
                .withIdentifier(100);

        // layout header for the drawer
        headerResult = new AccountHeaderBuilder().withActivity(this).withHeaderBackground(R.drawable.header)
                .addProfiles(profile)
                .withSavedInstance(savedInstanceState).build();

        // The click listener below matches identifiers 1 and 2. The profile is tagged 100 and the
        // sticky footer 10, and the listener ignores both.
        result = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(getString(R.string.slide_menu_one))
                                .withIcon(R.drawable.ic_launcher).withIdentifier(1).withSelectable(false),
                        new PrimaryDrawerItem().withName(getString(R.string.slide_menu_two))
                                .withIcon(R.drawable.ic_launcher).withIdentifier(2).withSelectable(false)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // A tap on id 1 opens CreatePhotoFrame and id 2 opens PhotoGallery. Any
                        // other id, such as the footer's 10, leaves intent null and starts
                        // nothing.
                        if (drawerItem != null) {
                            Intent intent = null;
                            if (drawerItem.getIdentifier() == 1) {
                                intent = new Intent(MainActivity.this, CreatePhotoFrame.class);
                            } else if (drawerItem.getIdentifier() == 2) {
                                intent = new Intent(MainActivity.this, PhotoGallery.class);
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                        // Returning false leaves the event unconsumed, so the drawer library goes
                        // on with its default handling.
                        return false;
                    }
                })
                .addStickyDrawerItems(new SecondaryDrawerItem().withName(getString(R.string.slide_footer)).withIdentifier(10))
                .withSavedInstance(savedInstanceState)
                .build();
    }

    /**
     * This button and the drawer item with id 1 start the same screen.
     */
    @OnClick(R.id.bt_create_frame)
    public void onCreateFrameClick() {
        startActivity(new Intent(this, CreatePhotoFrame.class));
    }

    @OnClick(R.id.bt_gallery)
    public void onGalleryPhotoClick() {
        startActivity(new Intent(this, PhotoGallery.class));
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    //save and restore
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        //add the values which need to be saved from the result to the bundle
        outState = result.saveInstanceState(outState);

        //add the values which need to be saved from the accountHeader to the bundle
        super.onSaveInstanceState(headerResult.saveInstanceState(outState));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed, or not yet built, does
        // the activity handle back as usual.
        if (result != null && result.isDrawerOpen()) {
            result.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
