/*
 * Runs DBHelper against the database that the start screen copies, opened once before each test.
 * It checks that favourites are added, listed into MyData.fav_list and deleted by their text. It
 * also checks that headings are loaded into MyData.sms_title and that the zodiac query runs.
 */
package com.torrovex.soft.real.love.calculator.accurate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    DBHelper helper;

    @Before
    public void openTheShippedDatabase() {
        // Screens.start builds MainActivity, whose onCreate copies the database, so openDB has a
        // file to open.
        helper = new DBHelper(Screens.start("", ""));
        helper.openDB();
    }

    @Test
    public void favouritesAreStoredListedAndDeletedByText() {
        // Duplicates are kept: both "Forever" rows are listed in insert order, and delete_fav
        // removes both of them and returns 2.
        assertTrue(helper.add_fav("Forever") > 0);
        helper.add_fav("Forever");
        helper.add_fav("Always");
        helper.get_faverot_messages();
        assertEquals(List.of("Forever", "Forever", "Always"), MyData.fav_list);

        assertEquals(2, helper.delete_fav("Forever"));
        helper.get_faverot_messages();
        assertEquals(List.of("Always"), MyData.fav_list);
    }

    @Test
    public void headingsAndZodiacQueriesRunOnTheShippedTables() {
        // The stale entry shows that get_sms_title clears the shared list before it refills it,
        // and that the copied table gives no headings. get_mydesireresult(1, 12) only has to run
        // without throwing.
        MyData.sms_title.add("left from before");
        helper.get_sms_title();
        assertTrue(MyData.sms_title.isEmpty());
        helper.get_mydesireresult(1, 12);
    }
}
