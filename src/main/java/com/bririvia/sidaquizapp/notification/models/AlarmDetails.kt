/*
 * Describes one alarm by id, time and category, derives its alarm id, clones it with new
 * timestamps and converts it to an AlarmReminder entity.
 */
package com.bririvia.sidaquizapp.notification.models

import com.bririvia.sidaquizapp.database.entity.AlarmReminder
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica

import java.util.Objects

data class AlarmDetails(
    val id: Int = 0,
    val timestampMillis: Long = 0L,
    val categoriaNotifica: ECategoriaNotifica = ECategoriaNotifica.NONE
) {
    /**
     * Quiz alarms keep their plain id, while other categories hash id, timestamp and category
     * value, so clones with different timestamps get distinct ids.
     */
    val alarmId: Int get() {
        return if (categoriaNotifica == ECategoriaNotifica.QUIZ) id
        else Objects.hash(this.id, this.timestampMillis, this.categoriaNotifica.value)
    }

    fun createClone(newTimestamp: Long): AlarmDetails {
        return this.copy(id = this.id, timestampMillis = newTimestamp, categoriaNotifica = this.categoriaNotifica)
    }

    /**
     * Stores alarmId rather than id, so non-quiz rows carry the hashed value.
     */
    fun toAlarmReminder(): AlarmReminder {
        return AlarmReminder(this.alarmId, this.timestampMillis, this.categoriaNotifica.value)
    }

    companion object {
        // The quiz reminder always uses the same fixed alarm id
        fun createAlarmQuiz(timestampMillis: Long = 0): AlarmDetails {
            return AlarmDetails(1202_21, timestampMillis, ECategoriaNotifica.QUIZ)
        }
    }
}
