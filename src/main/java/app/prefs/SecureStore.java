/*
 * A lazily created singleton over PersistentStore that appends _product or _test to each key by
 * build flag, keeping the two build types apart. It shares PersistentStore and the
 * SecureStore.class lock with PrefixedStore but adds no prefix, so key "k" is stored here as
 * "k_product" while PrefixedStore stores it as "Base_Hawk2_params_k_product".
 */
package app.prefs;

import android.content.Context;

import app.storage.PersistentStore;

import java.util.HashSet;
import java.util.Set;

import art.i8.slhn.BuildConfig;
import app.util3.ContextKt;

public final class SecureStore
{
  public static volatile SecureStore instance;
  public Set<String> keys = new HashSet<>();

  public SecureStore(Context context)
  {
    // Initialises PersistentStore, which the static calls below depend on.
    PersistentStore.init(context).build();
  }
  
  public static SecureStore getInstance()
  {
    if (instance == null)
    {
      synchronized (SecureStore.class)
      {
        if (instance == null)
        {
          instance = new SecureStore(ContextKt.getAppContext());
        }
      }
    }
    return instance;
  }
  
  public Object get(String key)
  {
    synchronized (SecureStore.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return PersistentStore.get(key + "_product");
      else
        return PersistentStore.get(key + "_test");
    }
  }
  
  /**
   * Same suffix rule as get, with defaultValue handed through to PersistentStore.
   */
  public Object getOrDefault(String key, Object defaultValue)
  {
    synchronized (SecureStore.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return PersistentStore.getOrDefault(key + "_product", defaultValue);
      else
        return PersistentStore.getOrDefault(key + "_test", defaultValue);
    }
  }
  
  public boolean put(String key, Object value)
  {
    synchronized (SecureStore.class)
    {
      if (BuildConfig.IS_PRODUCT)
        return PersistentStore.put(key + "_product", value);
      else
        return PersistentStore.put(key + "_test", value);
    }
  }
}
