/*
 * Reads a per-sheet status mask with one byte per sheet, copied into a fixed 2048-byte buffer.
 * Sheet ids are 1-based, so id n reads byte n-1. In each byte, 0x01 set means disabled, 0x04 set
 * means not suitable, 0x02 marks done, and bits 0x08 and 0x10 hold the done count minus one.
 */
package com.bririvia.sidaquizapp.shared

import java.util.Base64

class SheetMask(byteMask: ByteArray) {
    private val SIDA_GROUPER_MAXID: Int = 2048

    private val _byteMask = ByteArray(SIDA_GROUPER_MAXID)

    init {
        // Input over 2048 bytes makes copyInto throw; shorter input leaves the rest zero, which
        // reads as enabled, suitable and not done.
        byteMask.copyInto(_byteMask, 0, 0, byteMask.size)
    }

    constructor(schedeMaskBase64: String) : this(Base64.getDecoder().decode(schedeMaskBase64))

    private fun getSheetValue(sheetId: Int): Int {
        return _byteMask[sheetId - 1].toInt()
    }

    private fun setSheetValue(sheetId: Int, byteValue: Byte) {
        _byteMask[sheetId - 1] = byteValue
    }

    fun getSuitable(sheetId: Int): Boolean {
        return (getSheetValue(sheetId) and 0x04) == 0
    }

    fun getDone(sheetId: Int): Boolean {
        return (getSheetValue(sheetId) and 0x02) != 0
    }

    fun getCount(sheetId: Int): Int {
        return performGetCount(sheetId)
    }

    private fun performGetCount(sheetId: Int): Int {
        if ((getSheetValue(sheetId) shr 1) and 1 == 0) {
            // not done
            return 0
        }
        // done count+1 times
        return 1 + ((getSheetValue(sheetId) shr 3) and 1) + (((getSheetValue(sheetId) shr 4) and 1) shl 1)
    }

    private fun performSetCount(sheetId: Int, count: Int) {
        // Sets the done bit first; an argument of -1 or below stops there, otherwise its low two
        // bits go into 0x08 and 0x10, so argument 3 reads back from getCount as 4.
        setSheetValue(sheetId, (getSheetValue(sheetId) or 0x02).toByte())
        if (count <= -1)
            return
        // count-1
        if ((count and 0x01) > 0)
            setSheetValue(sheetId, (getSheetValue(sheetId) or 0x08).toByte())
        else
            setSheetValue(sheetId, (getSheetValue(sheetId) and 0x08.inv()).toByte())

        if (((count shr 1) and 0x01) > 0)
            setSheetValue(sheetId, (getSheetValue(sheetId) or 0x10).toByte())
        else
            setSheetValue(sheetId, (getSheetValue(sheetId) and 0x10.inv()).toByte())
    }

    private fun performGetEnabled(sheetId: Int): Boolean {
        return !((getSheetValue(sheetId) and 0x01) != 0)
    }

    fun getEnabled(sheetId: Int): Boolean
    {
        // Ids beyond 2048 report enabled instead of indexing past the buffer.
        if ((sheetId - 1) >= SIDA_GROUPER_MAXID)
            return true
        return performGetEnabled(sheetId)
    }
}
