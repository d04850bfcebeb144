/*
 * Turns an asset name into a content URI under one fixed authority, and when a reader opens that
 * URI it returns a descriptor for the asset named by the URI's last path segment. File opening is
 * the only working path: query, getType and insert give null, and delete and update give zero.
 */
package mivato.popup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's assets to the popup service, which reads them from another process.
 */
public class PopUpMessageProvider extends ContentProvider {

    private static final String AUTHORITY = "mivato.popup.provider";

    public static Uri parse(Context context, String name) {
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            return getContext().getAssets().openFd(uri.getLastPathSegment());
        } catch (IOException e) {
            // Any IOException, such as an asset that does not exist, reaches the ContentResolver
            // caller as FileNotFoundException carrying the URI.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
