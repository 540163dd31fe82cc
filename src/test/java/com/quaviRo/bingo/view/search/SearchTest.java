/*
 * One Robolectric test seeds a post and has another user search part of its title twice, which
 * makes that text a hot word. It then logs a user in, opens search from the main screen and taps
 * the hot word. Finally it checks the results list, the search history and a distance label.
 */
package com.quaviRo.bingo.view.search;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchTest {

    @Test
    public void hotWordFindsPostsAndIsKeptInHistory() {
        FeedTest.post("13070000111", "家电维修上门-i7search", "112", 0);
        // another user searched 空调维修 twice: it becomes a hot word
        String other = FeedTest.token("13070000112");
        // Two GETs to the home-page search with the keyword URL-encoded; these two searches are
        // what make it a hot word.
        for (int i = 0; i < 2; i++) Flow.call("GET", "v1_0_0/homePage/getSearchLists", "token=" + other + "&page=1&keyword=" + FeedTest.enc("维修上门"));

        MainActivity main = Flow.login("13070000011");
        Flow.click(main, R.id.iv_search);
        SearchActivity search = Flow.next(main, SearchActivity.class);
        View top = search.findViewById(R.id.floatlayout_search_top);
        Flow.await(() -> Flow.texts(top).contains("维修上门"));
        // Tapping the hot word both runs the search and records it in history.
        FeedTest.tap(top, "维修上门");

        View results = search.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(results).contains("家电维修上门-i7search"));
        assertTrue(Flow.texts(search.findViewById(R.id.recyclerview_search_history)).contains("维修上门"));
        // the row shows how far the post is
        String texts = Flow.texts(results);
        // Matches a whole line made of a number with at most one decimal followed by km, such as
        // "3km" or "2.5km"; on failure the message shows all the texts.
        assertTrue(texts, java.util.regex.Pattern.compile("(?m)^\\d+(\\.\\d)?km$").matcher(texts).find());
    }
}
