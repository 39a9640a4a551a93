/*
 * Supplies image pages to a ViewPager: each position gets a new ImageView stretched with FIT_XY
 * and filled through ImageLoader, and destroyItem removes it again. In loop mode positions wrap
 * onto the list, so the pager can keep scrolling past the last image.
 */
package com.altenor.driver.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altenor.driver.http.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List images = new ArrayList();
    private boolean loop = false;
    private Context context;

    public BannerPagerAdapter(Context context, List list, boolean loop) {
        this.context = context;
        this.images = list;
        this.loop = loop;
    }

    // When looping, report an effectively endless page count
    @Override
    public int getCount() {
        return !this.loop ? this.images.size() : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        ImageView imageView = null;
        if (0 == 0) {
            imageView = new ImageView(this.context);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Position i wraps onto the list. With 3 images, position 7 shows image 7 % 3 = 1. The
        // list must not be empty, or the modulo throws, and each element must be an Integer for
        // the cast.
        ImageLoader.load(this.context, (Integer) this.images.get(i % this.images.size()), imageView);
        viewGroup.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
