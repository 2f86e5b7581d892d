package com.braratro.ondemandonduty.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import com.braratro.ondemandonduty.db.dao.OfflineItemDao;
import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the app database as app/di/DatabaseDaoFactory builds it and runs the offline queue (job B4) through OfflineItemDao.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineQueueDatabaseTest {
    private OCDriverDatabase database;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = Room.databaseBuilder(context, OCDriverDatabase.class, "oc_driver_database.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        database.close();
    }

    private static OfflineItem item(String orderId, String url) {
        OfflineItem item = new OfflineItem();
        item.setExternalId(orderId);
        item.setUrl(url);
        item.setRequest("{\"action\":\"" + url + "\"}");
        item.setApiType(1);
        return item;
    }

    @Test
    public void offlineQueueStoresAndReturnsItemsInOrder() {
        OfflineItemDao dao = database.offlineItemDao();
        dao.save(item("J1", "first"));
        dao.save(item("J2", "second"));
        dao.save(item("J1", "third"));

        List<OfflineItem> items = dao.getOfflineItems();
        assertEquals(3, items.size());
        assertEquals("first", items.get(0).getUrl());
        assertEquals("second", items.get(1).getUrl());
        assertEquals("third", items.get(2).getUrl());
        assertEquals("{\"action\":\"first\"}", items.get(0).getRequest());
        assertEquals(2, dao.getOfflineItemsByJobId("J1"));
        assertEquals(2, dao.getOfflineItemsGroupedJobId().size());

        OfflineItem next = dao.getOfflineItem();
        assertEquals("first", next.getUrl());
        dao.deleteById(next.getId());
        assertEquals("second", dao.getOfflineItem().getUrl());
        dao.deleteById(dao.getOfflineItem().getId());
        dao.deleteById(dao.getOfflineItem().getId());
        assertNull(dao.getOfflineItem());
    }
}
