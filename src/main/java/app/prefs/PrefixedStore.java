/*
 * A lazily created singleton that maps each caller key to a namespaced key and reads or writes it
 * in PersistentStore. Keys get the prefix Base_Hawk2_params_ and a suffix chosen by the build
 * flag, so product and test builds keep separate values. Every access locks SecureStore.class, the
 * same lock SecureStore itself uses, so calls through either class run one at a time.
 */
package app.prefs;

import android.content.Context;

import app.storage.PersistentStore;

import art.i8.slhn.BuildConfig;
import app.util3.ContextKt;

public final class PrefixedStore
{
  public static volatile PrefixedStore instance;

  public final String prefix;

  public PrefixedStore(Context ctx)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Base_");
    sb.append("Hawk2_");
    sb.append("params_");
    this.prefix = sb.toString();
    // Sets up PersistentStore before any get, put or contains runs; getInstance is the path that
    // triggers this.
    PersistentStore.init(ctx).build();
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see a fully built
   * instance, and the second check under the lock stops two threads from both constructing one.
   */
  public static PrefixedStore getInstance()
  {
    if (instance == null)
    {
      synchronized (SecureStore.class)
      {
        if (instance == null)
        {
          Context ctx = ContextKt.getAppContext();
          instance = new PrefixedStore(ctx);
          return instance;
        }
        else
        {
          return instance;
        }
      }
    }
    else
    {
      return instance;
    }
  }

  /**
   * Example: key "token" becomes "Base_Hawk2_params_token_product" when IS_PRODUCT is true and
   * "Base_Hawk2_params_token_test" otherwise.
   */
  public final String buildKey(String key)
  {
    if (BuildConfig.IS_PRODUCT)
    {
      StringBuilder sb = new StringBuilder();
      sb.append("Base_");
      sb.append("Hawk2_");
      sb.append("params_");
      sb.append(key);
      sb.append("_product");
      return sb.toString();
    }

    StringBuilder sb = new StringBuilder();
    sb.append("Base_");
    sb.append("Hawk2_");
    sb.append("params_");
    sb.append(key);
    sb.append("_test");
    return sb.toString();
  }
  public boolean contains(String key)
  {
    String fullKey = buildKey(key);
    synchronized (SecureStore.class)
    {
      return PersistentStore.contains(fullKey);
    }

  }

  public <T>T get(String key)
  {
    String fullKey = buildKey(key);
    synchronized (SecureStore.class)
    {
      Object value = PersistentStore.get(fullKey);
      contains(key);
      return (T) value;
    }

  }

  public boolean put(String key, Object value)
  {
    String fullKey = buildKey(key);
    synchronized (SecureStore.class)
    {
      return PersistentStore.put(fullKey, value);
    }

  }
}
