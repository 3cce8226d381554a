/*
 * Builds pager pages from a list of drawable ids. Each page inflates slidingimages_layout, shows
 * its id's image and wires its set_wallpaper button. A click first writes that drawable as the
 * wallpaper through WallpaperManager, then asks the shared RewardedVideoAd to load. A failed
 * wallpaper write is only printed, and the ad load still follows. The key for each page is the
 * inflated view itself, added in instantiateItem and removed in destroyItem.
 */
package com.hd.bhajan.krishna.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.hd.bhajan.krishna.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One full-screen page per drawable id. A page's button makes its image the device wallpaper, then
 * loads the rewarded video ad, which the activity's listener shows once loaded.
 */
public class SlidingImage_Adapter extends PagerAdapter {

    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;
    private RewardedVideoAd mRewardedVideoAd;

    public SlidingImage_Adapter(Context context, ArrayList<Integer> IMAGES, int position,
                                RewardedVideoAd mRewardedVideoAd) {
        this.context = context;
        this.IMAGES = IMAGES;
        this.mRewardedVideoAd = mRewardedVideoAd;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the view is added by hand below, while passing the pager
        // still lets the layout params come from it.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        // The id is read once per page and captured by the click listener, so a click always sets
        // the image that same page shows.
        int drawableId = IMAGES.get(position);
        ((ImageView) imageLayout.findViewById(R.id.image)).setImageResource(drawableId);

        imageLayout.findViewById(R.id.set_wallpaper).setOnClickListener(v -> {
            try {
                WallpaperManager.getInstance(context).setResource(drawableId);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/2222222222",
                    new AdRequest.Builder().build());
        });

        // PagerAdapter leaves adding the page to instantiateItem, and the returned view is the
        // object that isViewFromObject matches and destroyItem removes.
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
