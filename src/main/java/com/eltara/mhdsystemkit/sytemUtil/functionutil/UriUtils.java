package com.eltara.mhdsystemkit.sytemUtil.functionutil;

import android.content.ContentResolver;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.eltara.mhdsystemkit.sytemUtil.SystemKit;

import java.io.File;

/**
 * Uri相关操作
 */
public class UriUtils{
    private UriUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * File转Uri
     *
     * @param file file
     * @return Uri
     */
    public static Uri file2Uri(@NonNull final File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = SystemKit.getContext().getPackageName() + ".utilcode.provider";
            return  FileProvider.getUriForFile(SystemKit.getContext(), authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Uri转File
     *
     * @param uri    uri
     * @param column 要查询的列，具体见{@link android.provider.MediaStore}
     * @return File, or null when the provider gives no path for it
     */
    public static File uri2File(@NonNull final Uri uri,String column) {
        // A file Uri already carries the path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = null;
        CursorLoader cursorLoader = new CursorLoader(SystemKit.getContext());
        cursorLoader.setUri(uri);
        cursorLoader.setProjection(new String[]{column});
        try {
            cursor = cursorLoader.loadInBackground();
            // No cursor, no row or no value means the provider has no such file.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // Throws if the provider omits the requested column; finally still closes the cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            String path = cursor.getString(columnIndex);
            return path == null ? null : new File(path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
