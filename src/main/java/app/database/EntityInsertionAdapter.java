/*
 * Inserts one entity per call: a subclass writes the entity's fields into a statement obtained
 * from SharedStatement, which is executed as an insert and then handed back.
 */
package app.database;

import androidx.room.RoomDatabase;

import app.sqlite.SupportStatement;

public abstract class EntityInsertionAdapter<T>
  extends SharedStatement
{
  public EntityInsertionAdapter(RoomDatabase database)
  {
    super(database);
  }
  
  public abstract void bind(SupportStatement statement, T entity);
  
  public final void insert(T entity)
  {
    SupportStatement statement = createStatement();
    try
    {
      bind(statement, entity);
      statement.executeInsert();
      return;
    }
    finally
    {
      // Runs even when bind or executeInsert throws, so the statement is always passed back to
      // release.
      release(statement);
    }
  }
}
