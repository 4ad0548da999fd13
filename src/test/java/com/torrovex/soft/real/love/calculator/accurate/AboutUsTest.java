/*
 * Opens the about screen from the start screen's about button and checks its layout. The first
 * child of the banner's parent must read the app name followed by BuildConfig.VERSION_NAME. The
 * banner container must be the second child, with an AdView as its first child.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void showsTheAppAndItsVersionWithTheBannerBelow() {
        MainActivity main = Screens.start("", "");
        main.findViewById(R.id.btn_about).performClick();
        AboutUs about = Screens.next(main, AboutUs.class);

        LinearLayout banner = about.findViewById(R.id.fbbannerad);
        ViewGroup content = (ViewGroup) banner.getParent();
        // The text line is found by its position, child 0 of the banner's parent, so moving views
        // in the layout fails this test even when the text is right.
        TextView line = (TextView) content.getChildAt(0);
        assertEquals("Love Calculator, version " + BuildConfig.VERSION_NAME, line.getText().toString());
        assertEquals(1, content.indexOfChild(banner));
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
