// Stands in for the shop server's region names in the API stand-in StubServer: the names of the region
// codes that the app's address picker sends (Province, City, District), read from the app's own areas
// table (src/main/assets/area.s3db: areas_data(id, name, code, parent_code)) with the SQLite JDBC driver.
package stubserver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

final class Areas {

    /** From the project's root, where the tests and the start command run. */
    static final String FILE = "src/main/assets/area.s3db";

    private static Map<String, String> names;

    private Areas() {
    }

    /** The name of a region code, or the code itself when the table lacks it. */
    static synchronized String name(String code) {
        if (names == null) names = read();
        return names.getOrDefault(code, code);
    }

    /** code -> name of every row of areas_data. */
    private static Map<String, String> read() {
        Map<String, String> out = new HashMap<>();
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + FILE);
             ResultSet rows = db.createStatement().executeQuery("SELECT code, name FROM areas_data")) {
            while (rows.next()) out.put(rows.getString(1), rows.getString(2));
        } catch (SQLException e) {
            System.out.println("[stub] no region names: " + e);
        }
        return out;
    }
}
