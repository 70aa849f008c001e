/*
 * Unit tests that call the static string, date and input-check helpers directly, with fixed
 * inputs, plus a few inputs taken relative to the current clock. The date round trips depend on
 * the default time zone being the same for parsing and for formatting.
 */
package com.soltevik.android.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltevik.android.util.DataUtils;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The string, date and input-check helpers, branch by branch. */
public class HelpersTest {

    @Test
    public void emptyAndNotEmpty() {
        assertTrue(StringUtil.isNullOrEmpty(null));
        assertTrue(StringUtil.isNullOrEmpty(""));
        assertTrue(StringUtil.isNullOrEmpty("  "));
        assertFalse(StringUtil.isNullOrEmpty("a"));
        assertTrue(StringUtil.isNotNull("0"));
        assertFalse(StringUtil.isNotNull(null));
    }

    @Test
    public void prices() {
        // A whole number loses its ".0", and 12.50 keeps only its significant "12.5".
        assertEquals("1200", StringUtil.removeZeroFromDouble(1200.0));
        assertEquals("12.5", StringUtil.removeZeroFromDouble(12.50));
        // A zero fraction is dropped after grouping, while "1234.5" is padded to two decimals.
        // Text that is not a number comes back unchanged.
        assertEquals("1,234,567", StringUtil.formatPrice("1234567.0"));
        assertEquals("1,234.50", StringUtil.formatPrice("1234.5"));
        assertEquals("abc", StringUtil.formatPrice("abc"));
        assertEquals("30,000", StringUtil.addComma("30000"));
        assertEquals("300", StringUtil.addComma("300"));
    }

    @Test
    public void shortenedNames() {
        // Null gives an empty string. A string within the limit is kept, and a longer one is cut
        // to 5 characters plus "...".
        assertEquals("", StringUtil.stringSub(null, 5));
        assertEquals("abc", StringUtil.stringSub("abc", 5));
        assertEquals("abcde...", StringUtil.stringSub("abcdefg", 5));
        assertEquals("张三 | 山水", StringUtil.formatArtworkName("张三", "山水"));
    }

    @Test
    public void inputChecks() {
        assertTrue(VerifyCheck.isMobilePhoneVerify("13800000001"));
        // A number with a second digit of 2 fails, and so does one only 10 digits long.
        assertFalse(VerifyCheck.isMobilePhoneVerify("12800000001"));
        assertFalse(VerifyCheck.isMobilePhoneVerify("1380000000"));
        assertFalse(VerifyCheck.isMobilePhoneVerify(null));
        assertTrue(VerifyCheck.isPasswordVerify("test123"));
        // Lengths of 5 and 17 fail and 7 passes, so the accepted length lies between them. An
        // inner space also fails.
        assertFalse(VerifyCheck.isPasswordVerify("12345"));
        assertFalse(VerifyCheck.isPasswordVerify("12345678901234567"));
        assertFalse(VerifyCheck.isPasswordVerify("abc 123"));
        assertTrue(VerifyCheck.isPwdEqualsConfirmPwd("abc123", "abc123"));
        assertFalse(VerifyCheck.isPwdEqualsConfirmPwd("abc123", "abc124"));
    }

    @Test
    public void isoTimes() {
        // The seven fraction digits are cut to milliseconds: 12:30:45Z is 1588336245 s, plus 123
        // ms.
        assertEquals(1588336245123L, DateUtil.getTimeFromISO8601TimeType("2020-05-01T12:30:45.1234567Z"));
        // An offset of +08:00 moves the instant 8 hours earlier: 1588336245000 - 28800000 =
        // 1588307445000.
        assertEquals(1588307445000L, DateUtil.getTimeFromISO8601TimeType("2020-05-01T12:30:45+08:00"));
        assertEquals(0L, DateUtil.getTimeFromISO8601TimeType(""));
        assertEquals(0L, DateUtil.getTimeFromISO8601TimeType("not a time"));
        // A time with no offset is read in the default zone, so the formatters below give back the
        // same wall-clock fields.
        long local = DateUtil.getTimeFromISO8601TimeType("2020-05-01T12:30:45");
        assertEquals("2020-05-01 12:30:45", DateUtil.getYYMMDDhhmmssFromMilliseconds(local));
        assertEquals("2020年05月01日", DateUtil.getyyyyNmmYddRFromMilliseconds(local));
        assertEquals("2020.05.01", DateUtil.yyyyDotmmDotddDotFromMilliseconds(local));
        assertEquals(local, DateUtil.getMilliseconds("2020/05/01 12:30:45", "yyyy/MM/dd HH:mm:ss"));
        assertEquals(0L, DateUtil.getMilliseconds("x", "yyyy/MM/dd HH:mm:ss"));
        // The timestamp is written in the default zone, so it starts with the same wall-clock time
        // and parses back to the same instant.
        String iso = DateUtil.getISO8601Timestamp(new Date(local));
        assertTrue(iso, iso.startsWith("2020-05-01T12:30:45"));
        assertEquals(local, DateUtil.getTimeFromISO8601TimeType(iso));
        // 30 days of milliseconds come back as 30.0, so the result counts days.
        assertEquals(30f, DateUtil.getTimeFromLong(30L * 24 * 60 * 60 * 1000), 0.001f);
    }

    @Test
    public void howLongAgo() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.CHINA);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        // Each elapsed time gets 10 extra seconds, which keeps it just past a whole unit while the
        // test runs and the format drops milliseconds.
        assertEquals("刚刚", DateUtil.getStandardDate(iso.format(new Date(now - 10_000))));
        assertEquals("5分钟前", DateUtil.getStandardDate(iso.format(new Date(now - 5 * 60_000 - 10_000))));
        assertEquals("3小时前", DateUtil.getStandardDate(iso.format(new Date(now - 3 * 3_600_000 - 10_000))));
        assertEquals("2天前", DateUtil.getStandardDateByString(iso.format(new Date(now - 2 * 86_400_000L - 10_000))));
        long old = now - 40 * 86_400_000L;
        // The format keeps whole seconds, so the expected value is truncated the same way. At 40
        // days the relative text gives way to a plain date.
        assertEquals(DateUtil.getYYMMDDFromMilliseconds(old / 1000 * 1000),
                DateUtil.getStandardDate(iso.format(new Date(old))));
    }

    @Test
    public void todayAndYesterday() throws Exception {
        long now = System.currentTimeMillis();
        // The checks take dates in the yyyy-MM-dd form that this helper writes.
        String today = DateUtil.getYYMMDDFromMilliseconds(now);
        String yesterday = DateUtil.getYYMMDDFromMilliseconds(now - 86_400_000L);
        assertTrue(DataUtils.IsToday(today));
        assertFalse(DataUtils.IsYesterday(today));
        assertTrue(DataUtils.IsYesterday(yesterday));
        assertFalse(DataUtils.IsToday(yesterday));
        assertFalse(DataUtils.IsToday("2000-01-01"));
    }
}
