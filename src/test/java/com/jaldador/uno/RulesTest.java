/*
 * Checks date rules outside any screen: constellation boundaries, the day the age rises, and
 * parsing that drops the time of day.
 */
package com.jaldador.uno;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import app.common.lib.util.DateUtil;
import app.core.lib.data.BirthdayUtil;

public class RulesTest {

    @Test
    public void constellationsChangeOnTheirStartDays() {
        // Each pair is the last day of one sign and the first day of the next, for example 19 and
        // 20 January.
        assertEquals("摩羯座", BirthdayUtil.getConstellation("2000-01-19"));
        assertEquals("水瓶座", BirthdayUtil.getConstellation("2000-01-20"));
        assertEquals("双子座", BirthdayUtil.getConstellation("2000-06-21"));
        assertEquals("巨蟹座", BirthdayUtil.getConstellation("2000-06-22"));
        assertEquals("射手座", BirthdayUtil.getConstellation("2000-12-21"));
        assertEquals("摩羯座", BirthdayUtil.getConstellation("2000-12-22"));
    }

    @Test
    public void theAgeGrowsOnTheBirthday() {
        LocalDate today = LocalDate.now();
        assertEquals(20, BirthdayUtil.getAge(date(today.minusYears(20))));
        // One day short of twenty years still gives 19.
        assertEquals(19, BirthdayUtil.getAge(date(today.minusYears(20).plusDays(1))));
    }

    @Test
    public void aParsedDateKeepsOnlyTheDay() throws ParseException {
        Date birth = date(LocalDate.of(1996, 3, 25));
        // Thirteen hours past midnight are added, and parsing with the yyyy-MM-dd pattern must
        // bring the value back to local midnight.
        assertEquals(birth, DateUtil.parseDate(birth.getTime() + 13 * 3600 * 1000, "yyyy-MM-dd"));
    }

    public static Date date(LocalDate day) {
        // Gives the Date at the start of that day in the system's default zone.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }
}
