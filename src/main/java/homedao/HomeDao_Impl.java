/*
 * Room's implementation of HomeDao over the home_data table of one RoomDatabase. insert writes a
 * whole row through INSERT OR REPLACE inside a transaction, so a row with an existing id is
 * swapped out. queryById reads at most the first matching row into a new HomeTopLocalData, or
 * returns null when none matches. The boolean listData is stored as the integer 1 or 0 and read
 * back as true for any non-zero value.
 */
package homedao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimetor.art.app.home.data.local.HomeTopLocalData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDao_Impl implements HomeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeTopLocalData> __insertionAdapterOfHomeTopLocalData;

  public HomeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeTopLocalData = new EntityInsertionAdapter<HomeTopLocalData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `home_data` (`id`,`content`,`listData`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeTopLocalData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContent());
        final int _tmp = value.getListData() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public void insert(final HomeTopLocalData data) {
    // Room refuses this blocking call inside a suspending transaction. The begin, set-successful,
    // end order commits only when insert returns normally, and rolls back if it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeTopLocalData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HomeTopLocalData queryById(final int id) {
    final String _sql = "SELECT * FROM home_data WHERE id = ?";
    // Borrows a pooled query with one argument slot; the finally block releases it after closing
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfListData = CursorUtil.getColumnIndexOrThrow(_cursor, "listData");
      final HomeTopLocalData _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final boolean _tmpListData = _cursor.getInt(_cursorIndexOfListData) != 0;
        _result = new HomeTopLocalData(_tmpId, _tmpContent, _tmpListData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
