/*
 * A lazily created singleton over a KeyValueStore named Base_Hawk2_Safe_Local, appending _product
 * or _test to each key according to the build flag so the two build types never read each other's
 * entries. Reads and writes hold the SafeStorage.class lock.
 */
package app.prefs;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import art.i8.slhn.BuildConfig;
import app.util3.ContextKt;

import app.storage.KeyValueStore;

public final class SafeStorage
{
  public static volatile SafeStorage instance;
  public final String prefix = "Base_Hawk2_Safe_Local";
  public KeyValueStore storage = null;
  public Set<String> keys = new HashSet();
  
  public SafeStorage(Context context)
  {
    // If creating the KeyValueStore throws, the stack trace is printed and storage keeps its
    // initial null.
    try
    {
      this.storage = new KeyValueStore(context, "Base_Hawk2_Safe_Local");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * The method itself already holds the SafeStorage.class lock, so the inner block re-enters the
   * same lock.
   */
  public static synchronized SafeStorage getInstance()
  {
    if (instance == null)
    {
      synchronized (SafeStorage.class)
      {
        if (instance == null)
        {
          instance = new SafeStorage(ContextKt.getAppContext());
        }
      }
    }
    return instance;
  }
  
  /**
   * Example: key "uid" is looked up as "uid_product" on product builds and "uid_test" otherwise,
   * with defaultValue passed through.
   */
  public Object getOrDefault(String key, Object defaultValue)
  {
    synchronized (SafeStorage.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return this.storage.getOrDefault(key + "_product", defaultValue);
      return this.storage.getOrDefault(key + "_test", defaultValue);
    }
  }
  
  public boolean put(String key, Object value)
  {
    synchronized (SafeStorage.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return this.storage.put(key + "_product", value);
      return this.storage.put(key + "_test", value);
    }
  }
}
