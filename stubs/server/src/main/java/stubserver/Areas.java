// Stands in for the shop server's region names in the API stand-in StubServer: the names of the region
// codes that the app's address picker sends (Province, City, District), read from the app's own areas
// table (src/main/assets/area.s3db: areas_data(id, name, code, parent_code)). The JDK has no SQLite
// driver, so the file's table b-tree is read as SQLite's file format describes it.
package stubserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
        try {
            ByteBuffer db = ByteBuffer.wrap(Files.readAllBytes(Paths.get(FILE)));
            int pageSize = (db.getShort(16) & 0xffff) == 1 ? 65536 : db.getShort(16) & 0xffff;
            for (List<Object> table : rows(db, pageSize, 1)) {   // sqlite_master: type, name, tbl_name, rootpage, sql
                if (!"areas_data".equals(table.get(1))) continue;
                for (List<Object> a : rows(db, pageSize, ((Long) table.get(3)).intValue())) out.put(String.valueOf(a.get(2)), String.valueOf(a.get(1)));
            }
        } catch (IOException e) {
            System.out.println("[stub] no region names: " + e);
        }
        return out;
    }

    /** The records of the table b-tree rooted at that page (its rows are short: none spills to overflow pages). */
    private static List<List<Object>> rows(ByteBuffer db, int pageSize, int page) {
        List<List<Object>> out = new ArrayList<>();
        int start = (page - 1) * pageSize, head = start + (page == 1 ? 100 : 0);
        boolean interior = db.get(head) == 5;
        for (int i = 0, cells = db.getShort(head + 3) & 0xffff; i < cells; i++) {
            int cell = start + (db.getShort(head + (interior ? 12 : 8) + 2 * i) & 0xffff);
            if (interior) {
                out.addAll(rows(db, pageSize, db.getInt(cell)));
            } else {
                long[] payload = varint(db, cell), rowid = varint(db, (int) payload[1]);
                out.add(record(db, (int) rowid[1]));
            }
        }
        if (interior) out.addAll(rows(db, pageSize, db.getInt(head + 8)));
        return out;
    }

    /** A record's values: text as String, integers as Long, anything else null. */
    private static List<Object> record(ByteBuffer db, int at) {
        long[] header = varint(db, at);
        int end = at + (int) header[0], body = end;
        List<Object> values = new ArrayList<>();
        for (int p = (int) header[1]; p < end; ) {
            long[] t = varint(db, p);
            int type = (int) t[0], length = type >= 12 ? (type - 12) / 2 : new int[]{0, 1, 2, 3, 4, 6, 8, 8, 0, 0, 0, 0}[type];
            p = (int) t[1];
            if (type >= 13 && type % 2 == 1) {
                values.add(new String(db.array(), body, length, StandardCharsets.UTF_8));
            } else if (type >= 1 && type <= 6 || type == 8 || type == 9) {
                long v = type >= 8 ? type - 8 : db.get(body);
                for (int i = 1; i < length; i++) v = v << 8 | db.get(body + i) & 0xff;
                values.add(v);
            } else {
                values.add(null);
            }
            body += length;
        }
        return values;
    }

    /** A varint at that offset: {value, offset after it}. */
    private static long[] varint(ByteBuffer db, int at) {
        long v = 0;
        int i = 0;
        for (; i < 8 && (db.get(at + i) & 0x80) != 0; i++) v = v << 7 | db.get(at + i) & 0x7f;
        v = i == 8 ? v << 8 | db.get(at + 8) & 0xff : v << 7 | db.get(at + i) & 0x7f;
        return new long[]{v, at + i + 1};
    }
}
