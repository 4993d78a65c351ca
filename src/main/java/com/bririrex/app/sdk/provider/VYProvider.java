/*
 * Content provider that exposes eight SQLite tables under one URI authority, each with a
 * collection path and an item path ending in an id. A UriMatcher built once in a static block
 * turns each URI into a MatchNumber code. The CRUD methods switch on that code to pick a table
 * and, for item paths, an id filter through QueryBuilder. Writes use the writable database from
 * DbHelper and then notify observers of the URI. query and getType accept both path kinds, while
 * insert, update and delete accept only collection paths, and unknown URIs throw
 * UnsupportedOperationException.
 */
package com.bririrex.app.sdk.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.bririrex.app.sdk.bz.c.config.VConfigDao;
import com.bririrex.app.sdk.bz.device.dao.DeviceDao;
import com.bririrex.app.sdk.bz.dao.AlbumDao;
import com.bririrex.app.sdk.bz.dao.MediaFileDao;
import com.bririrex.app.sdk.bz.dao.VideoFileDao;
import com.bririrex.app.sdk.update.db.UpdateInfoDao;
import com.bririrex.app.sdk.bz.usermgr.model.dao.UserDao;
import com.bririrex.app.sdk.uuid.db.UuidDao;

import java.util.ArrayList;

public class VYProvider extends ContentProvider {
    private static final UriMatcher URI_MATCHER;
    static {
        URI_MATCHER = buildUriMatcher();
    }
    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);

        /** device */
        matcher.addURI("com.soocoo.apps.camera", "device", MatchNumber.VDEV);
        // The '*' pattern matches exactly one segment, so "device/42" maps to VDEV_ID while
        // "device/42/x" matches nothing.
        matcher.addURI("com.soocoo.apps.camera", "device/*", MatchNumber.VDEV_ID);
        /** vaddon album */
        matcher.addURI("com.soocoo.apps.camera", "valbum", MatchNumber.VALBUM);
        matcher.addURI("com.soocoo.apps.camera", "valbum/*", MatchNumber.VALBUM_ID);
        /** vaddon video */
        matcher.addURI("com.soocoo.apps.camera", "vvideo", MatchNumber.VVIDEO);
        matcher.addURI("com.soocoo.apps.camera", "vvideo/*", MatchNumber.VVIDEO_ID);
        /** vaddon image */
        matcher.addURI("com.soocoo.apps.camera", "vimage", MatchNumber.VIMAGE);
        matcher.addURI("com.soocoo.apps.camera", "vimage/*", MatchNumber.VIMAGE_ID);
        /** vaddon update info */
        matcher.addURI("com.soocoo.apps.camera", "vupdateinfo", MatchNumber.VUPDATEINFO);
        matcher.addURI("com.soocoo.apps.camera", "vupdateinfo/*", MatchNumber.VUPDATEINFO_ID);
        /** vaddon config  */
        matcher.addURI("com.soocoo.apps.camera", "vconfig", MatchNumber.VCONFIG);
        matcher.addURI("com.soocoo.apps.camera", "vconfig/*", MatchNumber.VCONFIG_ID);
        /** user  */
        matcher.addURI("com.soocoo.apps.camera", "user", MatchNumber.USER);
        matcher.addURI("com.soocoo.apps.camera", "user/*", MatchNumber.USER_ID);

        // The devuuid paths map to the uuid table, whose id column is _id rather than id.
        matcher.addURI("com.soocoo.apps.camera", "devuuid", MatchNumber.UUID);
        matcher.addURI("com.soocoo.apps.camera", "devuuid/*", MatchNumber.UUID_ID);
        return matcher;
    }


    /**
     * Created in onCreate; every data method uses it, so none of them can work before onCreate has
     * run.
     */
    private DbHelper dbHelper;
    /**
     * Only collection codes are handled, so delete and update on an item URI such as device/42
     * throw, and rows are chosen only by the caller's selection.
     */
    private QueryBuilder queryBuilderForUri(Uri uri) {
        QueryBuilder builder = new QueryBuilder();

        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case MatchNumber.VDEV: {
                builder = builder.table("vdev");
            } break;
            case MatchNumber.VALBUM: {
                builder = builder.table("valbum");
            } break;
            case MatchNumber.VVIDEO: {
                builder = builder.table("vvideo");
            } break;
            case MatchNumber.VIMAGE: {
                builder = builder.table("vimage");
            } break;
            case MatchNumber.VUPDATEINFO: {
                builder = builder.table("vupdate");
            } break;
            case MatchNumber.VCONFIG: {
                builder = builder.table("vconfig");
            } break;

            case MatchNumber.USER: {
                builder = builder.table("user");

            } break;

            case MatchNumber.UUID: {
                builder = builder.table("uuid");

            } break;

            default: {


                throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
            }
        }
        return builder;
    }

    /**
     * Handles both path kinds; for an item URI the second path segment is the id, e.g. valbum/7
     * gives table valbum with id=? bound to "7", before query adds the caller's selection.
     */
    private QueryBuilder buildQueryBuilder(Uri uri, int match) {
        QueryBuilder builder = new QueryBuilder();
        switch (match) {
            case MatchNumber.VDEV: {
                builder = builder.table("vdev");
            }
            break;

            case MatchNumber.VDEV_ID: {
                builder = builder.table("vdev").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.VALBUM: {
                builder = builder.table("valbum");
            }
            break;

            case MatchNumber.VALBUM_ID: {
                builder = builder.table("valbum").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.VVIDEO: {
                builder = builder.table("vvideo");
            }
            break;

            case MatchNumber.VVIDEO_ID: {
                builder = builder.table("vvideo").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.VIMAGE: {
                builder = builder.table("vimage");
            }
            break;

            case MatchNumber.VIMAGE_ID: {
                builder = builder.table("vimage").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.VUPDATEINFO: {
                builder = builder.table("vupdate");
            }
            break;

            case MatchNumber.VUPDATEINFO_ID: {
                builder = builder.table("vupdate").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.VCONFIG: {
                builder = builder.table("vconfig");
            }
            break;

            case MatchNumber.VCONFIG_ID: {
                builder = builder.table("vconfig").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.USER: {
                builder = builder.table("user");
            }
            break;

            case MatchNumber.USER_ID: {
                builder = builder.table("user").where("id=?", uri.getPathSegments().get(1));
            }
            break;

            case MatchNumber.UUID: {
                builder = builder.table("uuid");
            }
            break;

            case MatchNumber.UUID_ID: {
                // Unlike the other tables, uuid rows are matched on _id.
                builder = builder.table("uuid").where("_id=?", uri.getPathSegments().get(1));
            }
            break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return builder;

    }

    /**
     * Runs every operation in one transaction; if any apply throws, setTransactionSuccessful is
     * skipped and endTransaction rolls them all back. Passing results and the index lets later
     * operations back-reference earlier results.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList operations)
            throws OperationApplicationException {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentProviderResult[] results = new ContentProviderResult[operations
                    .size()];
            int i = 0;
            for (Object operation : operations) {
                results[i] = ((ContentProviderOperation) operation).apply(this, results, i);
                i++;
            }
            database.setTransactionSuccessful();
            return results;

        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rc;
        // Any Uri equal to CONTENT_URI reports 1 row without touching the database.
        if (MediaProvider.CONTENT_URI.equals(uri)) {
            rc = 1;
        }else {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            rc = queryBuilderForUri(uri).where(selection, selectionArgs)
                    .delete(db);
            // Observers are notified even when no row was deleted.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rc;
    }

    /**
     * Collection codes give a cursor.dir type, and item codes give a cursor.item type for the same
     * table.
     */
    @Override
    public String getType(Uri uri) {
        String rc;
        switch (URI_MATCHER.match(uri)) {

            case MatchNumber.VDEV: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.device";
            }
            break;

            case MatchNumber.VDEV_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.device";
            }
            break;

            case MatchNumber.VALBUM: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.valbum";
            }
            break;

            case MatchNumber.VALBUM_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.valbum";
            }
            break;

            case MatchNumber.VVIDEO: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.vvideo";
            }
            break;

            case MatchNumber.VVIDEO_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.vvideo";
            }
            break;

            case MatchNumber.VIMAGE: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.vimage";
            }
            break;

            case MatchNumber.VIMAGE_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.vimage";
            }
            break;

            case MatchNumber.VUPDATEINFO: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.vupdateinfo";
            }
            break;

            case MatchNumber.VUPDATEINFO_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.vupdateinfo";
            }
            break;

            case MatchNumber.VCONFIG: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.vconfig";
            }
            break;

            case MatchNumber.VCONFIG_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.vconfig";
            }
            break;

            case MatchNumber.USER: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.user";

            }
            break;

            case MatchNumber.USER_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.user";

            }
            break;



            case MatchNumber.UUID: {
                rc = "vnd.android.cursor.dir/vnd.vy.app.devuuid";

            }
            break;

            case MatchNumber.UUID_ID: {
                rc = "vnd.android.cursor.item/vnd.vy.app.devuuid";

            }
            break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return rc;
    }

    /**
     * Only collection URIs are accepted; insertOrThrow throws when the insert fails, so
     * notification happens only after a row is written. The returned URI appends the id (or _id
     * for uuid) taken from the supplied values, not the SQLite row id, to the matching DAO's URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri rc;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {

            case MatchNumber.VDEV: {
                db.insertOrThrow("vdev", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = DeviceDao.CONTENT_URI.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;

            case MatchNumber.VALBUM: {
                db.insertOrThrow("valbum", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = AlbumDao.ALBUM_URI.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;

            case MatchNumber.VVIDEO: {
                db.insertOrThrow("vvideo", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = VideoFileDao.VIDEO_URI.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;

            case MatchNumber.VIMAGE: {
                db.insertOrThrow("vimage", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = MediaFileDao.MEDIA_URI.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;

            case MatchNumber.VUPDATEINFO: {
                db.insertOrThrow("vupdate", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = UpdateInfoDao.CONTENT_URI.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;

            case MatchNumber.VCONFIG: {
                db.insertOrThrow("vconfig", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = VConfigDao.CONTENT_URI.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;


            case MatchNumber.USER: {
                db.insertOrThrow("user", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = UserDao.userUri.buildUpon()
                        .appendPath(values.getAsString("id")).build();
            }
            break;

            case MatchNumber.UUID: {
                db.insertOrThrow("uuid", null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                rc = UuidDao.CONTENT_URI.buildUpon()
                        .appendPath(values.getAsString("_id")).build();

            }
            break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
        return rc;
    }

    /**
     * No database call happens here; each data method asks dbHelper for a database when it runs.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DbHelper(getContext());
        return true;
    }

    /**
     * Unmatched URIs reach buildQueryBuilder's default case and throw before any query runs.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return buildQueryBuilder(uri, URI_MATCHER.match(uri)).where(selection, selectionArgs).query(db, projection, sortOrder);
    }

    /**
     * Uses queryBuilderForUri, so only collection URIs work, and observers are notified whatever
     * the row count.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rc = queryBuilderForUri(uri).where(selection, selectionArgs).update(db, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return rc;
    }

    /** Uri matched numbers. */
    private interface MatchNumber {
        /**
         * The high byte names the table and the low byte the kind, 1 for the collection and 2 for
         * a single item, e.g. 0x301 and 0x302 for vimage.
         */
        int VDEV = 0x001;
        int VDEV_ID = 0x002;

        int VALBUM = 0x101;
        int VALBUM_ID = 0x102;

        int VVIDEO = 0x201;
        int VVIDEO_ID = 0x202;

        int VIMAGE = 0x301;
        int VIMAGE_ID = 0x302;

        int VUPDATEINFO = 0x401;
        int VUPDATEINFO_ID = 0x402;

        int VCONFIG = 0x501;
        int VCONFIG_ID = 0x502;

        int USER = 0x601;
        int USER_ID = 0x602;

        int UUID = 0x701;
        int UUID_ID = 0x702;
    }
}
