/*
 * Holds a Room database together with a set of LiveData objects tied to it.
 */
package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class LiveDataTracker
{
  public final RoomDatabase database;
  /**
   * Backed by an IdentityHashMap, so membership goes by reference: two LiveData objects that are
   * equal by equals still count as separate entries.
   */
  public final Set<LiveData> liveDataSet = Collections.newSetFromMap(new IdentityHashMap() );
  
  public LiveDataTracker(RoomDatabase database)
  {
    this.database = database;
  }
}
