package app.json;

import app.parser.GlobalParserConfig;

import c3.a1_2;
import c3.b1_2;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import app.io.CharsetConstants;

import java.nio.charset.Charset;

public class JsonOptions
{
  public boolean autoClose = true;
  public Charset charset = CharsetConstants.UTF8;
  public b1_2[] filters = new b1_2[0];
  public Feature[] parserFeatures = new Feature[0];
  public GlobalParserConfig parserConfig = GlobalParserConfig.getInstance();
  public a1_2 serializeConfig = a1_2.e();
  /**
   * Serialization defaults to BrowserSecure on; filters and parser features start as empty arrays,
   * never null.
   */
  public SerializerFeature[] serializerFeatures = { SerializerFeature.BrowserSecure };
}
