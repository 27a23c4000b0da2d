/**
 * Prints, for each drawable name given, its ID from b.a.drawable and from c.b.b.d.drawable.
 * Run after `mvn -B package`: java -cp target/classes examples/DrawableIds.java NAME...
 */
public class DrawableIds
{
    /**
     * Classes are looked up by reflection at run time, and each name is printed once per class, in
     * this order.
     */
    private static final String[] TABLES = {"b.a.drawable", "c.b.b.d.drawable"};

    public static void main(String[] args) throws ReflectiveOperationException
    {
        // With no arguments, the program exits with status 2 before any lookup.
        if (args.length == 0) {
            System.err.println("usage: java -cp target/classes examples/DrawableIds.java NAME...");
            System.exit(2);
        }
        for (String name : args) {
            for (String table : TABLES) {
                try {
                    // getInt(null) reads a static field. A class missing from the classpath throws
                    // out of main, while a missing name only prints a line.
                    int id = Class.forName(table).getField(name).getInt(null);
                    // For example, 2131165398 prints as 0x7f0700d6.
                    System.out.printf("%s.%s = %d (0x%08x)%n", table, name, id, id);
                } catch (NoSuchFieldException e) {
                    System.out.printf("%s has no drawable named %s%n", table, name);
                }
            }
        }
    }
}
