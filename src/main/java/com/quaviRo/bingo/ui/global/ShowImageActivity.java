/*
 * Full-screen image viewer that pages through one or more images. The static start helpers put
 * either a single URL or a list with a start index into the intent, and initBasic picks the
 * matching update path. createAdapter builds one PhotoFragment per page, and each fragment asks
 * the host activity to load its URL into a PhotoView. A page counter is shown only for two or more
 * images. Tapping a photo or the toolbar back button goes back.
 */
package com.quaviRo.bingo.ui.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.dujc.core.ui.BaseActivity;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.ui.TitleCompat;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.widget.PhotoViewPager;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowImageActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_IMAGES = "EXTRA_IMAGES";
    public static final String EXTRA_IMAGE = "EXTRA_IMAGE";
    public static final String EXTRA_IMAGE_INDEX = "EXTRA_IMAGE_INDEX";
    @BindView(R.id.pvp_images)
    PhotoViewPager mPvpImages;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    public static void start(Context context, File file) {
        start(context, "file://" + file);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra(EXTRA_IMAGE, url);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> images) {
        // Starts on the first image.
        start(context, images, 0);
    }

    public static void start(Context context, ArrayList<String> images, int index) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra(EXTRA_IMAGES, images);
        intent.putExtra(EXTRA_IMAGE_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public View initToolbar(ViewGroup rootView) {
        View view = getLayoutInflater().inflate(R.layout.toolbar_transparent, rootView, false);
        View btnBack = view.findViewById(cn.dujc.zxing.R.id.core_toolbar_back_id);
        btnBack.setOnClickListener(this);
        return view;
    }

    @Override
    public TitleCompat initTransStatusBar() {
        return TitleCompat.setStatusBar(mActivity, true);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        String url = (String) extras().get(EXTRA_IMAGE);
        // A non-empty single URL wins; any list extras are then ignored.
        if (!TextUtils.isEmpty(url)) {
            updateImage(url);
        } else {
            ArrayList<String> images = (ArrayList<String>) extras().get(EXTRA_IMAGES);
            // Defaults to -1 when absent, which updateImageList treats as "start on the first
            // page".
            int index = extras().get(EXTRA_IMAGE_INDEX, -1);
            updateImageList(images, index);
        }
    }

    @Override
    public void onClick(View v) {
        // Photo views carry this same id, so tapping a photo also ends up here.
        if (v.getId() == cn.dujc.zxing.R.id.core_toolbar_back_id) {
            onBackPressed();
        }
    }

    public void updateImage(String url) {
        mTvCount.setVisibility(View.INVISIBLE);
        mPvpImages.setAdapter(createAdapter(Collections.singletonList(url)));
    }

    public void updateImageList(List<String> images) {
        updateImageList(images, -1);
    }

    public void updateImageList(List<String> images, int index) {

        if (images != null) {

            int size = images.size();

            // The counter is shown only for two or more images.
            if (size >= 2) {

                mTvCount.setVisibility(View.VISIBLE);

                mPvpImages.setAdapter(createAdapter(images));

                // For index 2 and size 5, the pager opens on the third page and shows "3/5"; an
                // out-of-range index stays on page one and shows "1/5".
                if (index >= 0 && index < size) {
                    mPvpImages.setCurrentItem(index);
                    mTvCount.setText(StringUtil.concat((index + 1), '/', size));
                } else {
                    mTvCount.setText(StringUtil.concat(1, '/', size));
                }

                // Clears earlier listeners so repeated calls don't stack listeners that still hold
                // an old size.
                mPvpImages.clearOnPageChangeListeners();

                mPvpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Page positions start at 0, hence the +1.
                        mTvCount.setText(StringUtil.concat(position + 1, '/', size));
                    }
                });

                return;

            }

        }

        // Null, empty or one-image lists hide the counter; a null list gives an adapter with no
        // pages.
        mTvCount.setVisibility(View.INVISIBLE);
        mPvpImages.setAdapter(createAdapter(images));

    }

    /**
     * Called by PhotoFragment so that image loading goes through the host activity.
     */
    public void loadImage(ImageView imageView, String url) {
        ImageHelper.loadImage(imageView, url);
    }

    private String getUrl(List<?> list, int position) {
        // Returns null for a null list or an out-of-range position; String.valueOf converts
        // non-string elements.
        if (list != null && position >= 0 && position < list.size()) {
            return String.valueOf(list.get(position));
        }
        return null;
    }

    private FragmentStatePagerAdapter createAdapter(List<String> images) {
        // A state adapter can drop and rebuild page fragments, which is why each URL travels in
        // fragment arguments.
        return new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new PhotoFragment(getUrl(images, position));
            }

            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }
        };
    }

    @Override
    public int toolbarStyle() {
        return 2;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_show_image;
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment after its state
     * is restored, and the URL survives in the arguments.
     */
    public static class PhotoFragment extends BaseFragment {

        public PhotoFragment() {
        }

        PhotoFragment(String url) {
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_IMAGE, url);
            setArguments(arguments);
        }

        @Override
        public int getViewId() {
            // Returns 0 because the view is built in code by getViewV.
            return 0;
        }

        @Override
        public View getViewV() {
            PhotoView photoView = new PhotoView(mActivity);
            // Reusing the toolbar back id makes ShowImageActivity.onClick treat a tap on the photo
            // as back.
            photoView.setId(cn.dujc.zxing.R.id.core_toolbar_back_id);
            // Outside ShowImageActivity the PhotoView stays blank and does not react to taps.
            if (mActivity instanceof ShowImageActivity) {
                ((ShowImageActivity) mActivity).loadImage(photoView, getArguments().getString(EXTRA_IMAGE));
                photoView.setOnClickListener((ShowImageActivity) mActivity);
            }
            return photoView;
        }

        @Override
        public void initBasic(Bundle savedInstanceState) {

        }

    }

}
