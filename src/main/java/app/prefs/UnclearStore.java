/*
 * A singleton over a KeyValueStore named Base_UnClear_Info that appends product or test to each
 * key with no underscore: key "uid" becomes "uidproduct" or "uidtest".
 */
package app.prefs;

import android.content.Context;

import art.i8.slhn.BuildConfig;
import app.util3.ContextKt;

import app.storage.KeyValueStore;

public final class UnclearStore
{
  public static volatile UnclearStore instance;
  public final String prefix = "Base_UnClear_Info";
  public KeyValueStore storage = null;
  
  public UnclearStore(Context context)
  {
    this.storage = new KeyValueStore(context, "Base_UnClear_Info");
  }

  /**
   * Being static synchronized, the whole method holds the UnclearStore.class lock, so the null
   * check already runs under it and at most one instance is built.
   */
  public static synchronized UnclearStore getInstance()
  {
    if (instance == null)
    {
      synchronized (UnclearStore.class)
      {
        instance = new UnclearStore(ContextKt.getAppContext());
      }
    }
    return instance;
  }
  
  public Object get(String key)
  {
    // Reads and writes share the class lock, so they never interleave with each other.
    synchronized (UnclearStore.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return this.storage.get(key + "product");
      return this.storage.get(key + "test");
    }
  }
  
  public boolean put(String key, Object value)
  {
    synchronized (UnclearStore.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return this.storage.put(key + "product", value);
      return this.storage.put(key + "test", value);
    }
  }
}
