/*
 * Resolves a content Uri to a file path by querying the media DATA column and reading the first
 * row. A null cursor or an empty result gives null. The cursor is closed in every case once it has
 * been obtained.
 */
package com.quavanor.huizhaoquan.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FilePathUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        String[] filePathArr = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathArr, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                // Throws IllegalArgumentException when the provider does not expose the DATA
                // column.
                int column = cursor.getColumnIndexOrThrow(filePathArr[0]);
                path = cursor.getString(column);
            }
        } finally {
            cursor.close();
        }
        return path;
    }
}
