/*
 * Checks that rows written by the update-info DAO can be read through the app's content provider
 * at CONTENT_URI, and that the DAO reads back what is stored. The second test passes a
 * two-argument selection and a sort order carrying a LIMIT clause through the resolver.
 */
package com.bririrex.app.sdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.bririrex.app.sdk.update.db.UpdateInfoDao;
import com.bririrex.app.sdk.update.model.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VYProviderTest {

    @Test
    public void daoRowReadsBackThroughTheProvider() {
        Context context = RuntimeEnvironment.getApplication();
        UpdateInfoDao dao = new UpdateInfoDao(context);
        UpdateInfo info = new UpdateInfo();
        info.model = "X1";
        info.version = "v2.0";
        info.isDownload = true;
        dao.insert4(info);
        // updateFileSize returns the number of rows changed, here 1 for the single X1 row.
        assertEquals(1, dao.updateFileSize("X1", 4096));

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(UpdateInfoDao.CONTENT_URI, new String[] {"up_version", "file_size"},
                "up_model=?", new String[] {"X1"}, null);
        assertTrue(cursor.moveToFirst());
        // Columns come back in projection order: version first, then size.
        assertEquals("v2.0", cursor.getString(0));
        assertEquals(4096, cursor.getLong(1));
        cursor.close();

        UpdateInfo back = dao.queryByModel("X1");
        // isDownload survives the round trip through the table.
        assertTrue(back.isDownload);
        // A model with no row gives null rather than an empty object.
        assertNull(dao.queryByModel("X2"));
    }

    @Test
    public void selectionsAreAndedAndOrderKeepsItsLimit() {
        Context context = RuntimeEnvironment.getApplication();
        UpdateInfoDao dao = new UpdateInfoDao(context);
        for (String version : new String[] {"a", "b", "c"}) {
            UpdateInfo info = new UpdateInfo();
            info.model = "M";
            info.version = version;
            dao.insert4(info);
        }
        Cursor cursor = context.getContentResolver().query(UpdateInfoDao.CONTENT_URI, null,
                "up_model=? and up_version<>?", new String[] {"M", "c"}, "_id desc limit 0, 1");
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("b", cursor.getString(cursor.getColumnIndex("up_version")));
        cursor.close();
        // the newest row of the model wins
        assertEquals("c", dao.queryByModel("M").version);
    }
}
