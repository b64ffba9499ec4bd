/*
 * Converts between epoch timestamps, java.time values, Calendar and display strings. Some methods
 * work in UTC and others in the device zone, so each method's zone matters. setDateTimestamp
 * builds Italian relative labels plus a time range for appointments. The other methods are
 * independent helpers.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.quizappmodelclass.DataOraAppuntamentoFormattata
import com.bririvia.sidaquizapp.shared.logger.LogManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class DateUtils {

    companion object{
        /**
         * MS_PER_DAY is 86,400,000, which still fits in Int.
         */
        var MS_PER_MINUTE = 1000 * 60
        var MS_PER_HOUR = MS_PER_MINUTE * 60
        var MS_PER_DAY = MS_PER_HOUR * 24
    }

    /**
     * Parses an RFC 1123 expiry as UTC and returns local minus server seconds, since between() is
     * negative when local is later: server 10 s ahead gives -10.
     */
    fun calculateDeltaTokenRequest(expire_date_time: String?): Long{
        if(expire_date_time != null){
            val serverTime = LocalDateTime.parse(expire_date_time, DateTimeFormatter.RFC_1123_DATE_TIME)
            val localTime = LocalDateTime.now(ZoneOffset.UTC)
            return -Duration.between(localTime, serverTime).seconds
        }
        // A null expiry means no correction, so the delta is 0.
        return 0
    }

    /**
     * The input is read as UTC and shown in the device zone; 07:05 UTC on a UTC+2 device gives
     * "09:05".
     */
    fun setOraInizio(dateTime: LocalDateTime): String {
        val localDateTime: LocalDateTime =
            dateTime.atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        val hour = if (localDateTime.hour<10)
            "0" + localDateTime.hour
        else localDateTime.hour.toString()

        val minutes = if (localDateTime.minute <10)
            "0" + localDateTime.minute
        else localDateTime.minute.toString()

        return "$hour:$minutes"
    }

    /**
     * Only values below 10 are padded, so (9, 5) gives "09:05" and (12, 30) gives "12:30", with no
     * zone conversion.
     */
    fun balanceTimeWithZero(hours : Int, minutes : Int): String {
        val newH = if (hours <10) "0$hours" else hours
        val newMin = if (minutes <10) "0$minutes" else minutes

        return "$newH:$newMin"
    }

    val unixTimeNowUTC: Long get() {
        val nowUTC = LocalDateTime.now(ZoneOffset.UTC)
        // A LocalDateTime taken in UTC and converted back with the UTC offset gives the current
        // epoch second.
        return nowUTC.getUnixTimeSecondsUTC()
    }

    val unixTimeYesterdayUTC: Long get() {
        // This is exactly 86,400 seconds before now, because UTC has no daylight-saving shifts.
        val yesUTC = LocalDateTime.now(ZoneOffset.UTC).minusDays(1)
        return yesUTC.getUnixTimeSecondsUTC()
    }

    fun getUnixTimeOneWeekAgoUTC(): Long {
        val oneWeekAgoUTC = LocalDateTime.now(ZoneOffset.UTC).minusDays(7)
        return oneWeekAgoUTC.getUnixTimeSecondsUTC()
    }

    private fun LocalDateTime.getUnixTimeSecondsUTC(): Long{
        return this.toInstant(ZoneOffset.UTC).epochSecond
    }

    private fun LocalDateTime.getUnixTimeMilliSecondsUTC(): Long{
        return this.toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    fun getUnixTimeNowUTCMilliSeconds(): Long {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        return now.getUnixTimeMilliSecondsUTC()
    }

    fun getSystemCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * dateOra is in epoch seconds, and a value of 0 or less returns the object with its default
     * fields.
     */
    fun setDateTimestamp(dateOra: Long, durata:Int): DataOraAppuntamentoFormattata {
        val itemData = DataOraAppuntamentoFormattata()
        if (dateOra>0){
            val localDateTime: LocalDateTime =
                Instant.ofEpochSecond(dateOra)
                    .atZone(ZoneId.systemDefault()).toLocalDateTime()
            val nowDate = LocalDate.now()

            // The year is shown only for dates outside the device's current year.
            val pattern = if (localDateTime.year == nowDate.year)  "d MMMM" else "d MMMM yyyy"

            // Today, yesterday and tomorrow are judged against the device-local date and win over
            // the formatted date.
            itemData.data = when (localDateTime.toLocalDate()){
                nowDate -> "Oggi"
                nowDate.minusDays(1) -> "Ieri"
                nowDate.plusDays(1) -> "Domani"
                else -> localDateTime.format(DateTimeFormatter.ofPattern(pattern))
            }

            itemData.ora = localDateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
            if (durata > 0)
                // A start of 14:30 with durata 45 gives "14:30 - 15:15".
                itemData.ora += " - " + localDateTime.plusMinutes(durata.toLong())
                    .format(DateTimeFormatter.ofPattern("HH:mm"))
        }
        return itemData
    }

    /**
     * millisecsUTC is an epoch value in milliseconds, shown in zoneId with the given pattern.
     */
    fun unixtimeMilliToFormatDate(millisecsUTC : Long, pattern: String = "dd/MM/yyyy HH:mm:ss", zoneId: ZoneId = ZoneId.systemDefault()): String{
        return try{
            val formatter = DateTimeFormatter.ofPattern(pattern)
            formatter.format(
                LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(millisecsUTC),
                    zoneId
                )
            )
        }catch (e:Exception){
            // A bad pattern or an out-of-range instant is logged and returns "" instead of
            // throwing.
            LogManager.d("unixtimeMilliToFormatDate", e.toString())
            ""
        }
    }

    @Throws(ParseException::class)
    fun getTimeFromStringLocale(data: String, ore: String, zoneId: ZoneId = ZoneId.systemDefault()): Calendar {

        // The date and time strings are joined with a space and must match this Italian pattern,
        // with day name and full month name; otherwise ParseException is thrown.
        val sdf = SimpleDateFormat("E d MMMM yyyy HH:mm", Locale.ITALIAN)
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse("$data $ore")!!

        return calendar
    }

    fun stringToLocalDateTime(dateTimeString: String, pattern: String = "dd/MM/yyyy HH:mm:ss"): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return LocalDateTime.parse(dateTimeString, formatter)
    }

    fun stringISO8601ToLocalDateTime(dateTimeString: String, pattern: String = "dd/MM/yyyy HH:mm:ss"): LocalDateTime {
        // ISO_DATE_TIME accepts an optional offset or zone but ignores it, so the result keeps the
        // wall-clock fields exactly as written.
        return LocalDateTime.parse(dateTimeString, DateTimeFormatter.ISO_DATE_TIME)
    }

    fun getISO8601TimeNow(): String {
        // ISO_INSTANT always writes UTC with a trailing Z.
        val nowDateUTC : String = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
        return nowDateUTC
    }

    fun subtractHalfAnHourFromDate(date: Long): Long {
        // date is in milliseconds, so 30 minutes removes 1,800,000.
        return date - (MS_PER_MINUTE * 30)
    }

    fun subtractOneDayFromDate(date: Long): Long {
        return date - MS_PER_DAY
    }

    fun addSecondsAndConvertToTimeStampString(zonedDateTime: ZonedDateTime, seconds : Long = 0, zoneId: ZoneId = ZoneId.systemDefault()) : String{
        // Only the time of day is returned, for example "10:15:30", and the date is dropped.
        return zonedDateTime.withZoneSameInstant(zoneId).plusSeconds(seconds).format(DateTimeFormatter.ISO_LOCAL_TIME)
    }

    /**
     * This builds the device-local today at hours:minutes with seconds zeroed. Calendar is
     * lenient, so hours 25 rolls into the next day.
     */
    fun getUnixTimeUTCTodayOfMillis(hours: Int, minutes: Int) : Long{
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hours)
        cal.set(Calendar.MINUTE, minutes)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun isToday(timestampMillisUTC: Long) : Boolean{
        // Both sides are compared as UTC dates, so near midnight the answer can differ from the
        // device-local day.
        return LocalDate.now(ZoneOffset.UTC).isEqual( Instant.ofEpochMilli(timestampMillisUTC).atZone(ZoneOffset.UTC).toLocalDate())
    }

}
