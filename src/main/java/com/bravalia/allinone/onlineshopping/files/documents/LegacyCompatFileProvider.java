/*
 * Behaves as the standard FileProvider except that each query result is wrapped in a CompatCursor,
 * with the original cursor and null as its arguments.
 */
package com.bravalia.allinone.onlineshopping.files.documents;

import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.compat.content.cursor.CompatCursor;

public class LegacyCompatFileProvider extends FileProvider {
   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return new CompatCursor(super.query(uri, projection, selection, selectionArgs, sortOrder), null);
   }
}
