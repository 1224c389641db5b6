/*
 * Groups the settings for fastjson reading and writing as public mutable fields with defaults:
 * UTF-8 charset, the global parser and serializer configs, no filters or parser features, and
 * BrowserSecure on output.
 */
package app.json;

import app.parser.GlobalParserConfig;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import app.io.CharsetConstants;

import java.nio.charset.Charset;

public class JsonOptions
{
  public boolean autoClose = true;
  public Charset charset = CharsetConstants.UTF8;
  public SerializeFilter[] filters = new SerializeFilter[0];
  public Feature[] parserFeatures = new Feature[0];
  public GlobalParserConfig parserConfig = GlobalParserConfig.getInstance();
  public SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();
  public SerializerFeature[] serializerFeatures = { SerializerFeature.BrowserSecure };
}
