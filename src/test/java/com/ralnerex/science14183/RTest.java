/*
 * Uses reflection to check that every field in R's nested classes has top byte 0x7f, shares its
 * class's second byte, and holds an id no other field repeats.
 */
package com.ralnerex.science14183;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void idsCarryPackageAndTypeBytesAndAreUnique() throws Exception {
    assertEquals(2131427356, R.layout.activity_main);
    Map<Integer, String> seen = new HashMap<>();
    Class<?>[] types = R.class.getDeclaredClasses();
    assertEquals(8, types.length);
    for (Class<?> type : types) {
      Field[] fields = type.getDeclaredFields();
      assertTrue(type.getSimpleName(), fields.length > 0);
      // The first field's bits 16 to 23 set the byte that each field of this class must match.
      int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
      for (Field f : fields) {
        String name = type.getSimpleName() + "." + f.getName();
        int id = f.getInt(null);
        assertEquals(name, 0x7f, id >>> 24);
        assertEquals(name, typeByte, (id >> 16) & 0xff);
        // put returns the earlier name on a repeated id, so the test fails with both names.
        assertNull(name + " repeats " + seen.get(id), seen.put(id, name));
      }
    }
  }
}
