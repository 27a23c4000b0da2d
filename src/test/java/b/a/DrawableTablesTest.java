/*
 * Checks two drawable ID classes through direct field reads and through reflection. The direct
 * reads pin known values and show the two classes agree on shared names. The reflective tests use
 * ids to build a name-sorted map of each class's static int fields. They check that every ID has
 * 0x7f07 as its top half, that IDs rise strictly in name order, and that every name in
 * b.a.drawable also exists in c.b.b.d.drawable with the same value.
 */
package b.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

/** Checks the two drawable tables against the rules their comments state. */
class DrawableTablesTest
{
    /**
     * These are the classes that the rule tests loop over.
     */
    private static final Class<?>[] TABLES = {b.a.drawable.class, c.b.b.d.drawable.class};

    /** Every static int constant of a table, keyed by name in name order. */
    private static Map<String, Integer> ids(Class<?> table) throws IllegalAccessException
    {
        // TreeMap sorts keys, so iterating the map follows alphabetical name order.
        Map<String, Integer> ids = new TreeMap<>();
        for (Field field : table.getDeclaredFields()) {
            // Fields that are not static, or not int, are skipped, so getInt(null) only ever reads
            // static fields.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                ids.put(field.getName(), field.getInt(null));
            }
        }
        return ids;
    }

    @Test
    void decimalTableGivesIdByName()
    {
        // 2131165398 is 0x7f0700d6 in hex, which the top-half rule below accepts.
        assertEquals(2131165398, b.a.drawable.tooltip_frame_dark);
        assertEquals(2131165190, b.a.drawable.abc_ab_share_pack_mtrl_alpha);
    }

    @Test
    void hexTableGivesIdByNameEqualToDecimalTable()
    {
        assertEquals(0x7f07005d, c.b.b.d.drawable.avd_show_password);
        assertEquals(b.a.drawable.tooltip_frame_dark, c.b.b.d.drawable.tooltip_frame_dark);
    }

    @Test
    void everyValueIsPackage7fType07() throws IllegalAccessException
    {
        for (Class<?> table : TABLES) {
            Map<String, Integer> ids = ids(table);
            assertFalse(ids.isEmpty(), table.getName());
            // The unsigned shift keeps the top 16 bits, so 0x7f0700d6 >>> 16 gives 0x7f07.
            ids.forEach((name, id) -> assertEquals(0x7f07, id >>> 16, table.getName() + "." + name));
        }
    }

    @Test
    void valuesAreUniqueAndRiseInNameOrder() throws IllegalAccessException
    {
        for (Class<?> table : TABLES) {
            String previous = null;
            int previousId = Integer.MIN_VALUE;
            for (Map.Entry<String, Integer> entry : ids(table).entrySet()) {
                // The strict comparison also fails on two names that share a value.
                assertTrue(entry.getValue() > previousId,
                        table.getName() + "." + entry.getKey() + " does not rise above " + previous);
                previous = entry.getKey();
                previousId = entry.getValue();
            }
        }
    }

    @Test
    void everyDecimalNameIsInHexTableWithSameValue() throws IllegalAccessException
    {
        Map<String, Integer> hex = ids(c.b.b.d.drawable.class);
        // A name missing from the hex table gives null, so the check fails with that name as the
        // message.
        ids(b.a.drawable.class).forEach((name, id) -> assertEquals(id, hex.get(name), name));
    }
}
