/*
 * Full-screen pager that shows a list of MediaBean items, one PhotoFragment per page, entered
 * through a shared-element transition. launch packs the list, the start index and any extra
 * options into the Intent. initView builds the adapter and postpones the enter transition.
 * initData then reads the extras, refreshes the adapter and jumps to the start page. The adapter
 * registers each fragment it creates as a page listener and in fragmentsByMsgId, and the static
 * currentMsgId tracks the shown item so the shared-element callback can map the transition to that
 * page's image.
 */
package com.brimetor.art.base.activity;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.brimetor.art.base.databinding.ActivityPhotoBinding;
import com.libs.platform.sdk.bean.MediaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.LogUtils;
import mvp.BaseMvpActivity;
import mvp.BaseMvpFragment;
import photo.PhotoFragment;

import mvp.BasePresenter;
import mvp.BaseView;

public class PhotoActivity extends BaseMvpActivity implements ViewPager.OnPageChangeListener {
    /**
     * Set in createContentView and read by every later step that touches the pager, so it must
     * exist before initView runs.
     */
    public ActivityPhotoBinding binding;
    /**
     * Set true by getItem when it hands out an autoPlay page; while it stays true no further page
     * gets autoPlay.
     */
    public boolean autoPlayed = false;
    /**
     * Notified from onPageScrolled; addPageListener rejects duplicates and onDestroy empties the
     * list.
     */
    public List<PageChangeListener> pageListeners = new ArrayList<>();

    /**
     * Replaced wholesale by the Intent's list in readIntentExtras, which leaves it null if that
     * key is absent.
     */
    public ArrayList<MediaBean> mediaList = new ArrayList<>();
    /**
     * Start page read from the Intent, 0 when the key is missing; getItem also compares against it
     * to pick the auto-play page.
     */
    public int currentIndex = 0;
    public boolean showShareBtn = false;
    public PhotoPagerAdapter pagerAdapter = null;
    /**
     * Fragments keyed by their item's msgId, added in getItem and removed in destroyItem; items
     * sharing a msgId keep only the most recently built fragment.
     */
    public HashMap<String, PhotoFragment> fragmentsByMsgId = new HashMap<>();
    /**
     * Static, so one value is shared by all instances and outlives any one activity; it is the key
     * put into the shared-element map.
     */
    public static String currentMsgId = "";

    @Override public BaseView getMvpView() {
        return null;
    }

    @Override public BasePresenter createPresenter() {
        return null;
    }

    @Override public int getLayoutId() {
        return 0;
    }

    @Override public View createContentView() {
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * contains uses equals, so the same fragment registered again after being rebuilt at the same
     * position is not added twice.
     */
    public void addPageListener(PageChangeListener listener) {
        if (!pageListeners.contains(listener)) {
            pageListeners.add(listener);
        }
    }

    /**
     * Runs on every scroll frame with the position of the page at the left edge, and passes it to
     * each non-null listener through onPageSelected. An exception from one listener ends the loop
     * for the rest and is only printed.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            for (PageChangeListener t : pageListeners) {
                if (t != null) {
                    t.onPageSelected(position, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onPageSelected(int position) {
    }

    /**
     * The argument is the scroll state; 0 is ViewPager.SCROLL_STATE_IDLE, so once the pager
     * settles the shown item's msgId becomes currentMsgId.
     */
    @Override public void onPageScrollStateChanged(final int position) {
        if (position == 0) {
            MediaBean entity = mediaList.get(binding.viewPager.getCurrentItem());
            if (entity != null) {
                currentMsgId = entity.msgId;
            }
        }
    }

    @Override public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        initBaseView();

        // The enter transition waits, and a fixed 200 ms later it is started whether or not the
        // first page's image has been laid out.
        supportPostponeEnterTransition();
        getWindow().getDecorView().postDelayed(this::startPostponedEnter, 200);
        // The adapter must exist before readIntentExtras, which calls notifyDataSetChanged on it.
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        if (Build.VERSION.SDK_INT >= 21) {
            // Each time the shared-element map is built, it is rewritten so the name currentMsgId
            // points at the image of the page now shown. instantiateItem returns the fragment the
            // adapter already holds for that position, creating one only if none exists. Failures
            // are logged, not rethrown.
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    try {
                        int currentIndex = binding.viewPager.getCurrentItem();
                        // The remap is skipped when the list is null or the pager's index is past
                        // its end.
                        if (mediaList != null && currentIndex < mediaList.size()) {
                            MediaBean entity = mediaList.get(currentIndex);

                            if (entity != null) {
                                currentMsgId = entity.msgId;
                            }
                            PhotoFragment fragment = (PhotoFragment) getPagerAdapter(PhotoActivity.this).instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
                            sharedElements.clear();
                            sharedElements.put(getCurrentMsgId(), fragment.getImageView());
                        }
                    } catch (Exception e) {
                        LogUtils.debug(e.getMessage());
                    }
                }
            });
        }
    }

    @Override public void initData() {
        super.initData();
        readIntentExtras();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag goes on the window before super.onCreate, so it is in place before
        // the base activity builds its content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (pageListeners != null) { pageListeners.clear(); }
        if (fragmentsByMsgId != null) { fragmentsByMsgId.clear(); }
    }

    @Override public void bindListeners() {

    }

    /**
     * Uses pagerAdapter and binding, so it must run after initView. Without extras the activity
     * finishes and the pager is never filled. Missing keys fall back to a null list, index 0 and
     * false; with a null list getCount reports no pages.
     */
    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mediaList = (ArrayList<MediaBean>) bundle.getSerializable("mediaList");
            currentIndex = bundle.getInt("currentIndex");
            showShareBtn = bundle.getBoolean("isShowShareBtn");

            LogUtils.info("#### PhotoActivity  mediaList: " + mediaList);
        } else {
            finish();
            return;
        }
        // The adapter is refreshed before setCurrentItem, so the pager knows the new page count
        // when it jumps; this activity attaches as a page listener only after both.
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(currentIndex);
        binding.viewPager.addOnPageChangeListener(this);
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen fragments and later rebuild them through
     * getItem. For that reason fragmentsByMsgId is updated both when a page is created and when it
     * is destroyed.
     */
    public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return mediaList != null ? mediaList.size() : 0;
        }

        /**
         * The super call runs first, so the fragment is always released. The size check keeps the
         * lookup from indexing past a list that has shrunk.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (mediaList.size() > position) {
                MediaBean entity = mediaList.get(position);
                if (entity != null) {
                    fragmentsByMsgId.remove(entity.msgId);
                }
            }
        }

        /**
         * Only the page at currentIndex whose item has type 2 gets autoPlay true, and only while
         * autoPlayed is false. Setting autoPlayed here stops a later rebuild from starting it
         * again. Example: currentIndex 3 with a type 2 item: the first build of page 3 gets
         * autoPlay; a rebuild after destroyItem does not.
         */
        @Override public PhotoFragment getItem(int position) {
            Bundle bundle = new Bundle();
            MediaBean data = mediaList.get(position);
            if (position == currentIndex && !isAutoPlayed(PhotoActivity.this) && data.type == 2) {
                setAutoPlayed(PhotoActivity.this, true);
                bundle.putBoolean("autoPlay", true);
            } else {
                bundle.putBoolean("c", false);
            }

            if (data != null) {
                bundle.putSerializable("media", data);
            }
            bundle.putInt("position", position);
            bundle.putBoolean("isShowShareBtn", showShareBtn);

            // Each new fragment is registered as a page listener and indexed by msgId before the
            // pager receives it.
            PhotoFragment fragment = (PhotoFragment) BaseMvpFragment.newInstance(PhotoFragment.class, bundle);
            addPageListener(fragment);
            if (data != null) {
                fragmentsByMsgId.put(data.msgId, fragment);
            }
            return fragment;
        }
    }

    /**
     * Implemented by pages; receives the position reported by onPageScrolled together with the
     * hosting activity.
     */
    public interface PageChangeListener {
        void onPageSelected(final int position, PhotoActivity pa);
    }

    /**
     * ext is merged last, so its keys override mediaList or currentIndex if they clash, and it
     * must be non-null. The activity is started for result with request code 20001. Only above API
     * 21 is a scene transition built, from sharePairView.first under the name
     * sharePairView.second.
     */
    public static void launch(Activity source, Pair<View, String> sharePairView, ArrayList<MediaBean> mediaList, int currentIndex, Bundle ext) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mediaList", mediaList);
        bundle.putInt("currentIndex", currentIndex);
        bundle.putAll(ext);

        Intent i = new Intent(source, PhotoActivity.class);
        i.putExtras(bundle);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(source, sharePairView.first, sharePairView.second);
            ActivityCompat.startActivityForResult(source, i, 20001, activityOptionsCompat.toBundle());
        } else {
            source.startActivityForResult(i, 20001);
        }
    }

    private void startPostponedEnter() {
        supportStartPostponedEnterTransition();
    }

    public static String getCurrentMsgId() {
        return currentMsgId;
    }

    /**
     * Static accessors over instance fields; callers pass the activity, as the adapter does with
     * PhotoActivity.this.
     */
    public static PhotoPagerAdapter getPagerAdapter(PhotoActivity photoActivity) {
        return photoActivity.pagerAdapter;
    }
    public static ArrayList<MediaBean> getMediaList(PhotoActivity photoActivity) {
        return photoActivity.mediaList;
    }

    public static int getCurrentIndex(PhotoActivity photoActivity) {
        return photoActivity.currentIndex;
    }

    public static boolean isAutoPlayed(PhotoActivity photoActivity) {
        return photoActivity.autoPlayed;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setAutoPlayed(PhotoActivity photoActivity, boolean autoPlayed) {
        photoActivity.autoPlayed = autoPlayed;
        return autoPlayed;
    }

    /**
     * Writes the shared static field and returns the new value.
     */
    public static String setCurrentMsgId(String currentMsgId) {
        PhotoActivity.currentMsgId = currentMsgId;
        return currentMsgId;
    }

    public static boolean isShowShareBtn(PhotoActivity photoActivity) {
        return photoActivity.showShareBtn;
    }

    /**
     * Returns the live map itself under a raw HashMap type.
     */
    public static HashMap getFragments(PhotoActivity photoActivity) {
        return photoActivity.fragmentsByMsgId;
    }
}
