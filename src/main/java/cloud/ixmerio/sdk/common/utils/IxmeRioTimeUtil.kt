/*
 * Formats durations as clock text. convertSecondsToTime takes whole seconds and gives m:ss under
 * an hour, h:mm:ss up to 99 hours, and a fixed cap above that. encodeConvertTime takes
 * milliseconds, always shows hours and adds a three-digit millisecond part.
 */
package cloud.ixmerio.sdk.common.utils

class IxmeRioTimeUtil{
    companion object{
        private fun unitFormat(i: Int): String {
            // Only 0 to 9 get a leading zero; other values, negatives included, are written as is.
            return (if (i in 0..9) {
                "0$i"
            } else "" + i).toString()
        }

        /**
         * Formats a number of seconds as m:ss or h:mm:ss, capped at 99:59:59
         * @return String
         */
        fun convertSecondsToTime(seconds: Long): String {

            if(seconds <= 0){
                return "0:00"
            }
            val seconds = seconds.toInt()
            val timeMin = seconds / 60
            var resultTime = ""
            if(timeMin < 60){
                resultTime = "${timeMin}:${unitFormat(seconds % 60)}"
            }else{
                val timeHour = timeMin / 60
                if(timeHour <= 99){
                    val remainTime = timeMin % 60
                    // The seconds field is what is left after whole hours and minutes: 3725 gives
                    // 62 minutes, so 1 hour, 2 minutes and 5 seconds, shown as 1:02:05.
                    resultTime = "${timeHour}:${unitFormat(remainTime)}:${unitFormat((seconds - (3600*timeHour + remainTime* 60)))}"
                }else{
                    resultTime = "99:59:59"
                }

            }
            return resultTime
        }

        fun encodeConvertTime(millisecond: Long): String {
            val totalSeconds = millisecond / 1000
            if(totalSeconds <= 0){
                return "00:00:00.000"
            }
            val ms = millisecond % 1000
            val seconds = totalSeconds.toInt()
            val timeMin = seconds / 60
            var resultTime = ""
            if(timeMin < 60){
                // Under an hour the hour field is a bare 0: 65500 ms gives 0:01:05.500.
                resultTime = "0:${unitFormat(timeMin)}:${unitFormat(seconds % 60)}"
            }else{
                val timeHour = timeMin / 60
                if(timeHour <= 99){
                    val remainTime = timeMin % 60
                    resultTime = "${timeHour}:${unitFormat(remainTime)}:${unitFormat((seconds - (3600*timeHour + remainTime* 60)))}"
                }else{
                    return "99:59:59.000"
                }

            }
            return "$resultTime.${"%03d".format(ms)}"
        }

    }
}
