/*
 * Runs the first-start guide screen: two guide pages in a ViewPager, plus a background request for
 * initial info. onCreate builds the page list, gives it to a fragment adapter and then fires the
 * request. When that request succeeds it stores a device id and marks the app as no longer on
 * first start. Pages call nextPage to go forward, and the start and skip buttons open the home
 * screen and close this activity.
 */
package com.quavanor.huizhaoquan.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.soldador.pig.R;

import com.quavanor.huizhaoquan.api.ApiClient;
import com.quavanor.huizhaoquan.model.Guide;
import com.quavanor.huizhaoquan.ui.base.activity.BaseActivity;
import com.quavanor.huizhaoquan.ui.home.MainActivity;
import com.quavanor.huizhaoquan.util.AppSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private List<Guide> guideList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list must be filled before the adapter is made, because the adapter keeps this same
        // list reference and reads its size.
        loadGuides();
        mViewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), guideList));
        requestInitInfo();
    }

    private void loadGuides() {
        guideList = new ArrayList<>();
        // The order in which guides are added here sets the page order, and nextPage assumes
        // exactly two pages.
        Guide guideOne = new Guide(R.drawable.guide_two, R.string.guide_title_one, R.string.guide_subtitle_one, 0);
        guideList.add(guideOne);

        Guide guideThree = new Guide(R.drawable.guide_one, R.string.guide_title_three, R.string.guide_subtitle_three, 1);
        guideList.add(guideThree);
    }

    private void requestInitInfo() {
        // The subscription is registered through addDisposable, and its result is handled on the
        // main thread.
        addDisposable(ApiClient.getService().getInitInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor = preferences.edit();
                    // The device id goes into the default shared preferences under the key
                    // "deviceId", and apply writes it in the background.
                    editor.putString("deviceId", model.getItems().getDevice_id()).apply();
                    // The first-start flag is cleared only on success. If the request fails, the
                    // error is swallowed and the flag stays as it was.
                    AppSettings.getInstance(this).setFirstStart(false);
                }, e -> {
                    // ignored
                }));
    }

    /**
     * On page 0 this moves to page 1, and on any other page it opens home. With two pages, the
     * second page's next button ends the guide.
     */
    public void nextPage() {
        int currentIndex = mViewPager.getCurrentItem();
        if (currentIndex == 0) {
            mViewPager.setCurrentItem(1);
        } else {
            enterHome();
        }
    }

    /**
     * Both buttons route here. finish removes the guide, so pressing back from home does not
     * return to it.
     */
    @OnClick({R.id.tv_start, R.id.tv_skip})
    public void enterHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    /**
     * Builds one GuideFragment per Guide, and each fragment gets its Guide through its arguments.
     */
    private static class GuidePagerAdapter extends FragmentPagerAdapter {

        private List<Guide> guideList;

        public GuidePagerAdapter(FragmentManager fm, List<Guide> guideList) {
            super(fm);
            this.guideList = guideList;
        }

        @Override
        public int getCount() {
            return guideList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return GuideFragment.newInstance(guideList.get(position));
        }
    }
}
