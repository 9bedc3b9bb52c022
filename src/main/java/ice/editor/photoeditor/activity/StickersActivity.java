/*
 * Lets the user pick a sticker and returns it to the caller. Five menu items each switch the
 * StickersAdapter to a different asset folder and move a gray highlight to the pressed item
 * through updateHover, which tracks the highlighted item in currentMenu. A grid tap hands the
 * sticker link back as the activity result under EXTRA_STICKER_URL and closes the screen. onCreate
 * relies on gvStickers and miEmotions already being bound when super.onCreate returns.
 */
package ice.editor.photoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ice.editor.photoeditor.R;
import ice.editor.photoeditor.adapter.StickersAdapter;
import ice.editor.photoeditor.uiview.MenuOptionItem;

public class StickersActivity extends BaseActivity implements StickersAdapter.OnItemClickListener {

    /**
     * Key under which onItemClick puts the chosen sticker's link in the result intent; callers
     * read it back with the same key.
     */
    public static final String EXTRA_STICKER_URL = "extra-sticker-url";

    @InjectView(R.id.gv_stickers)
    GridView gvStickers;
    @InjectView(R.id.mi_emotions)
    MenuOptionItem miEmotions;

    StickersAdapter adapter;
    /**
     * Menu item currently shown as highlighted; updateHover clears it before highlighting the next
     * one, so only one item is gray at a time.
     */
    MenuOptionItem currentMenu;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The emotions folder is shown first, so its item starts highlighted and becomes
        // currentMenu, to be cleared on the first switch.
        currentMenu = miEmotions;
        miEmotions.setHover(true);
        adapter = new StickersAdapter(this, "Stickers/emotions");
        gvStickers.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Create an ad.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @OnClick(R.id.mi_emotions)
    void onEmotionsClick(View view) {
        updateHover(view);
        adapter.updatePath("Stickers/emotions");
    }

    @OnClick(R.id.mi_christmas)
    void onChristmasClick(View view) {
        updateHover(view);
        adapter.updatePath("Stickers/christmas");
    }

    @OnClick(R.id.mi_halloween)
    void onHalloweenClick(View view) {
        updateHover(view);
        adapter.updatePath("Stickers/halloween");
    }

    @OnClick(R.id.mi_text_balloon)
    void onTextBalloonClick(View view) {
        updateHover(view);
        adapter.updatePath("Stickers/textballoon");
    }

    @OnClick(R.id.mi_face_chat)
    void onFaceChatClick(View view) {
        updateHover(view);
        adapter.updatePath("Stickers/facechat");
    }

    /**
     * Clears the old highlight first, then highlights view only if it is a MenuOptionItem. For any
     * other view, currentMenu keeps pointing at the item just cleared, so no item stays
     * highlighted. Example: pressing Halloween while Emotions is current turns Emotions
     * transparent and Halloween gray.
     */
    public void updateHover(View view) {
        if (currentMenu != null) {
            currentMenu.setHover(false);
        }
        if (view instanceof MenuOptionItem) {
            currentMenu = (MenuOptionItem) view;
            currentMenu.setHover(true);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_stickers;
    }

    /**
     * Returns RESULT_OK with the link and finishes, so one tap both picks a sticker and closes the
     * screen.
     */
    @Override
    public void onItemClick(String link) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_STICKER_URL, link);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
