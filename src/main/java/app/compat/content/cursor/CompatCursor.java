package app.compat.content.cursor;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.util.Arrays;

/**
 * Adds the _data and mime_type columns that older apps expect when the wrapped cursor lacks them.
 * _data is always null; mime_type is the given type, or, when that is null, the type guessed from
 * the extension of the _display_name column.
 */
public class CompatCursor extends CursorWrapper {

    public final String mimeType;
    public int fakeDataColumn = -1;
    public int fakeMimeTypeColumn = -1;

    public CompatCursor(Cursor cursor, String mimeType) {
        super(cursor);
        this.mimeType = mimeType;
        int count = cursor.getColumnCount();
        if (cursor.getColumnIndex(MediaStore.MediaColumns.DATA) < 0) {
            fakeDataColumn = count++;
        }
        if (cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE) < 0) {
            fakeMimeTypeColumn = count;
        }
    }

    @Override
    public int getColumnCount() {
        int count = super.getColumnCount();
        if (fakeDataColumn != -1) {
            count++;
        }
        if (fakeMimeTypeColumn != -1) {
            count++;
        }
        return count;
    }

    @Override
    public int getColumnIndex(String columnName) {
        if (fakeDataColumn != -1 && MediaStore.MediaColumns.DATA.equalsIgnoreCase(columnName)) {
            return fakeDataColumn;
        }
        if (fakeMimeTypeColumn != -1 && MediaStore.MediaColumns.MIME_TYPE.equalsIgnoreCase(columnName)) {
            return fakeMimeTypeColumn;
        }
        return super.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        int index = getColumnIndex(columnName);
        if (index < 0) {
            return super.getColumnIndexOrThrow(columnName);
        }
        return index;
    }

    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == fakeDataColumn) {
            return MediaStore.MediaColumns.DATA;
        }
        if (columnIndex == fakeMimeTypeColumn) {
            return MediaStore.MediaColumns.MIME_TYPE;
        }
        return super.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        String[] names = super.getColumnNames();
        String[] result = Arrays.copyOf(names, getColumnCount());
        if (fakeDataColumn != -1) {
            result[fakeDataColumn] = MediaStore.MediaColumns.DATA;
        }
        if (fakeMimeTypeColumn != -1) {
            result[fakeMimeTypeColumn] = MediaStore.MediaColumns.MIME_TYPE;
        }
        return result;
    }

    @Override
    public String getString(int columnIndex) {
        if (columnIndex == fakeDataColumn) {
            return null;
        }
        if (columnIndex == fakeMimeTypeColumn) {
            return getMimeType();
        }
        return super.getString(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        if (columnIndex == fakeDataColumn) {
            return Cursor.FIELD_TYPE_NULL;
        }
        if (columnIndex == fakeMimeTypeColumn) {
            return getMimeType() == null ? Cursor.FIELD_TYPE_NULL : Cursor.FIELD_TYPE_STRING;
        }
        return super.getType(columnIndex);
    }

    @Override
    public boolean isNull(int columnIndex) {
        if (columnIndex == fakeDataColumn) {
            return true;
        }
        if (columnIndex == fakeMimeTypeColumn) {
            return getMimeType() == null;
        }
        return super.isNull(columnIndex);
    }

    String getMimeType() {
        if (mimeType != null) {
            return mimeType;
        }
        int nameColumn = super.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (nameColumn < 0) {
            return null;
        }
        String name = super.getString(nameColumn);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }
}
