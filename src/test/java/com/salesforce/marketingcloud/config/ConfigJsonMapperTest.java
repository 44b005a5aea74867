package com.salesforce.marketingcloud.config;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Config mapping: each entry's key (lower-cased) maps to its value; an entry that is not an object is skipped.
 * The field names are hidden text, which runs empty here, so key and value are both read from the field "".
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigJsonMapperTest {

  @Test
  public void entriesMapByLowerCaseKey() throws Exception {
    JSONArray array = new JSONArray().put(new JSONObject().put("", "Region")).put("not an object").put(new JSONObject());
    Map<String, String> map = ConfigJsonMapper.toMap(array);
    assertEquals(1, map.size());
    assertEquals("Region", map.get("region"));
  }
}
