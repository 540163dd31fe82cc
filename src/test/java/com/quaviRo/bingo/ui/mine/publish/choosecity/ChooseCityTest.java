/*
 * Opens the city chooser and its region dialog, then walks three lists: tapping a province fills
 * the city list and tapping a city fills the district list. Each tap is preceded by a wait because
 * each list fills asynchronously. Two Hebei districts are checked to show that the district list
 * holds the chosen city's entries and not a single placeholder.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.index.FeedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChooseCityTest {

    @Test
    public void regionDialogWalksProvincesCitiesAndDistrictsOfTheChinaDatabase() {
        ChooseCityActivity activity = Flow.start(ChooseCityActivity.class, new Intent());
        Flow.click(activity, R.id.tv_distrace);
        // The region picker is taken as the latest dialog, so it must be the last one shown after
        // the tap above.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View provinces = dialog.findViewById(R.id.recyclerview_province);
        Flow.await(() -> Flow.texts(provinces).contains("河北省"));
        FeedTest.tap(provinces, "河北省");
        View cities = dialog.findViewById(R.id.recyclerview_city);
        Flow.await(() -> Flow.texts(cities).contains("石家庄市"));
        FeedTest.tap(cities, "石家庄市");
        View districts = dialog.findViewById(R.id.recyclerview_distrace);
        Flow.await(() -> Flow.texts(districts).contains("长安区"));
        assertTrue(Flow.texts(districts).contains("桥西区"));
    }
}
