/*
 * Handles TabLayout changes for PlayMenuActivity. The other two callbacks only reject a null tab.
 * On selection it saves the tab position and moves the paired ViewPager2 to that page. If the
 * chosen tab needs audio access and permission is missing, it requests that permission through the
 * activity's launcher.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final PlayMenuActivity activity;

    public final ViewPager2 viewPager;


    public TabSelectionListener(PlayMenuActivity usingPrefs, ViewPager2 viewPager2) {
        this.activity = usingPrefs;

        this.viewPager = viewPager2;


    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // getClass is called only to throw NullPointerException when tab is null.
        tab.getClass();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        tab.getClass();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.getClass();
        PlayMenuActivity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        applicationContext.getClass();
        int position = tab.getPosition();

        ActivityResultLauncher<String> activityLauncher;

        // The position is stored under the .lastrecordtab key for the application context.
        SettingsStore.byteKey.forContext(applicationContext).putValue(".lastrecordtab", position);

        ViewPager2 viewPager = this.viewPager;
        int currentItem = viewPager.getCurrentItem();

        // The pager moves only when it shows a different page; passing false makes it jump without
        // smooth scrolling.
        if (currentItem != tab.getPosition()) {
            viewPager.setCurrentItem(tab.getPosition(), false);
        }
        PlayMenuActivity unusedActivity = this.activity;
        // Index of the tab that needs audio access: 1 for the two listed package names, 3 for any
        // other package.
        int packageName = !Intrinsics.areEqual(unusedActivity.getApplicationContext().getPackageName(), "br.com.exampledev.electropads") && !Intrinsics.areEqual(unusedActivity.getApplicationContext().getPackageName(), "br.com.exampledev.funkbrasil") ? 3 : 1;

        boolean isGranted;
        PlayMenuActivity activity2 = this.activity;
        // API 33 and above check READ_MEDIA_AUDIO and older levels check READ_EXTERNAL_STORAGE; a
        // result of 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33) {
            isGranted = ContextCompat.checkSelfPermission(activity2, "android.permission.READ_MEDIA_AUDIO") == 0;
        } else {
            isGranted = ContextCompat.checkSelfPermission(activity2, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        }

        // E.g. in another package, selecting tab 3 without permission launches a request, tab 1
        // does not, and nothing is launched while the launcher is null.
        if (tab.getPosition() == packageName && !isGranted) {
            PlayMenuActivity activity3 = this.activity;
            if (Build.VERSION.SDK_INT >= 33) {
                activityLauncher = activity3.activityLauncher;
                if (activityLauncher != null) {
                    activityLauncher.launch("android.permission.READ_MEDIA_AUDIO", null);
                }
            } else {
                activityLauncher = activity3.activityLauncher;
                if (activityLauncher != null) {
                    activityLauncher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
                }
            }
        }
    }
}
