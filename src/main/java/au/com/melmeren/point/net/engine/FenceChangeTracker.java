package au.com.melmeren.point.net.engine;

import android.annotation.SuppressLint;
import android.content.Context;

import au.com.melmeren.ruleEngine.model.filter.Filter;
import au.com.melmeren.ruleEngine.model.filter.impl.CalendarDateRangeFilter;
import au.com.melmeren.ruleEngine.model.filter.impl.CompositeFilter;
import au.com.melmeren.ruleEngine.model.filter.impl.TimeOfDayRangeFilter;
import au.com.melmeren.ruleEngine.model.rule.Rule;
import au.com.melmeren.schedule.model.range.CalendarDateRange;
import au.com.melmeren.schedule.model.range.TimeOfDayRange;
import au.com.melmeren.schedule.model.value.CalendarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Tracks the next time at which the set of active fences could expect to change.
 * This change can be due to passing of time, or the passing of a schedule filter boundary.
 *
 * changeTimestamp
 *      ==Long.MAX_VALUE:     FENCES_SET_CHANGE_NOT_EVALUATED,
 *      ==Long.MAX_VALUE - 1: FENCES_SET_CHANGE_NOT_EXPECTED,
 *      > 0 : next scheduled time when the set of available fences could change.
 *            This is not guaranteed to take effect, exactly at this time,
 *            but it is guaranteed that the set of available fences will not change before this time.
 */
class FenceChangeTracker
{
    /**
     * Sentinels sit at the top of the long range so any real timestamp compares as earlier in
     * earlierOf; evaluate starts from NOT_EVALUATED and keeps it only when no rule or expiry
     * yields a later time.
     */
    private static final long FENCES_SET_CHANGE_NOT_EVALUATED = Long.MAX_VALUE;
    private static final long FENCES_SET_CHANGE_NOT_EXPECTED = Long.MAX_VALUE - 1;

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");

    private Context context;

    /**
     * Single shared instance; getInstance is unsynchronized, so concurrent first calls could each
     * construct one.
     */
    static FenceChangeTracker instance = null;

    private long changeTimestamp = FENCES_SET_CHANGE_NOT_EVALUATED;

    /**
     * The application context is kept rather than the caller's so the singleton does not hold onto
     * a shorter-lived context; a null context leaves the field null.
     */
    private FenceChangeTracker(Context context)
    {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * The context is only used on first creation; later calls ignore their argument until
     * releaseInstance clears the instance.
     */
    static FenceChangeTracker getInstance(Context context)
    {
        if (instance == null) {
            instance = new FenceChangeTracker(context);
        }
        return instance;
    }

    /**
     * Keeps the reference day and replaces only the clock fields; milliseconds are left as in the
     * reference time, so 10:15:30.250 with start 09:00:00 gives 09:00:00.250 the same day.
     */
    private Calendar calendarAtRangeStart(TimeOfDayRange timeOfDayRange, long referenceTimeMillis) {
        Calendar timeOfDayCalendarAtStart = Calendar.getInstance();
        timeOfDayCalendarAtStart.setTimeInMillis(referenceTimeMillis);
        timeOfDayCalendarAtStart.set(Calendar.HOUR_OF_DAY, timeOfDayRange.getStart().getHour());
        timeOfDayCalendarAtStart.set(Calendar.MINUTE, timeOfDayRange.getStart().getMinute());
        timeOfDayCalendarAtStart.set(Calendar.SECOND, timeOfDayRange.getStart().getSeconds());
        return timeOfDayCalendarAtStart;
    }

    /**
     * Same as calendarAtRangeStart plus one day, so a start already passed today still yields a
     * future candidate, e.g. reference 10:00, start 09:00 gives 09:00 tomorrow.
     */
    private Calendar calendarAtRangeStartNextDay(TimeOfDayRange timeOfDayRange, long referenceTimeMillis) {
        Calendar timeOfDayCalendarAtStart = Calendar.getInstance();
        timeOfDayCalendarAtStart.setTimeInMillis(referenceTimeMillis);
        timeOfDayCalendarAtStart.set(Calendar.HOUR_OF_DAY, timeOfDayRange.getStart().getHour());
        timeOfDayCalendarAtStart.set(Calendar.MINUTE, timeOfDayRange.getStart().getMinute());
        timeOfDayCalendarAtStart.set(Calendar.SECOND, timeOfDayRange.getStart().getSeconds());
        timeOfDayCalendarAtStart.add(Calendar.DAY_OF_MONTH, 1);
        return timeOfDayCalendarAtStart;
    }

    /**
     * Same-day end only; a range whose end is before its start is not rolled to the next day here.
     */
    private Calendar calendarAtRangeEnd(TimeOfDayRange timeOfDayRange, long referenceTimeMillis) {
        Calendar timeOfDayCalendarAtEnd = Calendar.getInstance();
        timeOfDayCalendarAtEnd.setTimeInMillis(referenceTimeMillis);
        timeOfDayCalendarAtEnd.set(Calendar.HOUR_OF_DAY, timeOfDayRange.getEnd().getHour());
        timeOfDayCalendarAtEnd.set(Calendar.MINUTE, timeOfDayRange.getEnd().getMinute());
        timeOfDayCalendarAtEnd.set(Calendar.SECOND, timeOfDayRange.getEnd().getSeconds());
        return timeOfDayCalendarAtEnd;
    }

    private Calendar calendarAtDateRangeStart(CalendarDateRange dateRange) {
        Calendar dateCalendarAtStart = Calendar.getInstance();
        CalendarDate startDate = dateRange.getStart();
        // CalendarDate months are 1-based while Calendar months are 0-based, hence the minus one;
        // milliseconds keep the current clock's value.
        dateCalendarAtStart.set(startDate.getYear(), startDate.getMonth()-1, startDate.getDay(),0,0, 0);
        return dateCalendarAtStart;
    }

    private Calendar calendarAtDateRangeEnd(CalendarDateRange dateRange) {
        Calendar dateCalendarAtEnd = Calendar.getInstance();
        CalendarDate endDate = dateRange.getEnd();
        // The end is the last whole second of the end day, so a range ending on the 5th stays open
        // until 23:59:59 that day.
        dateCalendarAtEnd.set(endDate.getYear(), endDate.getMonth()-1, endDate.getDay(),23,59, 59);
        return dateCalendarAtEnd;
    }

    /**
     * Collect range definitions from calendar date range and time of day range filters,
     * descending recursively into composite filters.
     */
    private void collectRanges(Filter filter, ArrayList<CalendarDateRange> calendarDateRangeList, ArrayList<TimeOfDayRange> timeOfDayRangeList) {
        if (filter instanceof CompositeFilter) {
            CompositeFilter compositeFilter = (CompositeFilter)filter;
            for (Filter subfilter : compositeFilter.getFilters()) {
                collectRanges(subfilter, calendarDateRangeList, timeOfDayRangeList);
            }
        } else if (filter instanceof CalendarDateRangeFilter) {
            calendarDateRangeList.add(((CalendarDateRangeFilter) filter).getCalendarDateRange());
        } else if (filter instanceof TimeOfDayRangeFilter) {
            timeOfDayRangeList.add(((TimeOfDayRangeFilter) filter).getTimeOfDayRange());
        }
    }

    /**
     * Returns the next time at which the specified filter could possibly impact availability
     * Defaults to FENCES_SET_CHANGE_NOT_EXPECTED, if no time after referenceTimeMillis can ever have this impact.
     */
    private long nextChangeAfter(long referenceTimeMillis, Filter filter) {
        ArrayList<CalendarDateRange> calendarDateRangeList = new ArrayList<>();
        ArrayList<TimeOfDayRange> timeOfDayRangeList = new ArrayList<>();
        collectRanges(filter, calendarDateRangeList, timeOfDayRangeList);
        ArrayList<Calendar> candidateDateCalendarList = new ArrayList<>(); // candidates for soonest calendar date transition

        // Without time-of-day filters only date boundaries matter; with both kinds, the
        // time-of-day boundaries are used and then narrowed to those inside a date range.
        if (calendarDateRangeList.isEmpty() == false && timeOfDayRangeList.isEmpty()) {
            // case where only calendar date filters ever trigger an availability change

            for (CalendarDateRange dateRange : calendarDateRangeList) {
                Calendar referenceTimeCalendar = Calendar.getInstance();
                referenceTimeCalendar.setTime(new Date(referenceTimeMillis));
                Calendar dateCalendarAtStart = calendarAtDateRangeStart(dateRange);
                Calendar dateCalendarAtEnd = calendarAtDateRangeEnd(dateRange);
                if (dateCalendarAtStart.after(referenceTimeCalendar)) {
                    // next range start is in future
                    candidateDateCalendarList.add(dateCalendarAtStart);
                }
                if (dateCalendarAtEnd.after(referenceTimeCalendar)) {
                    // next range end is in future
                    candidateDateCalendarList.add(dateCalendarAtEnd);
                }
            }

        } else {
            // case where, if there are any date filters, at least some of the time-of-day filters should also be taken into account

            for (TimeOfDayRange timeRange : timeOfDayRangeList) {
                Calendar referenceTimeCalendar = Calendar.getInstance();
                referenceTimeCalendar.setTime(new Date(referenceTimeMillis));
                Calendar timeOfDayCalendarAtStart = calendarAtRangeStart(timeRange, referenceTimeMillis);
                Calendar timeOfDayCalendarAtEnd = calendarAtRangeEnd(timeRange, referenceTimeMillis);
                // Three candidates per range cover today's start, today's end and tomorrow's
                // start, so at least one lies after the reference time.
                // A range that runs past midnight holds only until then, as TimeOfDayRange.contains
                // compares with its unwrapped end, so its end is the coming midnight.
                if (timeOfDayCalendarAtEnd.before(timeOfDayCalendarAtStart)) {
                    timeOfDayCalendarAtEnd.add(Calendar.DAY_OF_MONTH, 1);
                    timeOfDayCalendarAtEnd.set(Calendar.HOUR_OF_DAY, 0);
                    timeOfDayCalendarAtEnd.set(Calendar.MINUTE, 0);
                    timeOfDayCalendarAtEnd.set(Calendar.SECOND, 0);
                }
                Calendar timeOfDayCalendarAtStartNextDay = calendarAtRangeStartNextDay(timeRange, referenceTimeMillis);
                if (timeOfDayCalendarAtStart.after(referenceTimeCalendar)) {
                    // next range start is in future
                    candidateDateCalendarList.add(timeOfDayCalendarAtStart);
                }
                if (timeOfDayCalendarAtEnd.after(referenceTimeCalendar)) {
                    // next range end is in future
                    candidateDateCalendarList.add(timeOfDayCalendarAtEnd);
                }
                if (timeOfDayCalendarAtStartNextDay.after(referenceTimeCalendar)) {
                    // next day's range start is in future
                    candidateDateCalendarList.add(timeOfDayCalendarAtStartNextDay);
                }
            }

            // A candidate outside every date range is dropped, so with dates only in the past
            // nothing remains and NOT_EXPECTED is returned.
            if (calendarDateRangeList.isEmpty() == false) {
                // keep only the time-of-day candidates which fall within one of the date ranges
                Iterator<Calendar> calendarIterator = candidateDateCalendarList.iterator();
                while (calendarIterator.hasNext()) {
                    Calendar candidateCalendar = calendarIterator.next();
                    boolean candidateDateOutsideDates = true;
                    for (CalendarDateRange dateRange : calendarDateRangeList) {
                        if (dateRange.contains(candidateCalendar.getTime()) == true) {
                            candidateDateOutsideDates = false;
                            break;
                        }
                    }
                    if (candidateDateOutsideDates) {
                        calendarIterator.remove();
                    }
                }
                // a date range start is itself a boundary; past ones are ignored by earlierOf
                for (CalendarDateRange dateRange : calendarDateRangeList) {
                    candidateDateCalendarList.add(calendarAtDateRangeStart(dateRange));
                }
            }
        }

        // Long.MAX_VALUE means no candidate lies strictly after the reference time, which is then
        // reported as NOT_EXPECTED.
        long timeSoonestStartOrEnd = Long.MAX_VALUE;
        for (Calendar dateCalendar : candidateDateCalendarList) {
            timeSoonestStartOrEnd = earlierOf(referenceTimeMillis, timeSoonestStartOrEnd, dateCalendar.getTimeInMillis());
        }

        return timeSoonestStartOrEnd == Long.MAX_VALUE ? FENCES_SET_CHANGE_NOT_EXPECTED : timeSoonestStartOrEnd;
    }

    /**
     * Clears the shared instance, so the next getInstance builds a fresh tracker with a new
     * context.
     */
    void releaseInstance() {
        instance = null;
    }

    /**
     * Returns earlier of two specified timestamps, ignoring those not after referenceTimeMillis;
     * Long.MAX_VALUE if neither is after referenceTimeMillis.
     */
    private long earlierOf(long referenceTimeMillis, long timeMillis1, long timeMillis2) {
        // A timestamp at or before the reference counts as absent, so past boundaries and equal
        // times never win the minimum.
        long after1 = timeMillis1 <= referenceTimeMillis ? Long.MAX_VALUE : timeMillis1;
        long after2 = timeMillis2 <= referenceTimeMillis ? Long.MAX_VALUE : timeMillis2;
        return Math.min(after1, after2);
    }

    /**
     * Reviews all of our current fences: Collect timestamps when these change possibly their availability
     */
    void evaluate(long referenceTimeMillis)
    {
        // Reset first so that with no rules and no zone expiries the result stays NOT_EVALUATED
        // and the next isExpired recalculates.
        changeTimestamp = FENCES_SET_CHANGE_NOT_EVALUATED;
        for (Rule rule : ZoneEngine.Companion.getInstance(context).getRules()) {
            long ruleNextChangeAfterReferenceTime = nextChangeAfter(referenceTimeMillis, rule.getFilter());
            changeTimestamp = earlierOf(referenceTimeMillis, changeTimestamp, ruleNextChangeAfterReferenceTime);
        }
        for (Map.Entry<String, Long> expiryMapEntry : ZoneEngine.Companion.getInstance(context).getZoneExpiry().entrySet()) {
            Long expiryTimestampMillis = expiryMapEntry.getValue();
            // Zone expiry times compete with rule boundaries; the earliest strictly future one
            // becomes the change timestamp.
            changeTimestamp = earlierOf(referenceTimeMillis, changeTimestamp, expiryTimestampMillis);
        }

        Calendar soonestChangeCalendar = Calendar.getInstance();
        soonestChangeCalendar.setTimeInMillis(changeTimestamp);

        SessionLogger.log("TT evaluateFencesChangeSetTimestamp(): result: " + (
                changeTimestamp == FENCES_SET_CHANGE_NOT_EXPECTED ? "FENCES_SET_CHANGE_NOT_EXPECTED"
                        : (changeTimestamp == FENCES_SET_CHANGE_NOT_EVALUATED ? "FENCES_SET_CHANGE_NOT_EVALUATED"
                        : (changeTimestamp > 0 ? dateFormat.format(soonestChangeCalendar.getTime()) : ""))
        ), context, false, false);
    }

    void clear() {
        changeTimestamp = FENCES_SET_CHANGE_NOT_EVALUATED;
    }


    /**
     * Detects whether our current cached fences set change timestamp is already expired,
     * re-evaluating it when it is expired.
     *
     * @param referenceTimeMillis the current time.
     * @return true: Indicates that the change timestamp was not evaluated yet or is already behind the specified time.
     *         false: Indicates that the change timestamp is yet in the future, or
     *         that no fences set change is expected.
     */
    boolean isExpired(long referenceTimeMillis) {
        // The result reports whether a recalculation was needed; evaluate runs before returning
        // true.
        boolean isExpired; // prepare to explain below.

        if (changeTimestamp == FENCES_SET_CHANGE_NOT_EVALUATED) {
            // case where we have not evaluated yet, so therefore certainly need to apply a calculation now first
            isExpired = true;
            SessionLogger.log("TT isFencesSetChangeTimestampExpired(): not currently evaluated", context, false, false);
            evaluate(referenceTimeMillis);
        } else if (changeTimestamp == FENCES_SET_CHANGE_NOT_EXPECTED) {
            // case where the cached set change timestamp indicates that no fences set change is expected.
            isExpired = false;
            SessionLogger.log("TT isFencesSetChangeTimestampExpired(): not expired yet", context, false, false);
        } else if (changeTimestamp > 0 && referenceTimeMillis > changeTimestamp) {
            // case where we have previously worked out an expected set change timestamp, but it is now past.
            isExpired = true;
            SessionLogger.log("TT isFencesSetChangeTimestampExpired(): has been expired", context, false, false);
            evaluate(referenceTimeMillis);
        } else {
            // case where the set change timestamp is not yet expired
            isExpired = false;
        }
        SessionLogger.log("TT isFencesSetChangeTimestampExpired(): " + isExpired + " > " + new Date(changeTimestamp), context, false, false);
        return isExpired;
    }
}
